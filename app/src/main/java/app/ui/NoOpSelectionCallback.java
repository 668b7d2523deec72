package app.ui;

/**
 * Stateless singleton callback; ChipGroupView2 passes it when it trims the selection after a style
 * change.
 */
public final class NoOpSelectionCallback extends ChipSelectionCallback {
    public static final NoOpSelectionCallback INSTANCE = new NoOpSelectionCallback();
}
