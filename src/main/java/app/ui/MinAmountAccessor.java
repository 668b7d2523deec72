/*
 * Reads the minAmount string of a RechargeState through PropertyAccessor, which is given the owner
 * class, the property name and the getter descriptor.
 */
package app.ui;

public final class MinAmountAccessor extends PropertyAccessor {
    public static final MinAmountAccessor INSTANCE = new MinAmountAccessor();

    public MinAmountAccessor() {
        super(RechargeState.class, "minAmount", "getMinAmount()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RechargeState) obj).minAmount;
    }
}
