/*
 * Property reference to RefundCashierState.refundRequestErrorCode; get returns the boxed Integer
 * field, which may be null, after casting its argument.
 */
package app.ui;

public final class RefundRequestErrorCodeProperty extends PropertyReferenceBase {

    public static final RefundRequestErrorCodeProperty INSTANCE = new RefundRequestErrorCodeProperty();

    public RefundRequestErrorCodeProperty() {
        super(RefundCashierState.class, "refundRequestErrorCode", "getRefundRequestErrorCode()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RefundCashierState) obj).refundRequestErrorCode;
    }
}
