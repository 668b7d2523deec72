/*
 * Declares an empty final class that holds no state and defines no behavior.
 */
package app.ui;

public final class EmptyMarker214 {
}
