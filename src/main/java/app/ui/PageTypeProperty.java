/*
 * Singleton property reference for BookingState.pageType, whose getter signature returns
 * PcsCalendlyPageType. get casts its argument and returns that field.
 */
package app.ui;

public final class PageTypeProperty extends PropertyReference3 {
    public static final PageTypeProperty INSTANCE = new PageTypeProperty();

    public PageTypeProperty() {
        super(BookingState.class, "pageType", "getPageType()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/foundation/serviceplus/calendlymeeting/model/PcsCalendlyPageType;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BookingState) obj).pageType;
    }
}
