/*
 * Exposes RechargeState.amountCheckResult through a PropertyAccessor, giving the superclass the
 * owner class, the property name and the getter descriptor.
 */
package app.ui;

public final class AmountCheckResultAccessor extends PropertyAccessor {
    public static final AmountCheckResultAccessor INSTANCE = new AmountCheckResultAccessor();

    public AmountCheckResultAccessor() {
        super(RechargeState.class, "amountCheckResult", "getAmountCheckResult()Lcom/bytedance/pipo/ttpay/recharge/AmountCheckResult;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RechargeState) obj).amountCheckResult;
    }
}
