/*
 * Turns fractional drag callbacks into integer times by scaling them with the drag view's
 * maxValue, then updates either its bubble or its seek position.
 */
package app.ui;

public final class DragViewAdapter implements DragCallback4 {
    public final MusicDragView dragView;

    public DragViewAdapter(MusicDragView dragView) {
        this.dragView = dragView;
    }

    @Override
    public final void updateBubble(float f) {
        MusicDragView view = this.dragView;
        view.bubbleView.setTimeBubble((int) (f * view.maxValue));
    }

    @Override
    public final void updateSeek(float f) {
        MusicDragView view = this.dragView;
        // With maxValue 60000, an f of 0.25 gives 15000; a non-null target must be a WaveHolder or
        // the cast fails.
        int position = view.seekPosition = (int) (f * view.maxValue);
        WaveTarget target = view.waveTarget;
        if (target != null) {
            ((WaveHolder) target).listener.onSeekChanged(position);
        }
    }
}
