/*
 * Empty final class that declares no fields, methods or behavior of its own.
 */
package app.ui;

public final class PoiMapDetailPlaceholder {}
