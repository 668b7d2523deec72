/*
 * Sends a report from a suspendable block by relaunching the real work in the host activity's
 * lifecycle scope. invoke has create copy all five captured values onto a new continuation and
 * runs the body with Unit. The body finds the host for the activity; if both host and lifecycle
 * scope exist, it launches ReportSendContinuation with the same values, otherwise it returns Unit
 * having done nothing.
 */
package app.ui;

import android.app.Activity;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBase;

// Kotlin coroutine body for ReportUtils.sendReportV2().
@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.im.report.ReportUtils$sendReportV2$1", f = "ReportUtils.kt", l = {}, m = "invokeSuspend")
public final class ReportSendCoroutine extends SuspendBlock implements Function2 {
    public final Activity activity;
    public final MessageModel model;
    public final boolean flag;
    public final Message2 reportParams;
    public final ReportParams6 reportInfo;

    // The message goes into reportParams, and the flag comes last, after the continuation; create
    // must keep this order.
    public ReportSendCoroutine(Activity activity, MessageModel messageModel, Message2 message2, ReportParams6 reportParams6, ResumeHandle continuation, boolean z) {
        super(2, continuation);
        this.activity = activity;
        this.model = messageModel;
        this.flag = z;
        this.reportParams = message2;
        this.reportInfo = reportParams6;
    }

    @Override
    public final ResumeHandle<Unit> create(Object obj, ResumeHandle<?> continuation) {
        return (ResumeHandle<Unit>) (ResumeHandle) new ReportSendCoroutine(this.activity, this.model, this.reportParams, this.reportInfo, continuation, this.flag);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBase) (Object) create(obj, (ResumeHandle) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ReportUtils@d61.sendReportV2$1");
        SuspendMarkers.suspended();
        ResultUtils.throwOnFailure(obj);
        HostActivity owner = ActivityResolver2.findHost(this.activity);
        if (owner != null) {
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(owner);
            if (lifecycleScope != null) {
                // The work runs in the host's lifecycle scope, which androidx cancels when that
                // lifecycle is destroyed.
                CoroutineLauncher6.launch(lifecycleScope, null, null, new ReportSendContinuation(this.activity, this.model, this.reportParams, this.reportInfo, null, this.flag), 3);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ReportUtils@d61.sendReportV2$1");
        return unit;
    }
}
