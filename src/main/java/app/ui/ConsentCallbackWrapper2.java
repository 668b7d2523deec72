/*
 * Adapts ConsentCallback2 results to a ConsentCallback, forwarding each outcome to the wrapped
 * delegate when one is present.
 */
package app.ui;

public final class ConsentCallbackWrapper2 implements ConsentCallback2 {
    /**
     * May be null; both callbacks then do nothing.
     */
    public final ConsentCallback delegate;

    public ConsentCallbackWrapper2(CollectMobileCallback collectMobileCallback) {
        this.delegate = collectMobileCallback;
    }

    @Override // app.ui.ConsentCallback2
    public final void onFailure(int i, String str) {
        ConsentCallback consentCallback = this.delegate;
        if (consentCallback != null) {
            consentCallback.onFailure(i, str);
        }
    }

    @Override // app.ui.ConsentCallback2
    public final void onSuccess(int i, String str) {
        ConsentCallback consentCallback = this.delegate;
        if (consentCallback != null) {
            // The success code and message are dropped because ConsentCallback.onSuccess takes no
            // arguments.
            consentCallback.onSuccess();
        }
    }
}
