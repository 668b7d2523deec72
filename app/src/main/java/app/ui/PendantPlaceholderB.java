/*
 * Empty final class declaring no members; it cannot be extended.
 */
package app.ui;

public final class PendantPlaceholderB {
}
