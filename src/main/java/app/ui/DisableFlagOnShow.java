/*
 * A shared popup show listener that sets LiveSettings3.dismissFlag to false every time the popup
 * is shown.
 */
package app.ui;

public final class DisableFlagOnShow implements PopupShowListener4 {
    public static final DisableFlagOnShow INSTANCE = new DisableFlagOnShow();

    public DisableFlagOnShow() {
    }

    @Override
    public final void onShow() {
        LiveSettings3.dismissFlag.set(false);
    }
}
