/*
 * Forward source holding one final text string; the no-argument constructor sets it to the empty
 * string.
 */
package app.ui;

public final class ForwardTextSource extends ForwardBaseSource {
    public final String text;

    public ForwardTextSource() {
        this("");
    }

    public ForwardTextSource(String text) {
        this.text = text;
    }
}
