/*
 * Reads the paymentResponse of a RechargeState, a SubmitPaymentResponse, via PropertyAccessor,
 * which is given the owner class, name and getter descriptor.
 */
package app.ui;

public final class PaymentResponseAccessor extends PropertyAccessor {
    public static final PaymentResponseAccessor INSTANCE = new PaymentResponseAccessor();

    public PaymentResponseAccessor() {
        super(RechargeState.class, "paymentResponse", "getPaymentResponse()Lcom/bytedance/pipo/ttpay/recharge/network/SubmitPaymentResponse;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RechargeState) obj).paymentResponse;
    }
}
