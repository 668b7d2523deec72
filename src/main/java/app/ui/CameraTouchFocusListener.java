/*
 * Turns a screen touch into a camera focus request by shifting the touch point into preview
 * coordinates and handing it to the scene's camera component.
 */
package app.ui;

import android.animation.RectEvaluator;
import android.graphics.Rect;
import android.view.MotionEvent;

public final class CameraTouchFocusListener implements TouchEventListener6 {
   public final AbRollRecordViewModel scene;

   public CameraTouchFocusListener(AbRollRecordViewModel scene) {
      this.scene = scene;
   }

   @Override
   public final void onTouchEvent(MotionEvent event) {
      RectEvaluator evaluator = BoolMapper.rectEvaluator;
      // Looked up on every touch; for example, a touch at (500, 900) with preview left 0 and top
      // 200 focuses at (500, 700).
      Rect previewRect = BoolMapper.getPreviewRect(ObjectContainerBuilderKt.getContext(this.scene), PreviewPosition.CENTER_PREVIEW);
      // focus point is relative to the preview's top-left corner
      this.scene.getCameraApiComponent().focusAt(event.getX() - previewRect.left, event.getY() - previewRect.top);
   }
}
