/*
 * Pairs a final key and value; the mutable priority starts at Integer.MAX_VALUE and index at zero.
 */
package app.ui;

public final class IconResource3 {
    public final String key;
    public final String value;
    public int priority;
    public int index;

    public IconResource3(String key, String value) {
        this.priority = Integer.MAX_VALUE;
        this.key = key;
        this.value = value;
    }
}
