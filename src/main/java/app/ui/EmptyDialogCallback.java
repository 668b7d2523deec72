package app.ui;

/**
 * A no-op DialogCallback for callers that must pass one but ignore every dialog event.
 */
public final class EmptyDialogCallback implements DialogCallback {
    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onShow() {
    }
}
