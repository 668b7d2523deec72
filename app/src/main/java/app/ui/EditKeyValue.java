/*
 * Immutable pair of a String key and a String value, both fixed at construction; neither is
 * checked for null.
 */
package app.ui;

public final class EditKeyValue {
    public final String key;
    public final String value;

    public EditKeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
