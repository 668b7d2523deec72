/*
 * Reads an int setting from the ConfigManager singleton, passing the boxed default and false.
 */
package app.ui;

public final class IntegerSettingReader implements SettingReader {
    @Override
    public final Object read(Class type, String key, Object defaultValue) {
        Integer def = (Integer) defaultValue;
        return ConfigManager.getInstance().getInt(key, def, false);
    }
}
