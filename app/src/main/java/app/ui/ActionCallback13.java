/*
 * Declares a callback with one no-argument method, onAction, that returns nothing.
 */
package app.ui;

public interface ActionCallback13 {
   void onAction();
}
