/*
 * Frame filter that accepts every value, null included, and always reports itself active.
 */
package app.ui;

public final class AcceptAllPausedFilter implements FrameFilter {
    @Override // app.ui.FrameFilter
    public final boolean accept(Long l) {
        return true;
    }

    @Override // app.ui.FrameFilter
    public final boolean isActive() {
        return true;
    }
}
