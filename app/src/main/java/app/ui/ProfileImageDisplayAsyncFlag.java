/*
 * Holds the integer setting profile_image_display_async, read once at class load with 0 passed
 * beside the key.
 */
package app.ui;

public final class ProfileImageDisplayAsyncFlag {
    public static final int value;

    static {
        value = SettingsManager2.getPrimaryProvider().getInt(31744, 0,
                "profile_image_display_async", true);
    }
}
