/*
 * Immutable text holder that acts as a BusinessState whose getString returns the text given at
 * construction.
 */
package app.ui;

public abstract class BaseStringValue implements BusinessState {
    public final String text;

    public BaseStringValue(String text) {
        this.text = text;
    }

    @Override
    public String getString() {
        return text;
    }
}
