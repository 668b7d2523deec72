/*
 * Maps toolbar confirm to host.exit(true) and cancel to host.exit(false), with no other side
 * effects.
 */
package app.ui;

public final class CropDialogExitCallback implements ToolbarCancelCallback {
    public final CropFragment2 host;

    public CropDialogExitCallback(final CropFragment2 fragment) {
        this.host = fragment;
    }

    @Override
    public void onConfirm() {
        host.exit(true);
    }

    @Override
    public void onCancel() {
        host.exit(false);
    }
}
