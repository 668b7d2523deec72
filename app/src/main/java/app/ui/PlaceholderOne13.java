/*
 * Empty final class with no members.
 */
package app.ui;

public final class PlaceholderOne13 {
}
