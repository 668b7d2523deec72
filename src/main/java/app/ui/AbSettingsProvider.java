/*
 * Reads a setting through SettingsManager's static lookup, which needs no instance state.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class AbSettingsProvider implements SettingReader {
    public final SettingsManager settingsManager;

    public AbSettingsProvider(SettingsManager manager) {
        this.settingsManager = manager;
    }

    @Override
    public final Object read(Class type, String key, Object defaultValue) {
        SettingsManager manager = this.settingsManager;
        Object value = SettingsManager.LJII(key, type);
        // A null result becomes the default only when the holder's provider knows the key; for an
        // unknown key, null is returned.
        if (value == null) {
            manager.LIZIZ.getClass();
            if (SettingsHolder.instance.getProvider().hasKey(key)) {
                return defaultValue;
            }
        }
        return value;
    }
}
