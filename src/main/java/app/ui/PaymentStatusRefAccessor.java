/*
 * Reads the same paymentStatus property as PaymentStatusAccessor, with identical superclass
 * arguments, but from a separate class with its own INSTANCE.
 */
package app.ui;

public final class PaymentStatusRefAccessor extends PropertyAccessor {
    public static final PaymentStatusRefAccessor INSTANCE = new PaymentStatusRefAccessor();

    public PaymentStatusRefAccessor() {
        super(RechargeState.class, "paymentStatus", "getPaymentStatus()Lcom/ss/android/ugc/aweme/biz/bnpl/biz/bill/model/PipoLoadingStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RechargeState) obj).paymentStatus;
    }
}
