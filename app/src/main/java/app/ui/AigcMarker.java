/*
 * Empty final class with no fields or methods, so it holds no state.
 */
package app.ui;

public final class AigcMarker {
}
