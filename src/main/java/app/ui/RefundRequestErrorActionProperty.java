/*
 * Property reference to RefundCashierState.refundRequestErrorAction; get casts its argument to
 * RefundCashierState and returns that String field directly.
 */
package app.ui;

public final class RefundRequestErrorActionProperty extends PropertyReferenceBase {

    public static final RefundRequestErrorActionProperty INSTANCE = new RefundRequestErrorActionProperty();

    public RefundRequestErrorActionProperty() {
        super(RefundCashierState.class, "refundRequestErrorAction", "getRefundRequestErrorAction()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RefundCashierState) obj).refundRequestErrorAction;
    }
}
