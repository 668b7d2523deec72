/*
 * Declares three crop modes, none, square and rectangle, with ordinals 0 to 2.
 */
package app.ui;

public enum ForceCropMode {
        FORCE_NONE, FORCE_SQUARE, FORCE_RECTANGLE
    }
