/*
 * Holds no fields or behavior, only a public no-argument constructor.
 */
package app.ui;

public final class EmptyMarkerA13 {
   public EmptyMarkerA13() {
   }
}
