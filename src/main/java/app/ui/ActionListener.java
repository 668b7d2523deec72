package app.ui;

/**
 * Takes no arguments, so listeners must read the StateHolder for current values.
 */
public interface ActionListener {
    void onAction();
}
