/*
 * Declares no fields or methods of its own, so instances carry no state.
 */
package app.ui;

public final class EmptyHolderN {
}
