/*
 * RetainDialogCallback whose dismiss, cancel and show handlers all do nothing.
 */
package app.ui;

public final class EmptyCallback4 implements RetainDialogCallback {
    @Override
    public final void onDismiss(int code) {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onShow() {
    }
}
