package app.ui;

/**
 * Callback with no arguments, invoked when a list's contents change.
 */
public interface ListChangeCallback {
    void onListChanged();
}
