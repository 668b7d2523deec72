/*
 * Immutable holder for a frame bitmap, its thumbnail and a path string.
 */
package app.ui;

import android.graphics.Bitmap;

public final class PreviewFrameData {
   public final Bitmap frame;
   public final String path;
   public final Bitmap thumbnail;

   /**
    * The no-argument form leaves all three fields null.
    */
   public PreviewFrameData() {
      this((Bitmap)null, (Bitmap)null, (String)null);
   }

   /**
    * Arguments come in the order frame, thumbnail, path, which differs from the field order.
    */
   public PreviewFrameData(Bitmap frame, Bitmap thumbnail, String path) {
      this.frame = frame;
      this.thumbnail = thumbnail;
      this.path = path;
   }
}
