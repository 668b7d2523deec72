package app.ui;

/**
 * Abstract base with no members; its subclasses are passed through selection calls to the change
 * listener.
 */
public abstract class ChipSelectionCallback {
}
