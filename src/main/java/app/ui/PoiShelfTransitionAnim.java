/*
 * Supplies enter and exit animation pairs for the shelf page, choosing mirrored resources when the
 * context's layout direction is right-to-left.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

public final class PoiShelfTransitionAnim implements AnimationProvider {
   public final Context context;

   public PoiShelfTransitionAnim(Context context) {
      this.context = context;
   }

   @Override
   public AnimationPair getEnterAnimation() {
      return !RtlUtils.isRtl(this.context) ? new AnimationPair(R.anim.g8, R.anim.ef) : new AnimationPair(R.anim.g7, R.anim.ef);
   }

   @Override
   public AnimationPair getExitAnimation() {
      // Exit pairs put 0 in the first slot.
      return !RtlUtils.isRtl(this.context) ? new AnimationPair(0, R.anim.g_) : new AnimationPair(0, R.anim.g9);
   }

   @Override
   public void release() {
   }
}
