/*
 * Callback interface told whether the player became visible or hidden.
 */
package app.ui;

public interface PlayerVisibilityListener {
   void onVisibilityChanged(boolean visible);
}
