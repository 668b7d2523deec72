package app.ui;

/**
 * Takes no arguments, so listeners must read the StateHolder for current values. It is also a
 * ComponentMarker.
 */
public interface ActionListener extends ComponentMarker {
    void onAction();
}
