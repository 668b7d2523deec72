/*
 * Provides a shared property reference for CalendlyMeetingState.pageStatus. get casts its argument
 * to CalendlyMeetingState and returns that state's pageStatus field.
 */
package app.ui;

public final class PageStatusAccessorOne extends PropertyReference {
    public static final PageStatusAccessorOne INSTANCE = new PageStatusAccessorOne();

    public PageStatusAccessorOne() {
        super(CalendlyMeetingState.class, "pageStatus", "getPageStatus()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/foundation/serviceplus/calendlymeeting/model/PcsCalendlyPageLoadStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CalendlyMeetingState) obj).pageStatus;
    }
}
