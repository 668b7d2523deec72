package app.ui;

/**
 * PanelOpener whose open ignores the id, so opening has no effect.
 */
public final class NoOpIdCallback implements PanelOpener {
    public static final int DEFAULT_ID = 0;

    @Override
    public final void open(long j) {
    }
}
