/*
 * Declares an empty final class that has no fields, methods or state.
 */
package app.ui;

public final class EmptyMarker37 {
}
