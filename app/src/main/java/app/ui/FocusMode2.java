/*
 * Two display modes; PublicScreenTouchListener acts on a press only in NORMAL.
 */
package app.ui;

public enum FocusMode2 {
    NORMAL,
    FOCUS;
}
