/*
 * Coroutine lambda that reports 0 to a result callback when the stored PovTask is not yet ready,
 * and otherwise does nothing; it always completes with Unit. invoke discards its argument and runs
 * a copy made by create carrying the task and the callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@EmptyMarkerAnnotation7(
    c = "com.ss.android.ugc.gamora.editor.sticker.pov.PovTask$requestPovData$1$1$1",
    f = "PovTaskManager.kt",
    l = {},
    m = "invokeSuspend"
)
public final class PovDataContinuation extends SuspendLambda implements Function2 {
    public final PovTask task;
    public final Function1<Integer, Unit> onResult;

    public PovDataContinuation(PovTask task, Function1<? super Integer, Unit> onResult, Continuation<? super PovDataContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.task = task;
        this.onResult = (Function1<Integer, Unit>) onResult;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PovDataContinuation(this.task, this.onResult, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((PovDataContinuation) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object previousResult) {
        TraceLogger.begin("PovTask@b799.requestPovData$1$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(previousResult);
        // ready is read once at resume time, so a task that became ready just before this runs
        // gets no callback at all.
        if (!this.task.ready) {
            // The 0 is boxed to an Integer to match the Function1<Integer, Unit> signature.
            this.onResult.invoke(BoxingUtils.boxInt(0));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PovTask@b799.requestPovData$1$1$1");
        return unit;
    }
}
