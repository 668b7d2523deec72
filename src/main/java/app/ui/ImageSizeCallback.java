/*
 * An image load callback. Once the final image is known, it picks a width from the image's
 * height-to-width ratio, derives the height from that width under a cap, and passes both to the
 * PanelView2 listener. A failed load changes nothing.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

public final class ImageSizeCallback extends ImageLoadListener {
   public final PanelView2 listener;

   public ImageSizeCallback(PanelView2 listener) {
      this.listener = listener;
   }

   @Override
   public final void onFailure(Uri uri, View view, Throwable throwable) {
   }

   @Override
   public final void onFinalImageSet(Uri uri, View view, ImageDimensions imageInfo, Animatable animatable) {
      Integer maxHeightDp = 90;
      // The height is cast to float before dividing, so this is float division. Without image
      // info, the 90 by 64 fallback gives 1.40625, which lands in the 54 branch.
      float ratio = (float) (imageInfo != null ? imageInfo.height : 90) / (imageInfo != null ? imageInfo.width : 64);
      double ratioValue = ratio;
      // Taller images get a narrower width; the height follows the ratio and is capped.
      int width;
      // A zero width makes the ratio Infinity, which takes this branch. A 0 by 0 image gives NaN,
      // which fails every test and ends in the 64 branch.
      if (ratioValue > 1.7D) {
         width = DimenUtils3.px(DpConverter.toDp(50));
      } else if (ratioValue >= 1.4D) {
         width = DimenUtils3.px(DpConverter.toDp(54));
      } else if (ratioValue >= 1.2D) {
         width = DimenUtils3.px(DpConverter.toDp(58));
      } else {
         width = DimenUtils3.px(DpConverter.toDp(64));
      }

      float height = width * ratio;
      // For example, a 200 by 100 image has ratio 2.0, takes the 50 width and gets twice that as
      // its height, unless that height exceeds the converted 90 cap. intValue truncates the float
      // height.
      Number height2 = height > DimenUtils3.px(DpConverter.toDp(maxHeightDp))
            ? (Number) Integer.valueOf(DimenUtils3.px(DpConverter.toDp(maxHeightDp))) : Float.valueOf(height);

      this.listener.setSize(width, height2.intValue());
   }
}
