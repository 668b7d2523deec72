/*
 * Provides a property reference to CalendlyMeetingState.pageStatus through one shared INSTANCE.
 * get casts the receiver and returns its pageStatus field, and a receiver of another type throws
 * ClassCastException.
 */
package app.ui;

public final class PageStatusAccessorFour extends PropertyReference {
    public static final PageStatusAccessorFour INSTANCE = new PageStatusAccessorFour();

    public PageStatusAccessorFour() {
        super(CalendlyMeetingState.class, "pageStatus", "getPageStatus()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/foundation/serviceplus/calendlymeeting/model/PcsCalendlyPageLoadStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CalendlyMeetingState) obj).pageStatus;
    }
}
