/*
 * Immutable pair of a string key and a value of any type, both set once in the constructor.
 */
package app.ui;

public final class KeyValuePair4<T> {
    public final java.lang.String key;
    public final T value;

    public KeyValuePair4(java.lang.String key, T value) {
        this.key = key;
        this.value = value;
    }
}
