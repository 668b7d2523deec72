/*
 * Property reference to RefundCashierState.cbiRequestStatus, described to the base by its name and
 * JVM getter signature; get casts its argument and returns that status field.
 */
package app.ui;

public final class CbiRequestStatusProperty extends PropertyReferenceBase {

    public static final CbiRequestStatusProperty INSTANCE = new CbiRequestStatusProperty();

    public CbiRequestStatusProperty() {
        super(RefundCashierState.class, "cbiRequestStatus",
                "getCbiRequestStatus()Lcom/ss/android/ugc/aweme/pipo/cashier/refund/cashier/RequestLoadingStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RefundCashierState) obj).cbiRequestStatus;
    }
}
