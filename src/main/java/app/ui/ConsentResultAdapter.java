/*
 * Adapts the two-argument ConsentUpdateCallback to the one-argument ConsentResultListener. The int
 * code is dropped on both paths, and the message is dropped on success.
 */
package app.ui;

public final class ConsentResultAdapter implements ConsentUpdateCallback {

    public final ConsentResultListener listener;

    /**
     * Takes a ConsentResultCallback but stores it as the listener interface; the null checks below
     * cover a null argument.
     */
    public ConsentResultAdapter(ConsentResultCallback consentResultCallback) {
        this.listener = consentResultCallback;
    }

    @Override
    public final void onFailure(int i, String str) {
        ConsentResultListener resultListener = this.listener;
        if (resultListener != null) {
            resultListener.onFailure(str);
        }
    }

    @Override
    public final void onSuccess(int i, String str) {
        ConsentResultListener resultListener = this.listener;
        if (resultListener != null) {
            resultListener.onSuccess();
        }
    }
}
