package app.ui;

/**
 * Single-callback listener that is also a ComponentMarker.
 */
public interface ActionListener extends ComponentMarker {
    void onAction();
}
