/*
 * Connects IAP pay callbacks to a BasePurchaseController: errors become onFail with an empty
 * second string and true, and dismissals are ignored.
 */
package app.ui;

public final class IapCallbackAdapter implements PayActionCallback {
    public final BasePurchaseController controller;

    public IapCallbackAdapter(BasePurchaseController basePurchaseController) {
        this.controller = basePurchaseController;
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onError(String str) {
        this.controller.onFail(str, "", true);
    }
}
