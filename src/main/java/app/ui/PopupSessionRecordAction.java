/*
 * Suspend lambda that runs a captured Runnable once inside a trace section. create wraps the same
 * Runnable in a new instance for the given continuation, and invoke runs that instance's body
 * directly. Nothing suspends, and Unit is returned.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.PopupMonitorServiceImpl$recordLastSessionPopupInAppBackground$1", f = "PopupMonitorServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class PopupSessionRecordAction extends SuspendLambda implements Function2 {
    public final Runnable $task;

    public PopupSessionRecordAction(Runnable runnable, Continuation<? super PopupSessionRecordAction> continuation) {
        super(2, (Continuation) continuation);
        this.$task = runnable;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PopupSessionRecordAction(this.$task, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuationImpl) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("PopupMonitorServiceImpl@8747.recordLastSessionPopupInAppBackground$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.checkResult(obj);
        // The task runs on the thread executing this coroutine, not on a thread of its own.
        this.$task.run();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("PopupMonitorServiceImpl@8747.recordLastSessionPopupInAppBackground$1");
        return unit;
    }
}
