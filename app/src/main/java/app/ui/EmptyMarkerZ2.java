/*
 * Declares a final class whose body contains no members at all.
 */
package app.ui;

public final class EmptyMarkerZ2 {
}
