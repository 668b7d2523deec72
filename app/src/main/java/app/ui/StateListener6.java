/*
 * Declares a single callback that takes a boolean enabled flag.
 */
package app.ui;

public interface StateListener6 {
   void onStateChanged(boolean enabled);
}
