/*
 * Final class with no members, holding neither state nor behaviour.
 */
package app.ui;

public final class EmptyHolderB18 {
}
