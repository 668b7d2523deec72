/*
 * Property reference to RefundCashierState.refundRequestErrorMessage; get casts its argument to
 * RefundCashierState, so an argument of any other type throws ClassCastException.
 */
package app.ui;

public final class RefundRequestErrorMessageProperty extends PropertyReferenceBase {

    public static final RefundRequestErrorMessageProperty INSTANCE = new RefundRequestErrorMessageProperty();

    public RefundRequestErrorMessageProperty() {
        super(RefundCashierState.class, "refundRequestErrorMessage", "getRefundRequestErrorMessage()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RefundCashierState) obj).refundRequestErrorMessage;
    }
}
