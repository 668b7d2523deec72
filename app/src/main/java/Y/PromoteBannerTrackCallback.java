/*
 * Dispatches one Consumer2 callback to one of two trace-only handlers, chosen by the case index
 * fixed at construction; each handler opens and closes a named trace section and ignores the value
 * it receives.
 */
package Y;
import app.ui.TraceLogger;
import app.ui.Consumer2;


public class PromoteBannerTrackCallback implements Consumer2 {
    public final int caseIndex;

    public PromoteBannerTrackCallback(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final void accept(Object value) {
        // Any index other than 0 or 1 makes accept a silent no-op.
        switch (caseIndex) {
            case 0:
                reportBannerAction$lambda$1$2(this, value);
                return;
            case 1:
                reportBannerAction$lambda$1$3(this, value);
                return;
            default:
                return;
        }
    }

    public static final void reportBannerAction$lambda$1$2(PromoteBannerTrackCallback this$0, Object value) {
        TraceLogger.begin("CommercePromoteService@6ab5.reportBannerAction$2");
        TraceLogger.end("CommercePromoteService@6ab5.reportBannerAction$2");
    }

    public static final void reportBannerAction$lambda$1$3(PromoteBannerTrackCallback this$0, Object value) {
        TraceLogger.begin("CommercePromoteService@6ab5.reportBannerAction$3");
        TraceLogger.end("CommercePromoteService@6ab5.reportBannerAction$3");
    }
}
