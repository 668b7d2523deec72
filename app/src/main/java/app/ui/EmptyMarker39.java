/*
 * Final class declared with no fields or methods of its own.
 */
package app.ui;

public final class EmptyMarker39 {
}
