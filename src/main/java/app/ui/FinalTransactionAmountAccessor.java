/*
 * Reads RechargeState.finialTransactionAmount, an Amount, and registers the property under that
 * exact spelling together with its getter descriptor.
 */
package app.ui;

public final class FinalTransactionAmountAccessor extends PropertyAccessor {
    public static final FinalTransactionAmountAccessor INSTANCE = new FinalTransactionAmountAccessor();

    public FinalTransactionAmountAccessor() {
        super(RechargeState.class, "finialTransactionAmount", "getFinialTransactionAmount()Lcom/bytedance/pipo/ttpay/recharge/network/Amount;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RechargeState) obj).finialTransactionAmount;
    }
}
