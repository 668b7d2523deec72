/*
 * Holds the boolean setting jato_class_visibleinitialized_p, read once when the class initializes
 * and fixed afterward.
 */
package app.ui;

public final class JatoClassVisibleInitializedFlag {
    public static final boolean enabled;

    static {
        enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744,
                "jato_class_visibleinitialized_p", true, false);
    }
}
