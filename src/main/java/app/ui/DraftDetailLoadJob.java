/*
 * A coroutine body that hands a stored draft to a stored callback when it runs. invoke builds a
 * fresh instance through create with the same callback and draft and runs it at once with Unit.
 * invokeSuspend rethrows a failed resume result first, so the callback runs only on a successful
 * start, and it brackets the call with trace markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.prop.draft.EffectDraftDetailModel$loadDraft$1$1", f = "EffectDraftDetailModel.kt", l = {}, m = "invokeSuspend")
public final class DraftDetailLoadJob extends SuspendLambda implements Function2 {
    public final Function1<Draft, Unit> callback;
    public final Draft draft;

    @Override
    public final Object invokeSuspend(Object obj) {
        Coroutine_TraceInstrumentation.begin("EffectDraftDetailModel@a1ea.loadDraft$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The callback runs on whatever dispatcher started this coroutine; nothing here switches
        // threads.
        this.callback.invoke(this.draft);
        Unit unit = Unit.INSTANCE;
        Coroutine_TraceInstrumentation.end("EffectDraftDetailModel@a1ea.loadDraft$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public DraftDetailLoadJob(Function1<? super Draft, Unit> function1, Draft draft, Continuation<? super DraftDetailLoadJob> continuation) {
        super(2, (Continuation) continuation);
        this.callback = (Function1<Draft, Unit>) function1;
        this.draft = draft;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DraftDetailLoadJob(this.callback, this.draft, (Continuation) continuation);
    }
}
