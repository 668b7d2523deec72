/*
 * Immutable pair of two strings, a key and a value, each set once.
 */
package app.ui;

public final class StringPair9 {
    public final String key;
    public final String value;

    public StringPair9(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
