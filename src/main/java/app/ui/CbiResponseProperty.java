/*
 * Property reference to RefundCashierState.cbiResponse; get casts its argument to
 * RefundCashierState, so an argument of any other type throws ClassCastException.
 */
package app.ui;

public final class CbiResponseProperty extends PropertyReferenceBase {

    public static final CbiResponseProperty INSTANCE = new CbiResponseProperty();

    public CbiResponseProperty() {
        super(RefundCashierState.class, "cbiResponse",
                "getCbiResponse()Lcom/ss/android/ugc/aweme/pipo/cashier/refund/api/model/RefundCashierBasicInfo;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RefundCashierState) obj).cbiResponse;
    }
}
