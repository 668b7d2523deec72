/*
 * Declares seven no-argument callbacks that implementers receive as a panel's state changes.
 */
package app.ui;

public interface PanelStateListener6 {
   void onDismiss();

   void onHide();

   void onPause();

   void onPlay();

   void onReset();

   void onResume();

   void onShow();
}
