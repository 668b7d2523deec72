/*
 * Declares a final class with no fields, methods or behaviour.
 */
package app.ui;

public final class EmptyMarkerA31 {
}
