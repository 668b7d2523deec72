/*
 * Error consumer for a policy-approval request: it reports a tns_general_failure event with the
 * business, version and error text, then runs an optional failure callback, all inside a trace
 * section.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PolicyApproveErrorHandler<T> implements Consumer2 {
    public final String business;
    public final String version;
    public final Function0<Unit> onFailure;

    public PolicyApproveErrorHandler(String business, String version, Function0<Unit> onFailure) {
        this.business = business;
        this.version = version;
        this.onFailure = onFailure;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("PolicyNoticeServiceImpl@4917.approvePoliceNotice$2");
        // The consumer receives a Throwable; a null message is reported as an empty string.
        Throwable throwable = (Throwable) o;
        PolicyNoticeReporter reporter = PolicyNoticeReporter.INSTANCE;
        String message = throwable.getMessage();
        String error = message == null ? "" : message;
        String business = this.business;
        String version = this.version;
        reporter.getClass();
        EventParamsBuilder paramsBuilder = new EventParamsBuilder();
        // Null business or version are also replaced by empty strings, so none of the three values
        // passed is null; type is fixed at 2.
        paramsBuilder.putSanitized("business", business == null ? "" : business);
        paramsBuilder.putSanitized("version", version != null ? version : "");
        paramsBuilder.putSanitized("error", error);
        paramsBuilder.putInt(2, "type");
        EventTracker43.trackEventAll("tns_general_failure", paramsBuilder.params);
        // onFailure may be null, in which case only the event is reported.
        Function0<Unit> function0 = this.onFailure;
        if (function0 != null) {
            function0.invoke();
        }
        TraceLogger.end("PolicyNoticeServiceImpl@4917.approvePoliceNotice$2");
    }
}
