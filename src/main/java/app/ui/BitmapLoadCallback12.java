/*
 * Routes image-load callbacks to one of two behaviours, chosen by the variant number given at
 * construction. Variant 0 treats the owner as a MixPageController: when a bitmap arrives and
 * auto-load is on, the bitmap becomes the background of that controller's view, and cancel,
 * failure and progress are ignored. Variant 1 treats the owner as a ForegroundView and completes
 * its load job with Unit on ready, cancel and failure alike, so the job finishes however the load
 * ends. For any other variant, every callback does nothing.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import kotlin.Unit;

import kotlinx.coroutines.JobSupport;

public class BitmapLoadCallback12 implements BitmapCallback {
   public final int variant;

   /**
    * Cast to MixPageController or ForegroundView depending on the variant; an owner of the wrong
    * type throws ClassCastException at the first callback that casts it.
    */
   public Object owner;

   public BitmapLoadCallback12(Object owner, int variant) {
      this.variant = variant;
      this.owner = owner;
   }

   public static final void applyBackground(BitmapLoadCallback12 callback, Bitmap bitmap) {
      // A null bitmap is skipped. autoLoadEnabled is read when the bitmap is delivered, so turning
      // it off after the request was made still stops the background from being set.
      if (bitmap != null && ((MixPageController)callback.owner).autoLoadEnabled) {
         View view = ((MixPageController)callback.owner).backgroundView;
         view.setBackground(new BitmapDrawable(bitmap));
      }

   }

   public static final void completeOnBitmapReady(BitmapLoadCallback12 callback, Bitmap bitmap) {
      // A null loadJob silently skips completion; the same guard repeats in the cancel and failure
      // paths.
      JobSupport job = ((ForegroundView)callback.owner).loadJob;
      if (job != null) {
         job.LJJLI(Unit.INSTANCE);
      }
   }

   public static final void ignoreCanceled(BitmapLoadCallback12 callback) {
   }

   public static final void completeOnCanceled(BitmapLoadCallback12 callback) {
      JobSupport job = ((ForegroundView)callback.owner).loadJob;
      if (job != null) {
         job.LJJLI(Unit.INSTANCE);
      }
   }

   public static final void ignoreFailed(BitmapLoadCallback12 callback, Throwable throwable) {
   }

   public static final void completeOnFailed(BitmapLoadCallback12 callback, Throwable throwable) {
      JobSupport job = ((ForegroundView)callback.owner).loadJob;
      if (job != null) {
         job.LJJLI(Unit.INSTANCE);
      }
   }

   public static final void ignoreProgress(BitmapLoadCallback12 callback, float progress) {
   }

   public static final void ignoreProgressAlt(BitmapLoadCallback12 callback, float progress) {
   }

   @Override
   public final void onBitmapReady(Bitmap bitmap) {
      switch (this.variant) {
         case 0:
            applyBackground(this, bitmap);
            break;
         case 1:
            completeOnBitmapReady(this, bitmap);
      }
   }

   @Override
   public final void onCanceled() {
      switch (this.variant) {
         case 0:
            ignoreCanceled(this);
            break;
         case 1:
            completeOnCanceled(this);
      }
   }

   @Override
   public final void onFailed(Throwable throwable) {
      switch (this.variant) {
         case 0:
            ignoreFailed(this, throwable);
            break;
         case 1:
            completeOnFailed(this, throwable);
      }
   }

   @Override
   public final void onProgress(float progress) {
      switch (this.variant) {
         case 0:
            ignoreProgress(this, progress);
            break;
         case 1:
            ignoreProgressAlt(this, progress);
      }
   }
}
