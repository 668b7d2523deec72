/*
 * ResultBase2 subtype carrying an immutable int value and a text string.
 */
package app.ui;

public final class IntTextResult extends ResultBase2 {

    public final int value;

    public final String text;

    public IntTextResult(int value, String text) {
        this.value = value;
        this.text = text;
    }
}
