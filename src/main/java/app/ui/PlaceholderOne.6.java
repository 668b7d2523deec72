package app.ui;

/**
 * Declares no members, so instances hold no state and have no behavior.
 */
public final class PlaceholderOne {
}
