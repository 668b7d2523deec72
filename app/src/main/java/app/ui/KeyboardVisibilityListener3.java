/*
 * Callback contract that receives a single boolean for each visibility change it is notified
 * about.
 */
package app.ui;

public interface KeyboardVisibilityListener3 {
   void onVisibilityChanged(boolean var1);
}
