/*
 * Relays drag events from the image's dismiss controller to each listener in the owner's set in
 * insertion order, and fades the owner while in state 2.
 */
package app.ui;

public final class DragListenerForwarder implements DragStateListener {
    public final DragTransitionImageView owner;

    public DragListenerForwarder(DragTransitionImageView owner) {
        this.owner = owner;
    }

    @Override
    public final void onDragEnd(int state) {
        for (DragStateListener it : owner.dragListeners) {
            it.onDragEnd(state);
        }
    }

    @Override
    public final void onDragBegin(int state) {
        for (DragStateListener it : owner.dragListeners) {
            it.onDragBegin(state);
        }
    }

    @Override
    public final void onDragProgress(float progress, int state) {
        for (DragStateListener it : owner.dragListeners) {
            it.onDragProgress(progress, state);
        }
        // State 3 records the latest progress; in state 2 alpha is progress relative to that
        // value, e.g. saved 0.6 and progress 0.3 give alpha 0.5, and the > 0 check avoids dividing
        // by zero.
        if (state == 3) {
            owner.savedProgress = progress;
        } else if (state == 2) {
            if (owner.savedProgress > 0.0f) {
                float alphaFactor = (1 / owner.savedProgress) * progress;
                ViewAttachTracker.resetAttachment(owner);
                owner.setAlpha(alphaFactor);
            }
        }
    }
}
