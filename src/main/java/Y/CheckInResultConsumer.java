/*
 * Reports the outcome of a check-in call to KidsApiMonitor. The consumer built with kind 0 reports
 * success and the one built with kind 1 reports failure. Both use the enabled flag and targetId
 * captured at construction. The delivered result object is never read, and each report is wrapped
 * in a begin/end trace section.
 */
package Y;

import common.Consumer2;
import app.ui.KidsApiMonitor;
import app.ui.TraceLogger;

// CompliancePresenter — check-in result reporting lambdas

public class CheckInResultConsumer implements Consumer2 {

    /**
     * Selects the handler in accept; any value other than 0 or 1 makes accept do nothing.
     */
    public final int kind;
    public boolean enabled;
    public long targetId;

    public CheckInResultConsumer(boolean enabled,
                                 long targetId,
                                 int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.targetId = targetId;
    }

    @Override
    public final void accept(Object result) {
        switch (kind) {
            case 0:
                acceptSuccess(this, result);
                break;
            case 1:
                acceptFailure(this, result);
                break;
            default:
                break;
        }
    }

    public static final void acceptSuccess(CheckInResultConsumer self, Object runtimeValue) {
        TraceLogger.begin("CompliancePresenter@8b26.checkIn$1");

        // Action is 4 when enabled and 5 otherwise. The second argument is 0 here and -1 in
        // acceptFailure, which is the only difference between the two reports.
        int action = self.enabled ? 4 : 5;
        long targetId = self.targetId;
        String event = "kids_api_check_in";
        KidsApiMonitor.reportApiCall(action, 0, targetId, event);

        TraceLogger.end("CompliancePresenter@8b26.checkIn$1");
    }

    public static final void acceptFailure(CheckInResultConsumer self, Object runtimeValue) {
        TraceLogger.begin("CompliancePresenter@8b26.checkIn$2");

        int action = self.enabled ? 4 : 5;
        long targetId = self.targetId;
        String event = "kids_api_check_in";
        KidsApiMonitor.reportApiCall(action, -1, targetId, event);

        TraceLogger.end("CompliancePresenter@8b26.checkIn$2");
    }
}
