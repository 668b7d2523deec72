/*
 * Bitmap provider that answers every request with null; StickerView2 installs it on reset.
 */
package app.ui;

import android.graphics.Bitmap;

public final class NullImageAssetDelegate implements BitmapProvider2 {
   @Override
   public  Bitmap createBitmap(BitmapRequest2 request) {
      return null;
   }
}
