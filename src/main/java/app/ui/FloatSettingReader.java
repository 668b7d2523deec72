/*
 * Reads a float setting by calling ensureLoaded(0, false) before getFloat; unboxing the default
 * throws if it is null.
 */
package app.ui;

public final class FloatSettingReader implements SettingReader {
    @Override
    public final Object read(Class type, String key, Object defaultValue) {
        float def = (Float) defaultValue;
        ConfigManager manager = ConfigManager.getInstance();
        manager.ensureLoaded(0, false);
        return manager.getFloat(0, key, false, def);
    }
}
