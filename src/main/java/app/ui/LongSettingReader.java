/*
 * Reads a long setting by calling ensureLoaded(0, false) before getLong; unboxing the default
 * throws if it is null.
 */
package app.ui;

public final class LongSettingReader implements SettingReader {
    @Override
    public final Object read(Class type, String key, Object defaultValue) {
        long def = (Long) defaultValue;
        ConfigManager manager = ConfigManager.getInstance();
        manager.ensureLoaded(0, false);
        return manager.getLong(0, def, key, false);
    }
}
