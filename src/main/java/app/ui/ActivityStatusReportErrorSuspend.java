/*
 * Coroutine body that sends one failed status report to ActivityStatusReporter. The code,
 * sub-code, message and extra are captured at construction. invoke makes a copy through create and
 * runs it at once with Unit. The body has no suspension point, so one call makes a single
 * reportStatus call and then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine continuation for reportReportError in ActivityStatusRequestAnalytics.
 * Reports an error status via ActivityStatusReporter.
 */
@DebugMetadata(
    c = "com.ss.android.ugc.aweme.im.activestatus.impl.analytics.performance.ActivityStatusRequestAnalytics$reportReportError$1",
    f = "ActivityStatusRequestAnalytics.kt",
    l = {},
    m = "invokeSuspend"
)
public final class ActivityStatusReportErrorSuspend extends SuspendLambda implements Function2 {
    // The captured values are final and are read only by invokeSuspend and create; nothing changes
    // them after construction.
    public final String reportErrorMessage;
    public final int code;
    public final int subCode;
    public final String reportErrorExtra;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ActivityStatusRequestAnalytics@e57a.reportReportError$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Arguments go as code, sub-code, message, extra, then false; the success variant passes a
        // null extra and true in the last two slots.
        ActivityStatusReporter.INSTANCE.reportStatus(
            code,
            subCode,
            reportErrorMessage,
            reportErrorExtra,
            false
        );
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ActivityStatusRequestAnalytics@e57a.reportReportError$1");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ActivityStatusReportErrorSuspend) create(scope, (Continuation<?>) continuation))
            .invokeSuspend(Unit.INSTANCE);
    }

    public ActivityStatusReportErrorSuspend(
            int code,
            int subCode,
            String reportErrorMessage,
            String reportErrorExtra,
            Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.reportErrorMessage = reportErrorMessage;
        this.code = code;
        this.subCode = subCode;
        this.reportErrorExtra = reportErrorExtra;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Every captured value must be passed on here, or the copy that invoke runs would report
        // without it.
        return (Continuation<Unit>) (Continuation) new ActivityStatusReportErrorSuspend(
            this.code, this.subCode, this.reportErrorMessage, this.reportErrorExtra, completion);
    }
}
