/*
 * Runnable that tints the background behind the playbook cover to match the cover image. It
 * snapshots the cover view into a bitmap, extracts a dominant color, sets that color on a gradient
 * drawable, then shows the background view with that drawable at half alpha. run wraps the work in
 * trace begin and end markers and swallows throwables that ExceptionFilter treats as ignorable.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class PlaybookColorUpdateRunnable implements Runnable {
   public final PlaybookPolymerizationDialog2 polymerizationView;

   public PlaybookColorUpdateRunnable(PlaybookPolymerizationDialog2 polymerizationView) {
      super();
      this.polymerizationView = polymerizationView;
   }

   // Tints the cover background with the main color of the rendered cover.
   public final void updateUi() {
      // The cover must be attached to a parent; a detached or missing cover leaves every view
      // unchanged.
      View view = this.polymerizationView.coverImageView;
      GradientDrawable drawable = null;
      if (view != null && view.getParent() != null) {
         PlaybookPolymerizationDialog2 dialog = this.polymerizationView;
         AvatarView6 cover = dialog.coverImageView;
         if (cover != null) {
            Bitmap bitmap = PlaybookUtils.captureBitmap(cover);
            // captureBitmap returns null for a zero-sized view or a failed draw, so a cover that
            // has not been laid out is skipped.
            if (bitmap == null) {
               return;
            }

            try {
               int color = PlaybookUtils.extractMainColor(bitmap);
               Drawable background = DrawableLoader.getDrawable(cover.getContext(), R.drawable.f76);
               // If the loaded drawable is not a GradientDrawable, drawable stays null and the
               // background view later gets a null background.
               if (background instanceof GradientDrawable) {
                  drawable = (GradientDrawable)background;
                  drawable.setColor(color);
               }

               View backgroundView = dialog.coverBackgroundView;
               if (backgroundView != null) {
                  ViewVisibilityUtils.setVisibility(0, backgroundView);
               }

               View tintedView = dialog.coverBackgroundView;
               if (tintedView != null) {
                  tintedView.setBackground(drawable);
               }

               View fadedView = dialog.coverBackgroundView;
               if (fadedView != null) {
                  ViewUtils5.applyAlpha(fadedView, 0.5F);
               }
            } finally {
               // The bitmap is recycled in finally, so it is released even if color extraction or
               // view updates throw.
               PlaybookUtils.recycleBitmap(bitmap);
            }
         }
      }
   }

   @Override
   public final void run() {
      // Begin and end use the same tag. End is skipped when a non-ignorable throwable is rethrown.
      TraceLogger.begin("PolymerizationView@98dc.updateActivePlaybookUi$2$onLoadSuccess$1");

      try {
         this.updateUi();
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceLogger.end("PolymerizationView@98dc.updateActivePlaybookUi$2$onLoadSuccess$1");
   }
}
