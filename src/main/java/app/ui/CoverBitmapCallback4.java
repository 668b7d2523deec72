/*
 * Bridges a bitmap loader callback into a cancellable continuation, resuming it with a pair of a
 * cancelled flag and the bitmap or null.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Pair;

public final class CoverBitmapCallback4 implements BitmapLoadListener2 {
   public final CancellableContinuation3<Pair<Boolean, Bitmap>> continuation;

   public CoverBitmapCallback4(CancellableContinuation3Impl continuation) {
      this.continuation = continuation;
   }

   @Override
   public final void onBitmapReady(int code, Bitmap bitmap) {
      // A cancelled continuation is still completed, with flag true and no bitmap, so the waiting
      // side gets a result on both paths.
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
