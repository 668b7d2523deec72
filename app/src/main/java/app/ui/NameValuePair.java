/*
 * Mutable pair of a String name and an Integer value; the no-argument constructor leaves both
 * null.
 */
package app.ui;

public final class NameValuePair {
    public String name;
    public Integer value;

    public NameValuePair() {
    }

    public NameValuePair(String name, int value) {
        this.name = name;
        this.value = value;
    }
}
