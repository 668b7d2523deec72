/*
 * Empty final class; it declares no members at all.
 */
package app.ui;

public final class SelectorPlaceholderC {
}
