/*
 * Reads RechargeState.paymentStatus via PropertyAccessor, passing the owner class, the property
 * name and the getter descriptor.
 */
package app.ui;

public final class PaymentStatusAccessor extends PropertyAccessor {
    public static final PaymentStatusAccessor INSTANCE = new PaymentStatusAccessor();

    public PaymentStatusAccessor() {
        super(RechargeState.class, "paymentStatus", "getPaymentStatus()Lcom/ss/android/ugc/aweme/biz/bnpl/biz/bill/model/PipoLoadingStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RechargeState) obj).paymentStatus;
    }
}
