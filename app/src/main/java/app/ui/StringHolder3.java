/*
 * Immutable wrapper around one String, which the constructor sets once.
 */
package app.ui;

public final class StringHolder3 {
    public final String value;

    public StringHolder3(String value) {
        this.value = value;
    }
}
