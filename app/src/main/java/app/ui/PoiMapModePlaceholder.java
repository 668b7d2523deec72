/*
 * Empty final class; it has no members and does nothing by itself.
 */
package app.ui;

public final class PoiMapModePlaceholder {}
