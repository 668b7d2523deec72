/*
 * Listener for an exchange dialog's lifecycle: show, close, dismissal, retry, error codes and
 * result reports.
 */
package app.ui;

public interface ExchangeDialogCallback {

    void onClose();

    void onDismissed();

    void onError(int i);


    void onResult(int statusCode, boolean success);

    void onSucceedDetailedResult(int i, long j, boolean z, boolean z2, int i2, Boolean bool);

    void onShow();

    void onRetry();
}
