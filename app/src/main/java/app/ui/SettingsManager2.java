package app.ui;

/**
 * The experiment settings that the server hands out, read by key in a group. No settings server
 * runs here, so every read answers the default that its caller gives. The files read each kind of
 * value under many names and argument orders; the names of one argument order call one body.
 */
public class SettingsManager2 {
    public static final SettingsManager2 primaryProvider = new SettingsManager2();

    public static SettingsManager2 getPrimaryProvider() {
        return primaryProvider;
    }

    public static SettingsManager2 primaryProvider() {
        return primaryProvider;
    }

    public static SettingsManager2 getInstance() {
        return primaryProvider;
    }

    /** The settings object of type for key: none is served. */
    public static <T> T getSetting(Class<T> type, String key, boolean sticky) {
        return null;
    }

    public boolean getBoolean(int group, String key, boolean sticky, boolean defaultValue) {
        return defaultValue;
    }

    public boolean booleanValue(int group, String key, boolean sticky, boolean defaultValue) {
        return getBoolean(group, key, sticky, defaultValue);
    }

    public boolean getBool(int group, String key, boolean sticky, boolean defaultValue) {
        return getBoolean(group, key, sticky, defaultValue);
    }

    public boolean getBooleanSetting(int group, String key, boolean sticky, boolean defaultValue) {
        return getBoolean(group, key, sticky, defaultValue);
    }

    public boolean getBooleanValue(int group, String key, boolean sticky, boolean defaultValue) {
        return getBoolean(group, key, sticky, defaultValue);
    }

    public boolean getFlag(int group, String key, boolean sticky, boolean defaultValue) {
        return getBoolean(group, key, sticky, defaultValue);
    }

    public boolean getSettingById(int group, String key, boolean sticky, boolean defaultValue) {
        return getBoolean(group, key, sticky, defaultValue);
    }

    public boolean getSettingValue(int group, String key, boolean sticky, boolean defaultValue) {
        return getBoolean(group, key, sticky, defaultValue);
    }

    public boolean getPrimitiveBooleanValue(int group, String key, boolean sticky, boolean defaultValue) {
        return getBoolean(group, key, sticky, defaultValue);
    }

    public boolean getBoolValue(int group, String key, boolean sticky, boolean defaultValue) {
        return getBoolean(group, key, sticky, defaultValue);
    }

    public boolean getBooleanFlag(int group, String key, boolean sticky, boolean defaultValue) {
        return getBoolean(group, key, sticky, defaultValue);
    }

    public boolean getBoolean(int group, int mode, String key, boolean sticky, boolean defaultValue) {
        return defaultValue;
    }

    public boolean getBooleanByMode(int group, int mode, String key, boolean sticky, boolean defaultValue) {
        return getBoolean(group, mode, key, sticky, defaultValue);
    }

    public boolean getBooleanByType(int group, int mode, String key, boolean sticky, boolean defaultValue) {
        return getBoolean(group, mode, key, sticky, defaultValue);
    }

    public boolean getBooleanExt(int group, int mode, String key, boolean sticky, boolean defaultValue) {
        return getBoolean(group, mode, key, sticky, defaultValue);
    }

    public boolean getBooleanFlag(int group, int mode, String key, boolean sticky, boolean defaultValue) {
        return getBoolean(group, mode, key, sticky, defaultValue);
    }

    public boolean getBooleanOpt(int group, int mode, String key, boolean sticky, boolean defaultValue) {
        return getBoolean(group, mode, key, sticky, defaultValue);
    }

    public boolean getTypedBooleanValue(int group, int mode, String key, boolean sticky, boolean defaultValue) {
        return getBoolean(group, mode, key, sticky, defaultValue);
    }

    public boolean readBooleanFlag(int group, int mode, String key, boolean sticky, boolean defaultValue) {
        return getBoolean(group, mode, key, sticky, defaultValue);
    }

    public int getInt(int group, int defaultValue, String key, boolean sticky) {
        return defaultValue;
    }

    public int getIntValue(int group, int defaultValue, String key, boolean sticky) {
        return getInt(group, defaultValue, key, sticky);
    }

    public int getIntSetting(int group, int defaultValue, String key, boolean sticky) {
        return getInt(group, defaultValue, key, sticky);
    }

    public int safeIntValue(int group, int defaultValue, String key, boolean sticky) {
        return getInt(group, defaultValue, key, sticky);
    }

    public int getIntConfig(int group, int defaultValue, String key, boolean sticky) {
        return getInt(group, defaultValue, key, sticky);
    }

    public int getIntExperimentValue(int group, int defaultValue, String key, boolean sticky) {
        return getInt(group, defaultValue, key, sticky);
    }

    public int getIntValueOrDefault(int group, int defaultValue, String key, boolean sticky) {
        return getInt(group, defaultValue, key, sticky);
    }

