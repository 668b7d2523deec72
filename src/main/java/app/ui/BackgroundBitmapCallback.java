/*
 * Receives the result of a bitmap preload. When a bitmap arrives, it hands the bitmap to
 * ImageRequestFactory4 under the stored uri and records the url in
 * BackgroundImageLoader.loadedUrls. Cancel, failure and progress events do nothing, so the url is
 * recorded only after a bitmap is actually delivered.
 */
package app.ui;

import android.graphics.Bitmap;
import android.net.Uri;

public final class BackgroundBitmapCallback implements BitmapCallback12 {
   public final Uri uri;
   public final String url;

   public BackgroundBitmapCallback(Uri var1, String var2) {
      this.uri = var1;
      this.url = var2;
   }

   @Override
   public final void onBitmapReady(Bitmap var1) {
      // A null bitmap is ignored, so its url is not recorded.
      if (var1 != null) {
         ImageRequestFactory4.getInstance().saveBitmap(var1, this.uri);
         BackgroundImageLoader.loadedUrls.add(this.url);
      }
   }

   @Override
   public final void onCanceled() {
   }

   @Override
   public final void onFailed(Throwable var1) {
   }

   @Override
   public final void onProgress(float var1) {
   }
}
