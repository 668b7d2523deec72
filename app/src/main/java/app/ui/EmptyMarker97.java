/*
 * Declares a final class with no state and only an empty constructor.
 */
package app.ui;

public final class EmptyMarker97 {

  public EmptyMarker97() {}
}
