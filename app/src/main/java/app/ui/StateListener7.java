/*
 * Listener contract with one callback for a single item change, which receives an int and a
 * boolean, and one callback for a whole-list change.
 */
package app.ui;

public interface StateListener7 {
   void onItemChanged(int beforeCallback, boolean afterCallback);

   void onListChanged();
}
