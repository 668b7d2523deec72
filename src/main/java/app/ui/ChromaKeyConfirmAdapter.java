/*
 * Forwards toolbar confirm to the presenter's onBottomConfirmClick callback and cancel to
 * onBottomResetClick. The presenter's callbacks are cast to CutoutPanelActions on every call.
 */
package app.ui;

public final class ChromaKeyConfirmAdapter implements ToolbarCancelCallback {
    public final CutoutToolBarScene2 presenter;

    @Override
    public final void onConfirm() {
        ((CutoutPanelActions) this.presenter.getCallbacks()).onBottomConfirmClick.invoke();
    }

    @Override
    public final void onCancel() {
        ((CutoutPanelActions) this.presenter.getCallbacks()).onBottomResetClick.invoke();
    }

    public ChromaKeyConfirmAdapter(CutoutToolBarScene2 cutoutToolBarScene2) {
        this.presenter = cutoutToolBarScene2;
    }
}
