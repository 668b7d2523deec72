/*
 * Callback pair, onShow and onHide, that is also typed as a ComponentMarker.
 */
package app.ui;

public interface PreviewStateListener extends ComponentMarker {
   void onHide();

   void onShow();
}
