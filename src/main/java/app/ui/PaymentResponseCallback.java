/*
 * Contract for receiving a payment network response together with its success flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.model.payment.common.MinisPaymentNetworkResponse;

public interface PaymentResponseCallback {
    void onResult(boolean isSuccess, MinisPaymentNetworkResponse response);
}
