/*
 * Accepts every value but reports itself inactive; the playback ref counter installs it while
 * held.
 */
package app.ui;

public final class AcceptAllFilter implements FrameFilter {
    @Override // app.ui.FrameFilter
    public final boolean accept(Long j) {
        return true;
    }

    @Override // app.ui.FrameFilter
    public final boolean isActive() {
        return false;
    }
}
