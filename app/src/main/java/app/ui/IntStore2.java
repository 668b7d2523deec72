/*
 * Contract for an int store keyed by strings: getInt takes a key and an int, and putInt stores a
 * value under a key.
 */
package app.ui;

public interface IntStore2 {
    int getInt(String key, int i);

    void putInt(String key, int value);
}
