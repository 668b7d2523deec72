/*
 * Holds the PayMethodTask and PayListener that PayUploadAction reads when it retries the payment
 * after verification.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.pipo.cashier.cashier.CashierKey;

public final class PayUploadFlow extends PayFlowBase {
    public final PayMethodTask uploadState;
    public final PayListener callback;

    public PayUploadFlow(Context context, CashierKey cashierKey, PayStatusListener payStatusListener, PayMethodTask payMethodTask, PayListener payListener) {
        this.uploadState = payMethodTask;
        this.callback = payListener;
    }
}
