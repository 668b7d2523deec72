/*
 * Provides a single-instance property reference naming CalendlyMeetingState.pageStatus. Its get
 * reads the field directly after casting, so it works only for CalendlyMeetingState receivers.
 */
package app.ui;

public final class PageStatusAccessorThree extends PropertyReference {
    public static final PageStatusAccessorThree INSTANCE = new PageStatusAccessorThree();

    public PageStatusAccessorThree() {
        super(CalendlyMeetingState.class, "pageStatus", "getPageStatus()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/foundation/serviceplus/calendlymeeting/model/PcsCalendlyPageLoadStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CalendlyMeetingState) obj).pageStatus;
    }
}
