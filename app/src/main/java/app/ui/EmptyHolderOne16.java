package app.ui;

/**
 * Final class with no members, so it holds no state or behavior.
 */
public final class EmptyHolderOne16 {
}
