/*
 * Holds a single shared instance in INSTANCE and declares nothing else.
 */
package app.ui;

public final class PlaceholderHolder79 {
    public static final PlaceholderHolder79 INSTANCE = new PlaceholderHolder79();
}
