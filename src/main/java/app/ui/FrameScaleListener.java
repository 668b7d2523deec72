/*
 * Pinch-zoom listener for a ScaleGestureDetector that keeps its zoom level in a shared
 * ScaleState2. On each scale step it multiplies the stored scale by the gesture factor, clamps the
 * result to the state's bounds, applies it to the wrapper frame around the focus point, and
 * reports it. Gesture begin and end are forwarded as well, and a null wrapper or callback is
 * skipped.
 */
package app.ui;

import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

public final class FrameScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
   public final ScaleState2 state;

   public FrameScaleListener(ScaleState2 state) {
      this.state = state;
   }

   @Override
   public final boolean onScale(ScaleGestureDetector detector) {
      ScaleState2 state = this.state;
      float scale = state.scale * detector.getScaleFactor();
      // Clamped to [minScale, maxScale]: at 2.0 with factor 1.5 and a maxScale of 2.5, the product
      // 3.0 becomes 2.5.
      state.scale = Math.max(state.minScale, Math.min(scale, state.maxScale));
      FrameLayout wrapper = state.wrapper;
      if (wrapper != null) {
         ViewUtils2.setScaleX(wrapper, state.scale);
         ViewUtils2.setScaleY(wrapper, state.scale);
         // The pivot is the focus point minus the wrapper's left edge and translation, so the zoom
         // stays centred under the fingers.
         wrapper.setPivotX(detector.getFocusX() - wrapper.getTranslationX() - wrapper.getLeft());
         wrapper.setPivotY(detector.getFocusY() - wrapper.getTranslationY() - wrapper.getTop());
      }

      ScaleCallback callback = state.callback;
      if (callback != null) {
         callback.onScale(state.scale);
      }

      // Returning true tells the detector this step was handled, so the next factor is measured
      // from here.
      return true;
   }

   @Override
   public final boolean onScaleBegin(ScaleGestureDetector detector) {
      ScaleCallback callback = this.state.callback;
      if (callback != null) {
         callback.onScaleBegin();
      }

      return true;
   }

   @Override
   public final void onScaleEnd(ScaleGestureDetector detector) {
      ScaleCallback callback = this.state.callback;
      if (callback != null) {
         callback.onScaleEnd();
      }
   }
}
