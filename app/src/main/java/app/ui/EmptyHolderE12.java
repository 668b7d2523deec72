/*
 * Final class with no members, so it holds no state at all.
 */
package app.ui;

public final class EmptyHolderE12 {}
