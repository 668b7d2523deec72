/*
 * Series navigation marker that carries a single text value, set once.
 */
package app.ui;

public final class KeywordEvent implements SeriesNavigationMarker {
    public final String text;

    public KeywordEvent(String text) {
        this.text = text;
    }
}