    public int getIntWithDefault(int group, int defaultValue, String key, boolean sticky) {
        return getInt(group, defaultValue, key, sticky);
    }

    public int getExperimentValue(int group, int defaultValue, String key, boolean sticky) {
        return getInt(group, defaultValue, key, sticky);
    }

    public int getFlags(int group, int defaultValue, String key, boolean sticky) {
        return getInt(group, defaultValue, key, sticky);
    }

    public int getValueOrDefault(int group, int defaultValue, String key, boolean sticky) {
        return getInt(group, defaultValue, key, sticky);
    }

    public int getValue(int group, int defaultValue, String key, boolean sticky) {
        return getInt(group, defaultValue, key, sticky);
    }

    public int getInt(int group, int defaultValue, int mode, String key, boolean sticky) {
        return defaultValue;
    }

    public int getIntByType(int group, int defaultValue, int mode, String key, boolean sticky) {
        return getInt(group, defaultValue, mode, key, sticky);
    }

    public int getIntConfig(int group, int defaultValue, int mode, String key, boolean sticky) {
        return getInt(group, defaultValue, mode, key, sticky);
    }

    public int getIntExperiment(int group, int defaultValue, int mode, String key, boolean sticky) {
        return getInt(group, defaultValue, mode, key, sticky);
    }

    public int getIntExt(int group, int defaultValue, int mode, String key, boolean sticky) {
        return getInt(group, defaultValue, mode, key, sticky);
    }

    public int getIntMode(int group, int defaultValue, int mode, String key, boolean sticky) {
        return getInt(group, defaultValue, mode, key, sticky);
    }

    public int getIntOpt(int group, int defaultValue, int mode, String key, boolean sticky) {
        return getInt(group, defaultValue, mode, key, sticky);
    }

    public int getIntSetting(int group, int defaultValue, int mode, String key, boolean sticky) {
        return getInt(group, defaultValue, mode, key, sticky);
    }

    public int getIntValue(int group, int defaultValue, int mode, String key, boolean sticky) {
        return getInt(group, defaultValue, mode, key, sticky);
    }

    public int getIntValueWithExtra(int group, int defaultValue, int mode, String key, boolean sticky) {
        return getInt(group, defaultValue, mode, key, sticky);
    }

    public int getIntValueWithFallback(int group, int defaultValue, int mode, String key, boolean sticky) {
        return getInt(group, defaultValue, mode, key, sticky);
    }

    public int getIntValueWithMode(int group, int defaultValue, int mode, String key, boolean sticky) {
        return getInt(group, defaultValue, mode, key, sticky);
    }

    public int getIntWithType(int group, int defaultValue, int mode, String key, boolean sticky) {
        return getInt(group, defaultValue, mode, key, sticky);
    }

    public int getInteger(int group, int defaultValue, int mode, String key, boolean sticky) {
        return getInt(group, defaultValue, mode, key, sticky);
    }

    public int getValue(int group, int defaultValue, int mode, String key, boolean sticky) {
        return getInt(group, defaultValue, mode, key, sticky);
    }

    public int intValue(int group, int defaultValue, int mode, String key, boolean sticky) {
        return getInt(group, defaultValue, mode, key, sticky);
    }

    public int readSetting(int group, int defaultValue, int mode, String key, boolean sticky) {
        return getInt(group, defaultValue, mode, key, sticky);
    }

    public long getLong(int group, long defaultValue, String key, boolean sticky) {
        return defaultValue;
    }

    public long getLongValue(int group, long defaultValue, String key, boolean sticky) {
        return getLong(group, defaultValue, key, sticky);
    }

    public long getLong(String key, int group, int mode, long defaultValue, boolean sticky) {
        return defaultValue;
    }

    public long getLongValue(String key, int group, int mode, long defaultValue, boolean sticky) {
        return getLong(key, group, mode, defaultValue, sticky);
    }

    public long getLongSetting(String key, int group, int mode, long defaultValue, boolean sticky) {
        return getLong(key, group, mode, defaultValue, sticky);
    }

    public boolean getBooleanSetting(int group, int mode, String key, boolean sticky, boolean defaultValue) {
        return getBoolean(group, mode, key, sticky, defaultValue);
    }

    public float getFloat(int group, String key, boolean sticky, float defaultValue) {
        return defaultValue;
    }

    public double getDouble(double defaultValue, int group, String key, boolean sticky) {
        return defaultValue;
    }

    public double getSampleValue(boolean sticky, String key, int group, double defaultValue, int mode) {
        return defaultValue;
    }

    public String getString(int group, String key, String defaultValue, boolean sticky) {
        return defaultValue;
    }

    public String getStringValue(int group, String key, String defaultValue, boolean sticky) {
        return getString(group, key, defaultValue, sticky);
    }

    public String getStringWithDefault(int group, String key, String defaultValue, boolean sticky) {
        return getString(group, key, defaultValue, sticky);
    }

