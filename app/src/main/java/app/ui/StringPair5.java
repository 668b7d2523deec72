/*
 * Holder pairing two strings, key and value; neither is checked for null.
 */
package app.ui;

public final class StringPair5 {
    public final String key;
    public final String value;

    public StringPair5(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
