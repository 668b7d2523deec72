/*
 * Removes entries by string key, sets values by int index, and maps keys to indexes.
 */
package app.ui;

public interface KeyValueStore6 {
    void remove(String key);

    void set(int index, String value);

    int getIndex(String key);
}
