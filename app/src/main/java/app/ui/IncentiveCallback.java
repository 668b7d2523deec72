/*
 * Callback a panel implements to hear that a sequence completed or advanced to an index.
 */
package app.ui;

public interface IncentiveCallback {
   void onComplete();

   void onTaskAdvanced(int index);
}
