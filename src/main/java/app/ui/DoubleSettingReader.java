/*
 * Reads a double setting by calling ensureLoaded(0, false) before getDouble; unboxing the default
 * throws if it is null.
 */
package app.ui;

public final class DoubleSettingReader implements SettingReader {
    @Override
    public final Object read(Class type, String key, Object defaultValue) {
        double def = (Double) defaultValue;
        ConfigManager manager = ConfigManager.getInstance();
        manager.ensureLoaded(0, false);
        return manager.getDouble(def, 0, key, false);
    }
}
