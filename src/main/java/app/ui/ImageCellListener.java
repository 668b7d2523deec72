/*
 * Reports how the image load for a cell ended, at most once per cell. On success it reports the
 * time elapsed since startTime, and on failure the throwable's message. Both paths check and then
 * set the cell's isFinished flag, so later callbacks for the same cell report nothing.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.powerlist.ImageCell;

public final class ImageCellListener extends BaseImageListener3 {
   public final ImageCell cell;
   public final long startTime;

   public ImageCellListener(ImageCell cell, long startTime) {
      this.cell = cell;
      this.startTime = startTime;
   }

   @Override
   public void onFinalImageSet(Uri uri, View view, ImageSize imageSize, Animatable animatable) {
      if (!this.cell.isFinished) {
         // The duration is the current time minus startTime in milliseconds; a load begun at 1000
         // whose final image is set at 1350 reports 350.
         DurationReporter.report$default("finish", "display_image", Boolean.TRUE, null, System.currentTimeMillis() - this.startTime, 8);
         this.cell.isFinished = true;
      }

   }

   @Override
   public void onLoadFailed(Uri uri, View view, Throwable throwable) {
      if (!this.cell.isFinished) {
         String message;
         // A null throwable yields a null message instead of a dereference failure.
         if (throwable == null) {
            message = null;
         } else {
            message = throwable.getMessage();
         }

         DurationReporter.report$default("finish", "display_image", Boolean.FALSE, message, null, 16);
         this.cell.isFinished = true;
      }

   }
}
