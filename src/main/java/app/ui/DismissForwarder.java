/*
 * Playback-finish listener that commits the given cutout panel when playback finishes.
 */
package app.ui;

public final class DismissForwarder implements PlaybackFinishListener {
    public final CutoutPanel2 panel;

    public DismissForwarder(CutoutPanel2 cutoutPanel2) {
        this.panel = cutoutPanel2;
    }

    @Override
    public final void onFinished() {
        this.panel.commit();
    }
}
