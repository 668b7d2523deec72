/*
 * String-keyed store offering boolean and string writes, a write-if-absent variant, an equality
 * check against a stored value, and a string read.
 */
package app.ui;

public interface KeyValueStore5 {
    void putBoolean(String name, boolean value);

    void putString(String key, String value);

    void putStringIfAbsent(String key, String value);

    boolean matches(String key, String value);

    String getString(String key);
}
