/*
 * Declares a final class that has no fields, methods or constructors of its own.
 */
package app.ui;

public final class PlaceholderMarker8 {
}
