/*
 * Contract for a string-keyed store. It has many get and put variants for strings, ints, booleans,
 * objects and KeyFrameI2IInfo entries, plus key checks, removal and clearing.
 */
package app.ui;

public interface KeyValueStore {
    String getCachedString(String key);

    void putAliasString(String key, String value);

    void putTaggedString(String key, String value);

    void putString(String key, String value);

    String getString(String key);

    void putPreferenceString(String key, String value);

    /**
     * The argument order differs from the other puts: the value comes first, then the key, then a
     * group name.
     */
    void putObjectValue(Object value, String key, String group);

    void putIndexedString(String key, String value);

    void putPendingString(String key, String value);

    void putFlag(String key, boolean value);

    String getFallbackString(String key);

    String getSecureString(String key);

    String getLegacyString(String key);

    String getStringValue(String key);

    int getIntValue(String key);

    /**
     * getKeyByName and getStringByKey convert between a key and a KeyFrameI2IInfo; putStringByKey
     * stores one under a key.
     */
    KeyFrameI2IInfo getKeyByName(String key);

    /**
     * Returns a boxed Boolean, unlike the primitive taken by putBooleanValue, so implementations
     * may return null.
     */
    Boolean getBooleanValue(String key);

    String getStringByKey(KeyFrameI2IInfo info);

    boolean hasKey(String key);

    void removeKey(String key);

    void putBooleanValue(String key, boolean value);

    void putSecureString(String key, String value);

    void putScopedString(String key, String value);

    void putStringByKey(String key, KeyFrameI2IInfo info);

    void clearAll();
}
