/*
 * A coroutine body that ends timing for one of two template keys, chosen by a captured install
 * flag, and then completes a captured task with null. create copies the flag, timing manager and
 * task onto a new continuation. invoke runs that copy with Unit, and invokeSuspend does the work
 * once, between trace markers, without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendInvocable;

@DebugMetadata(c = "com.ss.android.ugc.feed.platform.cell.interact.next.standardized.template.common.action.FcpStandardTaskKt$doCheckAppInstalled$task$1$execute$1$1", f = "FcpStandardTask.kt", l = {}, m = "invokeSuspend")
public final class CheckAppInstalledAction extends SuspendLambda implements Function2 {
    public final boolean $isAppInstalled;
    public final FcpTimingManager $timingManager;
    public final CheckAppInstalledTask $task;

    public CheckAppInstalledAction(boolean z, FcpTimingManager fcpTimingManager, CheckAppInstalledTask checkAppInstalledTask, Continuation<? super CheckAppInstalledAction> continuation) {
        super(2, (Continuation) continuation);
        this.$isAppInstalled = z;
        this.$timingManager = fcpTimingManager;
        this.$task = checkAppInstalledTask;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is dropped; only the three captured values carry over.
        return (Continuation<Unit>) (Continuation) new CheckAppInstalledAction(this.$isAppInstalled, this.$timingManager, this.$task, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SuspendInvocable) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("FcpStandardTaskKt@256e.doCheckAppInstalled$task$1$execute$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown before any timing is ended or the task completed.
        ResultKt.throwOnFailure(obj);
        // For example, true calls dispatchEnd("render_open_app_template"), which clears and stops
        // every ConditionalEventNode listed under that key; a key with no listeners does nothing.
        if (this.$isAppInstalled) {
            this.$timingManager.dispatchEnd("render_open_app_template");
        } else {
            this.$timingManager.dispatchEnd("render_download_app_template");
        }
        // Completion comes after dispatchEnd, so whatever waits on the task sees the timing
        // already ended.
        this.$task.complete((Object) null);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("FcpStandardTaskKt@256e.doCheckAppInstalled$task$1$execute$1$1");
        return unit;
    }
}
