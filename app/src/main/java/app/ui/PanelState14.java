/*
 * Mutable holder pairing a visibility flag with a title, both publicly writable.
 */
package app.ui;

public final class PanelState14 {
    public boolean isVisible;
    public String title = "";
}
