/*
 * Single-method callback that is invoked when a resource becomes ready.
 */
package app.ui;

public interface OnReadyListener {
   void onReady();
}
