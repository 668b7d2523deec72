/*
 * Coroutine body that sends one successful status report. It captures a code, sub-code and
 * message, and its invokeSuspend calls ActivityStatusReporter.reportStatus once with a null extra
 * and the flag true. invoke copies the instance through create and runs the copy with Unit. There
 * is no suspension point, so it returns Unit as soon as the report call returns.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine continuation for reportReportSuccess in ActivityStatusRequestAnalytics.
 * Reports a success status via ActivityStatusReporter.
 */
@DebugMetadata(
    c = "com.ss.android.ugc.aweme.im.activestatus.impl.analytics.performance.ActivityStatusRequestAnalytics$reportReportSuccess$1",
    f = "ActivityStatusRequestAnalytics.kt",
    l = {},
    m = "invokeSuspend"
)
public final class ActivityStatusReportSuccessSuspend extends SuspendLambda implements Function2 {
    public final String reportSuccessMessage;
    public final int code;
    public final int subCode;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ActivityStatusRequestAnalytics@e57a.reportReportSuccess$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // This path has no extra payload, so the fourth argument is always null.
        ActivityStatusReporter.INSTANCE.reportStatus(
            code,
            subCode,
            reportSuccessMessage,
            null,
            true
        );
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ActivityStatusRequestAnalytics@e57a.reportReportSuccess$1");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ActivityStatusReportSuccessSuspend) create(scope, (Continuation<?>) continuation))
            .invokeSuspend(Unit.INSTANCE);
    }

    public ActivityStatusReportSuccessSuspend(
            int code,
            int subCode,
            String reportSuccessMessage,
            Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.reportSuccessMessage = reportSuccessMessage;
        this.code = code;
        this.subCode = subCode;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The copy must receive all three captured values, since invoke runs the copy rather than
        // this instance.
        return (Continuation<Unit>) (Continuation) new ActivityStatusReportSuccessSuspend(
            this.code, this.subCode, this.reportSuccessMessage, completion);
    }
}
