/*
 * A Function1 that copies a BaseStickerModel. In the copy, position and size come from a captured
 * Rect and the center is half the view size. Rotation is the negated input reduced with %, and
 * every other field is carried over from the input model.
 */
package app.ui;

import android.graphics.Rect;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;

import kotlin.jvm.functions.Function1;

/*
 * Lays a sticker model out in measured bounds inside its container, with the given rotation.
 */
public final class RectScaleAction extends Lambda implements Function1 {
   /**
    * Supplies left, top, width and height of the sticker; none of the view or container values are
    * applied to these.
    */
   public final Rect bounds;
   /**
    * Fills centerX (halved), containerWidth and mediaWidth in the copy.
    */
   public final int viewWidth;
   /**
    * Fills centerY (halved), containerHeight and mediaHeight in the copy.
    */
   public final int viewHeight;
   public final float rotation;
   public final int containerLeft;
   public final int containerTop;

   @Override
   public final Object invoke(Object o) {
      BaseStickerModel model = (BaseStickerModel) o;
      Rect rect = bounds;
      int left = rect.left;
      int top = rect.top;
      int width = rect.width();
      int height = bounds.height();
      int width1 = viewWidth;
      int height1 = viewHeight;
      // rotation normalized
      float normalizedRotation = -rotation % 360;
      int left1 = containerLeft;
      int top1 = containerTop;
      // Example: view 1080x1920 gives center (540.0, 960.0) and container and media size
      // 1080x1920. Float division keeps odd sizes exact, so 1081 gives 540.5.
      return model.copy(model.id, model.zIndex, model.type, left, top, width1 / 2.0F, height1 / 2.0F, width, height,
            left1, top1, width1, height1, width1, height1, model.isEmbed, model.compilePath, model.centerXInVideo,
            model.centerYInVideo, model.widthInVideo, model.heightInVideo, model.translateX, model.translateY,
            model.scale, normalizedRotation, model.startTime, model.endTime, model.isManuallyClipped,
            model.uiStartTime, model.uiEndTime, model.visible, model.alpha, model.highlightState,
            model.stickerSource, model.keyframes, model.enableNLEChange);
   }

   public RectScaleAction(Rect bounds, int viewWidth, int viewHeight, float rotation, int containerLeft, int containerTop) {
      super(1);
      this.bounds = bounds;
      this.viewWidth = viewWidth;
      this.viewHeight = viewHeight;
      this.rotation = rotation;
      this.containerLeft = containerLeft;
      this.containerTop = containerTop;
   }
}
