/*
 * Implemented by view holders that want to be told when a drag starts and ends.
 */
package app.ui;

public interface DragStateAware {
   void onDragEnd();

   void onDragStart();
}
