/*
 * Declares the listener a payment flow notifies; most callbacks take no arguments, while the
 * loading, error and result calls carry a flag, PaymentErrorInfo or PayResult plus strings.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PayResult;

public interface PayCallback3 {
    void onLoadingChanged(boolean z);

    void onPayCancel();

    void onPayDismiss();

    void onPayEnd();

    void onPayError(PaymentErrorInfo paymentErrorInfo, String str, String str2);

    void onPayProcessing();

    void onPayResult(PayResult payResult, String str, String str2, String str3, Boolean bool, String str4);

    void onPayRetry();

    void onPayStart();

    void onPaySuccess();

    void onPayTimeout();
}
