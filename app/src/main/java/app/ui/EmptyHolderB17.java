/*
 * Declares an empty final class holding no state or behavior.
 */
package app.ui;

public final class EmptyHolderB17 {}
