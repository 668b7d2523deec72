/*
 * Immutable holder for one optional string; the no-argument constructor leaves text null.
 */
package app.ui;

public final class ShowdownTextHolder {
    public final String text;

    public ShowdownTextHolder() {
        this(null);
    }

    public ShowdownTextHolder(String text) {
        this.text = text;
    }
}
