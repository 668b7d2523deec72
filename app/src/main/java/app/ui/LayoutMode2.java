/*
 * Enumerates two layout modes, NONE and BOUNDS, with no extra state.
 */
package app.ui;

public enum LayoutMode2 {
    NONE,
    BOUNDS;

    private LayoutMode2() {
    }
}
