/*
 * Reads a boolean setting from the ConfigManager singleton, with the default cast to Boolean and
 * false passed last.
 */
package app.ui;

public final class BooleanSettingReader implements SettingReader {
    @Override
    public final Object read(Class type, String key, Object defaultValue) {
        Boolean def = (Boolean) defaultValue;
        return ConfigManager.getInstance().getBoolean(key, def, false);
    }
}
