/*
 * Wraps the given String in a UrlBuilder8 once, at construction.
 */
package app.ui;

public final class PlainTextHolder {
    public final UrlBuilder8 text;

    public PlainTextHolder(String text) {
        this.text = new UrlBuilder8(text);
    }
}
