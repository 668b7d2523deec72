/*
 * Declares an empty final class; it has no members or behavior.
 */
package app.ui;

public final class PoiSearchUtils {}
