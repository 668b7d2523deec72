/*
 * Callback with one method that receives a boolean value.
 */
package app.ui;

public interface BoolCallback {
   void onChanged(boolean value);
}
