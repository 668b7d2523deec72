/*
 * Completes a task with payment data. When status.LJLIIL() is true the task gets the PaymentData;
 * otherwise it fails with the exception that ApiExceptionMapper.fromStatus builds from the status.
 */
package app.ui;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.PaymentData;

public final class PaymentDataCallback extends ResultCallbackBase {

    public final TaskCompletionSource callback;

    public PaymentDataCallback(TaskCompletionSource taskCompletionSource) {
        this.callback = taskCompletionSource;
    }

    @Override
    public final void onResult(Status status, PaymentData paymentData) {
        TaskCompletionSource taskCompletionSource = this.callback;
        int i = WalletConstants.ERROR_CODE_NO_ACTIVE_WALLET;
        if (status.LJLIIL()) {
            taskCompletionSource.setResult(paymentData);
            // Returning here keeps a task that has just received its result from also being given
            // an exception.
            return;
        }
        taskCompletionSource.setException(ApiExceptionMapper.fromStatus(status));
    }
}
