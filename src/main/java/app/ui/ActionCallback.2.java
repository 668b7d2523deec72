package app.ui;

/**
 * Callback that takes no arguments and returns nothing.
 */
public interface ActionCallback {
    void onAction();
}
