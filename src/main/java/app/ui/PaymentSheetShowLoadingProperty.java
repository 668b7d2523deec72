/*
 * Singleton property reference for CvvFillState's showLoading, a primitive boolean, not
 * CCDCAddCardState's.
 */
package app.ui;

public final /* synthetic */ class PaymentSheetShowLoadingProperty extends PropertyReference {
    public static final PaymentSheetShowLoadingProperty INSTANCE = new PaymentSheetShowLoadingProperty();

    public PaymentSheetShowLoadingProperty() {
        super(CvvFillState.class, "showLoading", "getShowLoading()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The field is read directly and boxed, since get returns Object.
        return Boolean.valueOf(((CvvFillState) obj).showLoading);
    }
}
