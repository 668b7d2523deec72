/*
 * Contract for a string-keyed store where values are written with put and read back with get.
 */
package app.ui;

public interface MapAccessor<T> {
    void put(String key, T value);
    T get(String key);
}
