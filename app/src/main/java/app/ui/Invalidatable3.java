/*
 * A contract pairing an availability query with an invalidate action.
 */
package app.ui;

public interface Invalidatable3 {
   boolean isAvailable();

   void invalidate();
}
