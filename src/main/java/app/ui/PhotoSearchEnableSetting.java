/*
 * Singleton setting keyed photo_search_enable; its value handling comes from SettingKeyBase.
 */
package app.ui;

public final class PhotoSearchEnableSetting extends SettingKeyBase {
    public static final PhotoSearchEnableSetting INSTANCE = new PhotoSearchEnableSetting();
    public static final String KEY = "photo_search_enable";

    @Override
    public final String getKey() {
        return KEY;
    }
}
