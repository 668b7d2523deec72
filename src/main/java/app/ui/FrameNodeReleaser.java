/*
 * Releasable4 whose onRelease does nothing; its frameHolder field is never read here.
 */
package app.ui;

public final class FrameNodeReleaser implements Releasable4 {
    public StatusListener4 frameHolder;

    @Override
    public final void onRelease() {
        // do nothing
    }
}
