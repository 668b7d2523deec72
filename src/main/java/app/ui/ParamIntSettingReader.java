/*
 * Reads an int parameter from ConfigManager by setId, key and useCache; the default, id64 and
 * class arguments are ignored.
 */
package app.ui;

public final class ParamIntSettingReader implements ParamSettingReader {
    @Override
    public final Object read(String key, Object defaultValue, Boolean useCache, Integer setId, Integer id64, Class clazz) {
        return ConfigManager.getInstance().getParamInt(setId, key, useCache);
    }
}
