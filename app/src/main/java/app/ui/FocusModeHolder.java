/*
 * Wraps a single final focus mode that is always AUTO.
 */
package app.ui;

public final class FocusModeHolder {
    public final FocusMode3 focusMode = FocusMode3.AUTO;
}
