package app.ui;

/**
 * How the share panel lays out its rows.
 */
public enum Orientation4 {
    HORIZONTAL, VERTICAL, COLLAPSE
}
