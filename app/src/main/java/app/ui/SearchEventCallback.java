package app.ui;

/**
 * A single callback, invoked when a search ends.
 */
public interface SearchEventCallback {
    void onSearchEnd();
}
