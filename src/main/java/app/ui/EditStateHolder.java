/*
 * Static slot for the last auto-cut result, set in photo creation mode.
 */
package app.ui;

public final class EditStateHolder {
    public static AutoCutResult currentState;
}
