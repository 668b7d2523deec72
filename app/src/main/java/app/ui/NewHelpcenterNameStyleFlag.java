/*
 * Holds the integer setting new_helpcenter_name_style, read once by the static initializer.
 */
package app.ui;

public final class NewHelpcenterNameStyleFlag {
    public static final int value;

    static {
        value = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "new_helpcenter_name_style", true);
    }
}
