/*
 * Property reference to RefundCashierState.refundRequestStatus, described to the base by its name
 * and JVM getter signature; get casts its argument and returns that loading status field.
 */
package app.ui;

public final class RefundRequestStatusProperty extends PropertyReferenceBase {

    public static final RefundRequestStatusProperty INSTANCE = new RefundRequestStatusProperty();

    public RefundRequestStatusProperty() {
        super(RefundCashierState.class, "refundRequestStatus",
                "getRefundRequestStatus()Lcom/ss/android/ugc/aweme/pipo/cashier/refund/cashier/RequestLoadingStatus;",
                0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RefundCashierState) obj).refundRequestStatus;
    }
}
