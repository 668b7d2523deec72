package app.ui;

import android.graphics.Bitmap;

/**
 * Takes the cached bitmap for a frame and shows it in the request's thumbnail view,
 * provided that view is attached to a window.
 */
public final class BitmapApplier implements Applicable {
   /**
    * The thumbnail request that supplies the cache, cache key and target view.
    */
   public final TimelineThumbnail request;
   public final int frameIndex;

   public BitmapApplier(TimelineThumbnail request, int frameIndex) {
      this.request = request;
      this.frameIndex = frameIndex;
   }

   @Override
   public final boolean apply() {
      // Reports success only when the cache already holds the bitmap and the view is attached to a
      // window. Any other case returns false without touching the view.
      Bitmap bitmap = request.bitmapCache.getBitmap(frameIndex, request.cacheKey);

      if (bitmap != null && request.thumbView != null && request.thumbView.isAttachedToWindow()) {
         if (request.thumbView != null) {
            request.thumbView.setImageBitmap(bitmap);
         }
         
         return true;
      }
      
      return false;
   }
}
