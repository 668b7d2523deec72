/*
 * Content alignment choices, with NONE first, followed by start, end and center.
 */
package app.ui;

public enum ContentAlignment {
    NONE,
    START,
    END,
    CENTER;

    private ContentAlignment() {}
}
