/*
 * Adapts a bitmap load callback for the HDR cover into a cancellable continuation, completing it
 * with a pair of a cancellation flag and an optional bitmap.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Pair;

public final class HdrCoverBitmapCallback implements BitmapLoadListener2 {
   public final CancellableContinuation3<Pair<Boolean, Bitmap>> continuation;

   public HdrCoverBitmapCallback(CancellableContinuation3Impl continuation) {
      this.continuation = continuation;
   }

   @Override
   public final void onBitmapReady(int code, Bitmap bitmap) {
      // When the continuation is already cancelled, it still receives (true, null) and the loaded
      // bitmap is ignored.
      if (this.continuation.isCancelled()) {
         CancellableContinuation3<Pair<Boolean, Bitmap>> target = this.continuation;
         Boolean cancelled = Boolean.TRUE;
         target.complete(null, new Pair<>(cancelled, null));
         return;
      }

      CancellableContinuation3<Pair<Boolean, Bitmap>> target = this.continuation;
      Boolean cancelled = Boolean.FALSE;
      // a non-zero code means the bitmap could not be produced
      Bitmap result = code != 0 ? null : bitmap;
      target.complete(null, new Pair<>(cancelled, result));
   }
}
