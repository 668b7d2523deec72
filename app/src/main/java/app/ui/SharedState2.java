/*
 * Static holders for a popup-shown flag and a Popup2 instance, shared by all callers.
 */
package app.ui;

public final class SharedState2 {
    public static boolean popupShown;
    public static Popup2 popup;
    public static final SharedState2 INSTANCE = new SharedState2();
}
