/*
 * Final class with no fields or methods; it keeps no state.
 */
package app.ui;

public final class EmptyMarkerD {
}
