/*
 * Declares an empty final class; it has no members or behaviour.
 */
package app.ui;

public final class PoiEmptyHolderB2 {}
