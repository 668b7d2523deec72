/*
 * Declares a final class with no members, so it holds no state.
 */
package app.ui;

public final class EmptyHolderB28 {
}
