/*
 * Four overscroll settings, running from DISABLED through HORIZONTAL_AND_VERTICAL, in ordinal
 * order.
 */
package app.ui;

public enum OverscrollMode {
    DISABLED,
    HORIZONTAL,
    VERTICAL,
    HORIZONTAL_AND_VERTICAL
}
