/*
 * Interface for a key-value store that keeps booleans, ints, longs and strings under string keys,
 * with removal of one key and clearing of all keys.
 */
package app.ui;

public interface KeyValueStore15 {
    void clear();

    boolean getBoolean(String key);

    int getInt(String key);

    long getLong(String key);

    String getString(String key);

    void putBoolean(String key, boolean value);

    void putInt(String key, int value);

    void putLong(String key, long value);

    void putString(String key, String value);

    void remove(String key);
}
