package app.ui;

/**
 * Empty and final, with no fields or methods and only the default constructor.
 */
public final class PlaceholderOne26 {
}
