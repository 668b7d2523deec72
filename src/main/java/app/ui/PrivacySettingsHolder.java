/*
 * Opens the "privacy_setting" store once at class load and keeps a mutable static lastKey that
 * starts empty.
 */
package app.ui;

public final class PrivacySettingsHolder {
    public static final KeyValueStore15 api = AppServices2.getStorage().getStore(1, "privacy_setting");
    public static String lastKey = "";
}
