/*
 * Empty final class; it declares no fields, methods or constructors.
 */
package app.ui;

public final class PlaceholderMarkerB3 {}
