package app.ui;

/**
 * Represent an orientation
 */
public enum Orientation2 {
    /**
     * PORTRAIT has ordinal 0 and LANDSCAPE 1; reordering changes both.
     */
    PORTRAIT,
    LANDSCAPE
}
