/*
 * Forwards a wallet step's outcome to the WalletStepChain it was built with: cancel calls
 * notifyCancel, and the no-argument success calls notifySuccess.
 */
package app.ui;

public final class ActionCallbackA implements WalletStepCallback {
    public final EventLogger31 target;
    public final String name;

    public ActionCallbackA(WalletStepChain walletStepChain, String str) {
        this.target = walletStepChain;
        this.name = str;
    }

    @Override // X.WalletStepCallback
    public final void onCancel() {
        this.target.notifyCancel(null);
    }

    @Override // X.WalletStepCallback
    public final void onSuccess() {
        // The name stored at construction is the only non-null argument passed on.
        this.target.notifySuccess(null, this.name, null);
    }

    @Override // X.WalletStepCallback
    public final void onSuccess(String str) {
    }
}