    public String getString(int group, int mode, String key, String defaultValue, boolean sticky) {
        return defaultValue;
    }

    public String getStringExt(int group, int mode, String key, String defaultValue, boolean sticky) {
        return getString(group, mode, key, defaultValue, sticky);
    }

    public <T> T getObject(Class<T> type, T defaultValue, String key, boolean sticky) {
        return defaultValue;
    }

    public <T> T getValue(Class<T> type, T defaultValue, String key, boolean sticky) {
        return getObject(type, defaultValue, key, sticky);
    }

    public <T> T getConfig(Class<T> type, T defaultValue, String key, boolean sticky) {
        return getObject(type, defaultValue, key, sticky);
    }

    public <T> T getCachedValue(Class<T> type, T defaultValue, String key, boolean sticky) {
        return getObject(type, defaultValue, key, sticky);
    }

    public <T> T getTypedValue(Class<T> type, T defaultValue, String key, boolean sticky) {
        return getObject(type, defaultValue, key, sticky);
    }

    public <T> T getConfigValue(Class<T> type, T defaultValue, String key, boolean sticky) {
        return getObject(type, defaultValue, key, sticky);
    }

    public <T> T getModel(Class<T> type, T defaultValue, String key, boolean sticky) {
        return getObject(type, defaultValue, key, sticky);
    }

    public <T> T getObjectValue(Class<T> type, T defaultValue, String key, boolean sticky) {
        return getObject(type, defaultValue, key, sticky);
    }

    public <T> T getOrDefault(Class<T> type, T defaultValue, String key, boolean sticky) {
        return getObject(type, defaultValue, key, sticky);
    }

    public <T> T getSetting(Class<T> type, T defaultValue, String key, boolean sticky) {
        return getObject(type, defaultValue, key, sticky);
    }

    public <T> T get(Class<T> type, T defaultValue, String key, boolean sticky) {
        return getObject(type, defaultValue, key, sticky);
    }

    public <T> T getValue(boolean sticky, String key, int group, Class<T> type, T defaultValue, int mode) {
        return defaultValue;
    }

    public <T> T getConfig(boolean sticky, String key, int group, Class<T> type, T defaultValue, int mode) {
        return getValue(sticky, key, group, type, defaultValue, mode);
    }

    public <T> T getModel(boolean sticky, String key, int group, Class<T> type, T defaultValue, int mode) {
        return getValue(sticky, key, group, type, defaultValue, mode);
    }

    public <T> T getEnigmaBattleSetting(boolean sticky, String key, int group, Class<T> type, T defaultValue, int mode) {
        return getValue(sticky, key, group, type, defaultValue, mode);
    }

    public <T> T getSetting(boolean sticky, String key, int group, Class<T> type, T defaultValue, int mode) {
        return getValue(sticky, key, group, type, defaultValue, mode);
    }

    public <T> T get(String key, T defaultValue) {
        return defaultValue;
    }

    public <T> T getValue(String key, T defaultValue) {
        return get(key, defaultValue);
    }

    public <T> T getArray(String key, T defaultValue) {
        return get(key, defaultValue);
    }

    public <T> T getArrayValue(String key, T defaultValue) {
        return get(key, defaultValue);
    }

    public boolean getBooleanAt(int group, int mode, String key, boolean sticky, boolean defaultValue) {
        return getBooleanSetting(group, mode, key, sticky, defaultValue);
    }

    public int getIntAt(int group, int defaultValue, int mode, String key, boolean sticky) {
        return getInt(group, defaultValue, mode, key, sticky);
    }

    public int getValueSafely(int group, int defaultValue, String key, boolean sticky) {
        return getInt(group, defaultValue, key, sticky);
    }

    public int getIntSafely(int group, int defaultValue, int mode, String key, boolean sticky) {
        return getIntAt(group, defaultValue, mode, key, sticky);
    }

    public int getRangedValueSafely(int group, int defaultValue, int mode, String key, boolean sticky) {
        return getIntAt(group, defaultValue, mode, key, sticky);
    }

    public int getIntOption(int group, int defaultValue, int mode, String key, boolean sticky) {
        return getIntAt(group, defaultValue, mode, key, sticky);
    }

    public boolean getBooleanSafely(int group, String key, boolean sticky, boolean defaultValue) {
        return getBoolean(group, key, sticky, defaultValue);
    }

    public boolean getLeveledBooleanSafely(int group, int mode, String key, boolean sticky, boolean defaultValue) {
        return getBooleanAt(group, mode, key, sticky, defaultValue);
    }

    public long getLongOption(String key, int group, int mode, long defaultValue, boolean sticky) {
        return getLongSetting(key, group, mode, defaultValue, sticky);
    }

    public float getFloatValue(int group, String key, boolean sticky, float defaultValue) {
        return defaultValue;
    }
}
