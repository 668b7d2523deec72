/*
 * Gesture gate that declines gestures, swipe-back and slide-out, and handles a back press by
 * registering itself with the presenter's effects controller.
 */
package app.ui;

public final class EditorBackHandler implements GestureGateBase {
    public final EditorProSaveHost editorPresenter;

    public EditorBackHandler(EditorProSaveHost editorPresenter) {
        this.editorPresenter = editorPresenter;
    }

    @Override
    public final boolean canHandleGesture() {
        return false;
    }

    @Override
    public final boolean allowSwipeBack(boolean shouldForward) {
        return false;
    }

    @Override
    public final boolean canSlideOut() {
        return false;
    }


    @Override
    public final boolean onBackPressed() {
        final EffectsController controller = editorPresenter.getEditorProApi();
        if (controller != null) {
            controller.addBackHandler(this);

        }
        // The press reports as consumed even when the presenter has no controller, so nothing else
        // handles it.
        return true;
    }
}
