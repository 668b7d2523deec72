/*
 * Enumerates two layout axes, vertical and horizontal, with no attached data.
 */
package app.ui;

public enum DirectionKind {
    VERTICAL,
    HORIZONTAL
}
