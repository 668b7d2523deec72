/*
 * Declares an empty final class; nothing is stored or computed here.
 */
package app.ui;

public final class PoiSearchParams {}
