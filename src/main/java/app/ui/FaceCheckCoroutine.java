/*
 * Runs a face check on a list of strings as a coroutine body and returns the Boolean result from
 * FaceImageChecker.containsFace. The body contains no suspension point, so one invokeSuspend call
 * finishes the work. invoke builds a fresh copy through create, bound to the given completion, and
 * then starts it.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.aiplayground.panel.component.AIPlaygroundGenerateComponent$tryCheckFaceAndGenerate$1$hasFace$1", f = "AIPlaygroundGenerateComponent.kt", l = {}, m = "invokeSuspend")
public final class FaceCheckCoroutine extends SuspendLambda implements Function2 {
    public final List<String> items;

    public FaceCheckCoroutine(List<String> list, Continuation<? super FaceCheckCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.items = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each run gets its own instance that shares the same list, so the same lambda can be
        // started more than once.
        return (Continuation<Unit>) ((Continuation) new FaceCheckCoroutine(this.items, (Continuation) completion));
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIPlaygroundGenerateComponent@1d45.tryCheckFaceAndGenerate$1$hasFace$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failure passed in as the resume value is rethrown here, before the check runs.
        ResultUtils.throwOnFailure(obj);
        // The result is returned directly and becomes the coroutine's value.
        Boolean hasFace = FaceImageChecker.containsFace(this.items);
        TraceLogger.end("AIPlaygroundGenerateComponent@1d45.tryCheckFaceAndGenerate$1$hasFace$1");
        return hasFace;
    }
}
