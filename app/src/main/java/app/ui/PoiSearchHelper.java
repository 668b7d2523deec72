/*
 * Declares an empty final class; it holds no members at all.
 */
package app.ui;

public final class PoiSearchHelper {}
