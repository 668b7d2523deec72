/*
 * Failure of the in-app payment stage. It keeps the purchase info it came from and reads its error
 * and detail codes from that object.
 */
package app.ui;

import kotlin.text.a0;

public final class IapPaymentException extends PaymentFailure {
    public final BasePurchaseInfo result;
    public final PaymentStage stage;

    public IapPaymentException(BasePurchaseInfo basePurchaseInfo, String str) {
        // The purchase info must be non-null because its footer is read here. The footer becomes
        // the message unless it is null or a0.LJJJ returns true for it, in which case a fixed text
        // is used.
        super((a0.LJJJ(basePurchaseInfo.footer) || basePurchaseInfo.footer == null) ? "iap pay error" : basePurchaseInfo.footer, str, null);
        this.result = basePurchaseInfo;
        this.stage = PaymentStage.GP_PAYMENT;
    }

    @Override
    public int getErrorCode() {
        return this.result.errorCode;
    }

    public final int getDetailCode() {
        return this.result.detailCode;
    }

    public final BasePurchaseInfo getResult() {
        return this.result;
    }

    @Override
    public PaymentStage getStage() {
        return this.stage;
    }
}
