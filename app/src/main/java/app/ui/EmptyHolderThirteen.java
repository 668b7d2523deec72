/*
 * Final class with no members, so only the implicit constructor is available.
 */
package app.ui;

public final class EmptyHolderThirteen {
}
