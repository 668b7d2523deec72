/*
 * Interface for resolving, reading, removing and setting keyed values, either by key alone or
 * against a given KeyValueStore13. ProcessorFactory2 accepts one in its constructor.
 */
package app.ui;

public interface EffectBridge {
    String resolveDefault(String key, String defaultValue, String fallback);
    void removeKey(String key);
    void setIntValue(String key, int value);
    void setFlag(String key, int flag);
    String getStatus(KeyValueStore13 store);
    String resolveString(KeyValueStore13 store, String key, String defaultValue);
    void removeValue(KeyValueStore13 store, String key);
    String resolveOrDefault(KeyValueStore13 store, String key, String defaultValue);
    String getCachedValue(KeyValueStore13 store, String key);
    void clearKey(String key);
}
