/*
 * Frame callback that copies a decoded frame into a new ARGB_8888 bitmap and stores it in a shared
 * ValueBox. The freeze-frame strategy reads that box after VEUtils.getVideoFrames2 returns.
 */
package app.ui;

import android.graphics.Bitmap;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class FreezeFrameCaptureProcessor implements FrameProcessor2 {
  public final ValueBox<Bitmap> holder;
  public final int frameTime;

  public FreezeFrameCaptureProcessor(int frameTime, ValueBox holder) {
    this.holder = holder;
    this.frameTime = frameTime;
  }

  @Override
  public final boolean processFrame(ByteBuffer frame, int width, int height, int format) {
    boolean result;
    if (frame != null) {
      ValueBox<Bitmap> target = this.holder;
      Bitmap bitmap =
          Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      // Rewinds to position 0 so copying starts at the first pixel. The buffer must hold
      // width*height*4 bytes, e.g. 540x960 needs 2,073,600.
      bitmap.copyPixelsFromBuffer(((Buffer) frame).position(0));
      target.element = bitmap;
      result = true;
    } else {
      // A null frame logs the requested frame time and returns false, leaving the holder empty.
      CreativeLogger.logError(
          "CameraLayoutMediaDurationStrategy_FreezeFrame",
          StringBuilderCache.buildString(
              StringBuilderCache.newBuilder()
                  .append("extractAndSetFreezeFrame: failed to extract frame at ")
                  .append(this.frameTime)));
      result = false;
    }

    return result;
  }
}
