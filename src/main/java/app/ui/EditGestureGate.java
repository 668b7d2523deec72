/*
 * Answers gesture-gate queries for the canvas editor. Back presses are never consumed, and
 * gestures are never blocked or locked. isKeyFrameSelected is true only while the canvas scene's
 * list container exists and its dialog is showing.
 */
package app.ui;

/**
 * Gesture gate for the canvas editor; only the dialog check can report true.
 */
public final class EditGestureGate implements GestureGateBase {
    public final CanvasEditComponent presenter;

    public EditGestureGate(CanvasEditComponent presenter) {
        this.presenter = presenter;
    }

    @Override
    public final boolean onBackPressed(boolean filterOp) {
        return false;
    }

    @Override
    public final boolean isGestureBlocked() {
        return false;
    }

    @Override
    public final boolean isLocked() {
        return false;
    }

    @Override
    public final boolean isKeyFrameSelected() {
        CanvasScene scene = presenter.canvasScene;
        CoinTaskDialog list = scene.listContainer;
        return list != null && list.isDialogShowing();
    }
}
