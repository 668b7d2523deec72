/*
 * A Runnable that sends one of two analytics events for the bottom-tab red-dot notice on the
 * personal homepage, chosen by kind: 0 sends a click event, 1 sends a show event, and any other
 * value does nothing. run() passes this instance to a static wrapper that opens a trace span,
 * calls the matching report method and closes the span. Throwables that the exception filter
 * accepts are swallowed, and all others propagate. The two report methods build the same five
 * string parameters from the fields and differ only in the event name.
 */
package Y;

import app.ui.BaseEventParamsBuilder;
import app.ui.EventTracker;
import app.ui.ExceptionFilter;
import app.ui.TraceLogger;

public class ARunnableS5S2000000_25 implements Runnable {
    // Selects which report run() sends.
    public final int kind;
    /**
     * Copied into the notice_type parameter of both events.
     */
    public String noticeType;
    /**
     * Copied into the notification_business parameter of both events.
     */
    public String notificationBusiness;

    public ARunnableS5S2000000_25(String noticeType, String notificationBusiness, int kind) {
        this.kind = kind;
        this.noticeType = noticeType;
        this.notificationBusiness = notificationBusiness;
    }

    @Override
    public String toString() {
        // Prefixes the kind so log output shows which task an instance was built for; for example,
        // kind 1 gives "1_" followed by Object's class@hash text.
        return this.kind + "_" + super.toString();
    }

    public static final void reportTTInfraNoticeClick(ARunnableS5S2000000_25 runnable) {
        TraceLogger.beginRun("ProfileStatistics@f161.reportTTInfraNoticeClick$1");
        try {
            runnable.reportNoticeClick();
        } catch (Throwable e) {
            // checkThrowable decides whether the error is dropped; when it returns false the
            // throwable is rethrown and the endRun call below is not reached.
            if (!ExceptionFilter.checkThrowable(e)) {
                throw e;
            }
        }
        TraceLogger.endRun("ProfileStatistics@f161.reportTTInfraNoticeClick$1");
    }

    public static final void reportTTInfraNoticeShow(ARunnableS5S2000000_25 runnable) {
        TraceLogger.beginRun("ProfileStatistics@f161.reportTTInfraNoticeShow$1");
        try {
            runnable.reportNoticeShow();
        } catch (Throwable e) {
            if (!ExceptionFilter.checkThrowable(e)) {
                throw e;
            }
        }
        TraceLogger.endRun("ProfileStatistics@f161.reportTTInfraNoticeShow$1");
    }

    public final void reportNoticeClick() {
        BaseEventParamsBuilder baseEventParamsBuilder = new BaseEventParamsBuilder();
        baseEventParamsBuilder.putString("enter_from", "personal_homepage");
        baseEventParamsBuilder.putString("notice_type", this.noticeType);
        baseEventParamsBuilder.putString("notice_name", "bottom_tab_reddot");
        baseEventParamsBuilder.putString("notification_business", this.notificationBusiness);
        baseEventParamsBuilder.putString("notice_location", "bottom");
        // Only the builder's params are handed to the tracker, and the builder itself is then
        // discarded.
        EventTracker.onEvent("ttinfra_notice_click", baseEventParamsBuilder.params);
    }

    public final void reportNoticeShow() {
        BaseEventParamsBuilder baseEventParamsBuilder = new BaseEventParamsBuilder();
        baseEventParamsBuilder.putString("enter_from", "personal_homepage");
        baseEventParamsBuilder.putString("notice_type", this.noticeType);
        baseEventParamsBuilder.putString("notice_name", "bottom_tab_reddot");
        baseEventParamsBuilder.putString("notification_business", this.notificationBusiness);
        baseEventParamsBuilder.putString("notice_location", "bottom");
        EventTracker.onEvent("ttinfra_notice_show", baseEventParamsBuilder.params);
    }

    @Override
    public final void run() {
        // Values other than 0 and 1 fall to default and return without reporting.
        switch (this.kind) {
            case 0:
                reportTTInfraNoticeClick(this);
                return;
            case 1:
                reportTTInfraNoticeShow(this);
                return;
            default:
                return;
        }
    }
}
