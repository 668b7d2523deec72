/*
 * Routes toolbar confirm and cancel to the presenter's onConfirm and onCancel callbacks. The
 * callbacks are fetched and cast to CutoutToolBarCallbacks on each call rather than cached.
 */
package app.ui;

public final class ConfirmCancelAdapter implements ToolbarCancelCallback {
    public final CutoutToolBarScene presenter;

    @Override
    public final void onConfirm() {
        ((CutoutToolBarCallbacks) this.presenter.getCallbacks()).onConfirm.invoke();
    }

    @Override
    public final void onCancel() {
        ((CutoutToolBarCallbacks) this.presenter.getCallbacks()).onCancel.invoke();
    }

    public ConfirmCancelAdapter(CutoutToolBarScene cutoutToolBarScene) {
        this.presenter = cutoutToolBarScene;
    }
}
