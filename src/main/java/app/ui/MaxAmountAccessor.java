/*
 * Reads the maxAmount string of a RechargeState through PropertyAccessor, which is given the owner
 * class, the property name and the getter descriptor.
 */
package app.ui;

public final class MaxAmountAccessor extends PropertyAccessor {
    public static final MaxAmountAccessor INSTANCE = new MaxAmountAccessor();

    public MaxAmountAccessor() {
        super(RechargeState.class, "maxAmount", "getMaxAmount()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RechargeState) obj).maxAmount;
    }
}
