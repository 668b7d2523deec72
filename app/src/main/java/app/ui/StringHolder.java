/*
 * Immutable holder for a single text value set at construction.
 */
package app.ui;

public final class StringHolder {

    public final String text;

    public StringHolder(String text) {
        this.text = text;
    }
}
