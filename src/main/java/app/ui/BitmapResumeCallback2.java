/*
 * Bridges an image data source callback to a coroutine suspended while it waits for a Bitmap. On
 * success it resumes the continuation with a copy of the delivered bitmap, and on failure with
 * null. In both cases a data source is closed first. If the continuation is no longer active,
 * nothing is resumed and only the close happens.
 */
package app.ui;

import android.graphics.Bitmap;

public final class BitmapResumeCallback2 extends AbstractImageTask {
  public final CancellableContinuation3<Bitmap> continuation;
  public final DataSource16<ImageReference<DecodedImage>> dataSource;

  public BitmapResumeCallback2(CancellableContinuation2 continuation, DataSource16 dataSource) {
    this.continuation = continuation;
    this.dataSource = dataSource;
  }

  @Override
  public final void onFailure(DataSource16<ImageReference<DecodedImage>> dataSource) {
    if (this.continuation.isActive()) {
      dataSource.close();
      CoroutineContinuation ks = this.continuation;
      Result2.constructor_impl(null);
      ks.resumeWith(null);
    } else {
      dataSource.close();
    }
  }

  @Override
  public final void onSuccess(Bitmap bitmap) {
    if (this.continuation.isActive()) {
      // Copy the bitmap so it outlives the closed data source; a failed copy resumes with null
      Bitmap bitmapPostStage = null;
      if (bitmap != null) {
        try {
          Bitmap.Config config = bitmap.getConfig();
          // A bitmap whose config is unknown is copied as RGB_565; passing false makes the copy
          // immutable.
          bitmapPostStage = bitmap.copy(config == null ? Bitmap.Config.RGB_565 : config, false);
        } catch (Throwable e) {
        }
      }

      this.dataSource.close();
      CoroutineContinuation ks = this.continuation;
      Result2.constructor_impl(bitmapPostStage);
      ks.resumeWith(bitmapPostStage);
    } else {
      this.dataSource.close();
    }
  }
}
