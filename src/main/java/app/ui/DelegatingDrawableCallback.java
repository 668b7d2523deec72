/*
 * Forwards drawable callbacks to a wrapped Drawable.Callback, always passing the held
 * AsyncDrawable in place of whichever drawable raised the call. The receiver of invalidation and
 * scheduling therefore only ever sees the async drawable.
 */
package app.ui;

import android.graphics.drawable.Drawable;

public final class DelegatingDrawableCallback implements Drawable.Callback {
   public final AsyncDrawable asyncDrawable;
   public final Drawable.Callback callback;

   public DelegatingDrawableCallback(AsyncDrawable asyncDrawable, Drawable.Callback callback) {
      this.asyncDrawable = asyncDrawable;
      this.callback = callback;
   }

   @Override
   public void invalidateDrawable(Drawable drawable) {
      // The drawable argument is dropped here and in the scheduling methods, so the callback acts
      // on asyncDrawable.
      this.callback.invalidateDrawable(this.asyncDrawable);
   }

   @Override
   public void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
      this.callback.scheduleDrawable(this.asyncDrawable, runnable, when);
   }

   @Override
   public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
      this.callback.unscheduleDrawable(this.asyncDrawable, runnable);
   }
}
