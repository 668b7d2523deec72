/*
 * Wraps another PayCallback3 and passes seven of its callbacks through when the delegate is
 * non-null, while dismiss, error, retry and timeout are not forwarded. onPayResult also clears
 * PaymentSwitchPollManager.LIZJ after forwarding.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentSwitchPollManager;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PayResult;

public final class PayCallbackForwarder implements PayCallback3 {
    /**
     * May be null; every forwarding method checks it first, so with a null delegate the forwarder
     * does nothing apart from the LIZJ reset.
     */
    public final PayCallback3 delegate;

    public PayCallbackForwarder(PayCallback3 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onPayCancel() {
        PayCallback3 payCallback3 = this.delegate;
        if (payCallback3 != null) {
            payCallback3.onPayCancel();
        }
    }

    @Override
    public final void onPayDismiss() {
    }

    @Override
    public final void onPayEnd() {
        PayCallback3 payCallback3 = this.delegate;
        if (payCallback3 != null) {
            payCallback3.onPayEnd();
        }
    }

    @Override
    public final void onPayError(PaymentErrorInfo paymentErrorInfo, String str, String str2) {
    }

    @Override
    public final void onPayProcessing() {
        PayCallback3 payCallback3 = this.delegate;
        if (payCallback3 != null) {
            payCallback3.onPayProcessing();
        }
    }

    @Override
    public final void onPayRetry() {
    }

    @Override
    public final void onPayStart() {
        PayCallback3 payCallback3 = this.delegate;
        if (payCallback3 != null) {
            payCallback3.onPayStart();
        }
    }

    @Override
    public final void onPaySuccess() {
        PayCallback3 payCallback3 = this.delegate;
        if (payCallback3 != null) {
            payCallback3.onPaySuccess();
        }
    }

    @Override
    public final void onPayTimeout() {
    }

    /**
     * Only the PayResult and the first three strings are forwarded; the Boolean and the last
     * String reach the delegate as null whatever the caller passed.
     */
    @Override
    public final void onPayResult(PayResult payResult, String str, String str2, String str3, Boolean bool, String str4) {
        PayCallback3 payCallback3 = this.delegate;
        if (payCallback3 != null) {
            payCallback3.onPayResult(payResult, str, str2, str3, null, null);
        }
        // Runs even when there is no delegate, so every result resets this flag.
        PaymentSwitchPollManager.LIZJ = false;
    }

    @Override
    public final void onLoadingChanged(boolean z) {
        PayCallback3 payCallback3 = this.delegate;
        if (payCallback3 != null) {
            payCallback3.onLoadingChanged(z);
        }
    }
}
