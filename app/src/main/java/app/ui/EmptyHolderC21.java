/*
 * Final class with no members, holding neither state nor behavior.
 */
package app.ui;

public final class EmptyHolderC21 {
}
