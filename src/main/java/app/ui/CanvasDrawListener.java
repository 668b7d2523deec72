/*
 * Renders the materials held in a CanvasGestureFragment's state onto a canvas; clear does nothing.
 */
package app.ui;

import android.graphics.Canvas;

import java.util.List;

public final class CanvasDrawListener implements CanvasDrawCallback {

   public final CanvasGestureFragment fragment;

   public CanvasDrawListener(CanvasGestureFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void draw(Canvas canvas) {
      // The state is read again on each draw, so the next draw call picks up a new materials list;
      // the state must be a CropPreviewStates.
      List<TrackSlotGesture> materials = ((CropPreviewStates) fragment.getStateHolder().state).materials;

      for (TrackSlotGesture material : materials) {
         material.draw(canvas);
      }
   }

   @Override
   public void clear() {
      // No-op
   }
}
