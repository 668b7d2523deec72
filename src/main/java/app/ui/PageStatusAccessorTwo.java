/*
 * Provides a shared property reference for pageStatus on CalendlyMeetingState. get returns the
 * field of the cast receiver and adds no null handling of its own.
 */
package app.ui;

public final class PageStatusAccessorTwo extends PropertyReference {
    public static final PageStatusAccessorTwo INSTANCE = new PageStatusAccessorTwo();

    public PageStatusAccessorTwo() {
        super(CalendlyMeetingState.class, "pageStatus", "getPageStatus()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/foundation/serviceplus/calendlymeeting/model/PcsCalendlyPageLoadStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CalendlyMeetingState) obj).pageStatus;
    }
}
