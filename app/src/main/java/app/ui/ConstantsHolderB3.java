/*
 * Declared type of MinisPrefetchQuery.Companion in the route parser; it has no members.
 */
package app.ui;

public final class ConstantsHolderB3 {
}
