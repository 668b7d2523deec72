/*
 * Lists four focus modes: auto, continuous, infinity and macro.
 */
package app.ui;

public enum FocusMode3 {
    AUTO,
    CONTINUOUS,
    INFINITY,
    MACRO
}
