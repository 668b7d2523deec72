/*
 * Returns the EC native preload integer setting unchanged, read from the provider on every call.
 */
package app.ui;

public final class EcNativePreloadFlag {
    public static int getEcNativePreloadSettingValue() {
        return SettingsManager2.getPrimaryProvider().getInt(
                31744,
                0,
                "ec_native_preload_setting",
                true
        );
    }
}
