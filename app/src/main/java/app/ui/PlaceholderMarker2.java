/*
 * Declares a final class with no fields or methods, only the implicit constructor.
 */
package app.ui;

public final class PlaceholderMarker2 {
}
