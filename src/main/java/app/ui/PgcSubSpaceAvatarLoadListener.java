/*
 * Image load listener for an avatar view that ignores final-image, progress and release events.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import com.ss.android.ugc.tiktok.lite.R;

public final class PgcSubSpaceAvatarLoadListener implements ImageLoadListener5 {
   public final AvatarView avatarView;

   public PgcSubSpaceAvatarLoadListener(AvatarView avatarView) {
      this.avatarView = avatarView;
   }

   @Override
   public final void onFinalImageSet(Animatable animatable) {
   }

   @Override
   public final void onProgress(int progress, int total, String id) {
   }

   @Override
   public final void onRelease() {
   }

   @Override
   public final void onFailure(String id, Exception error) {
      // On a failed load, the error is reported under a fixed tag and the view switches to the
      // bundled placeholder drawable, so the row shows that drawable instead of the failed image.
      ErrorReporter18.report("SubSpaceAvatarLoad", error);
      this.avatarView.setActualImageResource(R.drawable.el5);
   }
}
