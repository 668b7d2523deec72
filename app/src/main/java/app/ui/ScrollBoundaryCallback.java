/*
 * Receives two flags, named for the top and bottom edges of a scroll range.
 */
package app.ui;

public interface ScrollBoundaryCallback {
    void onBoundaryChanged(boolean isOnTop, boolean isOnBottom);
}
