/*
 * Frame filter whose accept and isActive both return true for any input, null included.
 */
package app.ui;

public final class AcceptAllPlayingFilter implements FrameFilter {
    @Override // app.ui.FrameFilter
    public final boolean accept(Long l) {
        return true;
    }

    @Override // app.ui.FrameFilter
    public final boolean isActive() {
        return true;
    }
}
