/*
 * Handles single taps on the edit preview by resetting the toolbar's progress bar state to its
 * default when the live photo tip is not hidden.
 */
package app.ui;

import android.view.MotionEvent;

public final class PreviewGestureListener extends SingleTouchAdapter {
   public final EditRootScene previewHost;

   public PreviewGestureListener(EditRootScene previewHost) {
      super();
      this.previewHost = previewHost;
   }

   @Override
   public final boolean onSingleTapConfirmed(MotionEvent event) {
      if (!LivePhotoTipGate.isLivePhotoTipHidden()) {
         EditToolbarView toolbarView = this.previewHost.getLazyPresenter();
         if (toolbarView != null) {
            toolbarView.setState(new ProgressBarStatus());
         }
      }

      // Returns false in every case, whichever branch ran.
      return false;
   }
}
