/*
 * Frame filter that rejects every value and reports itself inactive.
 */
package app.ui;

public final class RejectAllFilter implements FrameFilter {
    @Override // app.ui.FrameFilter
    public final boolean accept(Long j) {
        return false;
    }

    @Override // app.ui.FrameFilter
    public final boolean isActive() {
        return false;
    }
}
