/*
 * Times an image load and reports the result to a cover component. onSubmit stamps the start time
 * into a shared ElapsedTime holder, and the failure and final-image callbacks report the elapsed
 * milliseconds with a success flag along with the main and left flags.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

public final class ImageLoadTracker4 extends BaseImageListener {
   /**
    * Mutable holder that onSubmit overwrites. It must be stamped before either completion callback
    * runs, or the reported duration is measured from a stale or unset start.
    */
   public final ElapsedTime start;
   public final CoverComponent2 playerCardComponent;
   public final boolean isMain;
   public final boolean isLeft;

   public ImageLoadTracker4(ElapsedTime start, CoverComponent2 playerCardComponent, boolean isMain, boolean isLeft) {
      this.start = start;
      this.playerCardComponent = playerCardComponent;
      this.isMain = isMain;
      this.isLeft = isLeft;
   }

   @Override
   public final void onSubmit(Uri uri, View view) {
      this.start.element = System.currentTimeMillis();
   }

   @Override
   public final void onFailure(Uri uri, View view, Throwable throwable) {
      // Example: a start stamped at 1000 ms and a failure at 1350 ms report 350 with success
      // false.
      long duration = System.currentTimeMillis() - this.start.element;
      this.playerCardComponent.reportExposure(duration, this.isMain, this.isLeft, false);
   }

   @Override
   public final void onFinalImageSet(Uri uri, View view, ImageSize info, Animatable animatable) {
      long duration = System.currentTimeMillis() - this.start.element;
      this.playerCardComponent.reportExposure(duration, this.isMain, this.isLeft, true);
   }
}
