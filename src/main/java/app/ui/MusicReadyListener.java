/*
 * Frame info listener that runs the owner's gestureTask when info type 4429 arrives, then clears
 * it. Later 4429 events do nothing until a new task is set.
 */
package app.ui;

public final class MusicReadyListener implements FrameInfoListener {
    public final VideoMixEditingMaterialComponent owner;

    public MusicReadyListener(VideoMixEditingMaterialComponent owner) {
        this.owner = owner;
    }

    @Override
    public final void onFrameInfo(int infoType, int frameIndex, float timestamp, String description) {
        if (infoType == 4429) {
            Runnable runnable = this.owner.gestureTask;
            if (runnable != null) {
                runnable.run();
            }
            this.owner.gestureTask = null;
        }
    }
}
