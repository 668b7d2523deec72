package app.ui;

/**
 * Same shape as PlaceholderOne26: empty, final, default constructor only.
 */
public final class PlaceholderTwo26 {
}
