/*
 * Final class with no fields or methods, so it carries no state.
 */
package app.ui;

public final class EmptyHolderEight {
}
