/*
 * Mutable pair of a string key and a string value; the no-argument constructor leaves both null.
 */
package app.ui;

public final class StringPair11 {
    public String key;
    public String value;

    public StringPair11() {
    }

    public StringPair11(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
