/*
 * Wraps a reusable ARGB bitmap and the canvas that draws into it, so a drawing surface is kept
 * when a new request fits inside the size already allocated. The alloc fields hold the real bitmap
 * size and the draw fields the size last requested.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class CacheBitmap {

  public final Canvas canvas = new Canvas();
  public volatile Bitmap bitmap;
  public int allocWidth;
  public int allocHeight;
  public int drawWidth;
  public int drawHeight;
  public String tag;
  public int usageCount;

  public final void ensureSize(int width, int height) {
    Bitmap bmp = this.bitmap;
    Canvas myCanvas;

    // Reuse path, for example: allocated 200x100 and asked for 150x80, the old bitmap is cleared
    // to transparent and kept, and only the draw size changes.
    if (bmp != null && !bmp.isRecycled() && width <= this.allocWidth && height <= this.allocHeight) {
      bmp = this.bitmap;
      if (bmp != null) {
        bmp.eraseColor(0);
      }

      bmp = this.bitmap;
      myCanvas = this.canvas;
      myCanvas.setBitmap(bmp);
      this.drawWidth = width;
      this.drawHeight = height;
    } else {
      try {
        this.drawWidth = width;
        this.drawHeight = height;
        // A larger request, or a missing or recycled bitmap, allocates a new bitmap at exactly the
        // requested size.
        bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        myCanvas = this.canvas;
        myCanvas.setBitmap(bmp);
        this.allocWidth = bmp.getWidth();
        this.allocHeight = bmp.getHeight();
        this.bitmap = bmp;
      } catch (Throwable throwable) {
        this.bitmap = null;
        this.drawWidth = 0;
        this.drawHeight = 0;
        this.allocWidth = 0;
        this.allocHeight = 0;
      }
    }
  }
}
