package app.ui;

/**
 * PanelOpener whose onTick ignores every value.
 */
public final class NoOpLongListener implements PanelOpener {
    @Override
    public final void onTick(long tick) {
        // No-op long listener (no operations)
    }
}
