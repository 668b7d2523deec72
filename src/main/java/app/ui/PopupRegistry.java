/*
 * Singleton whose two static mutable fields are shared by all callers.
 */
package app.ui;

public final class PopupRegistry {
    public static final PopupRegistry INSTANCE = new PopupRegistry();
    public static ResourceGroup resourceGroup;
    public static RequestGroup requestGroup;
}
