/*
 * Adapts SettingsManager2 to ParamSettingReader by forwarding the default, key and useCache to
 * getValue; setId, id64 and the class argument are ignored.
 */
package app.ui;

public final class ConfigSettingReader implements ParamSettingReader {
    public final SettingsManager2 config;

    public ConfigSettingReader(SettingsManager2 config) {
        this.config = config;
    }

    @Override
    public final Object read(String key, Object defaultValue, Boolean useCache, Integer setId, Integer id64, Class clazz) {
        return this.config.getValue(defaultValue, key, useCache);
    }
}
