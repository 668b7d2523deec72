/*
 * Confirmation listener that runs the host leaf's cancelAction only when the result is false; a
 * true result does nothing here.
 */
package app.ui;

public final class HostConfirmCallback implements VisibilityListener7 {
    public final MultiGuestGiftLeaf $host;

    public HostConfirmCallback(MultiGuestGiftLeaf multiGuestGiftLeaf) {
        this.$host = multiGuestGiftLeaf;
    }

    @Override
    public final void onConfirmResult(boolean z) {
        if (!z) {
            this.$host.cancelAction.run();
        }
    }
}
