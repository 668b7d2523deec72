/*
 * Exposes one shared instance through a static field and has no other state.
 */
package app.ui;

public final class PopupDefaults3 {
    public static final PopupDefaults3 INSTANCE = new PopupDefaults3();
}
