/*
 * Declares a final class without members, so it has only the implicit constructor.
 */
package app.ui;

public final class EmptyHolderOne3 {
}
