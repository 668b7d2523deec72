/*
 * Adapts a NearbyListener to a PermissionCallback6, forwarding each outcome and dropping the
 * integer codes the nearby side supplies.
 */
package app.ui;

public final class CallbackAdapter10 implements NearbyListener {
    public final PermissionCallback6 delegate;

    public CallbackAdapter10(PermissionCallback6 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onSuccess() {
        this.delegate.onSuccess();
    }

    @Override
    public final void onFailure(int code, String message) {
        this.delegate.onFailure(message);
    }

    @Override
    public final void onCancel(int code) {
        this.delegate.onCancel();
    }
}
