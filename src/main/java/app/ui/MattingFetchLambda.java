/*
 * A two-argument suspend lambda that starts one effect-list request and completes with Unit
 * without suspending. The request asks for four fixed effect ids under the panel
 * "editor_pro_gameplay". Its outcome is handed to an EffectFetchCallback6 built from the editor
 * context and the value 2. Calling invoke builds a fresh copy through create and runs its body at
 * once.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editorpro.matting.AIMattingFetcher$innerFetchResource$2", f = "AIMattingFetcher.kt", l = {}, m = "invokeSuspend")
public final class MattingFetchLambda extends SuspendLambda implements Function2 {
    public final EditorContext2 editorContext;

    public MattingFetchLambda(EditorContext2 editorContext, Continuation<? super MattingFetchLambda> continuation) {
        // The arity of 2 matches Function2: the receiver-like argument and the continuation.
        super(2, (Continuation) continuation);
        this.editorContext = editorContext;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each copy shares the same editor context but gets its own continuation, so a copy can
        // run without disturbing another.
        return (Continuation<Unit>) (Continuation) new MattingFetchLambda(editorContext, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is unused by the body, and the copy starts by being resumed with
        // Unit.
        return ((ContinuationBase) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AIMattingFetcher@ef35.innerFetchResource$2");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed resume value is rethrown here before any request is made.
        ResultUtils.throwOnFailure(result);
        ArrayList ids = ListUtils16.asList("7301210488958882306", "7328289135402160641", "7550959958905328144", "7550979354717590017");
        // The fetch is fired and not awaited, so the lambda returns before any effects arrive.
        ConnectivityMonitorRegistrar.getInstance().fetchEffectList(ids, "editor_pro_gameplay", true, new EffectFetchCallback6(editorContext, 2));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIMattingFetcher@ef35.innerFetchResource$2");
        return unit;
    }
}
