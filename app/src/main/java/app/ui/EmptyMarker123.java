/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package app.ui;

public final class EmptyMarker123 {
}
