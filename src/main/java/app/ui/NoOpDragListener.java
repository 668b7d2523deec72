/*
 * Drag listener whose callbacks only call getClass on the owner, so they have no effect other than
 * throwing if the owner is null.
 */
package app.ui;

public final class NoOpDragListener implements DragStateListener {
    public final MediaViewHolder5 owner;

    public NoOpDragListener(MediaViewHolder5 owner) {
        this.owner = owner;
    }

    @Override
    public final void onDragEnd(int state) {
        owner.getClass();
    }

    @Override
    public final void onDragBegin(int state) {
        owner.getClass();
    }

    @Override
    public final void onDragProgress(float progress, int state) {
        owner.getClass();
    }
}
