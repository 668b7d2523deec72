/*
 * Bridge module that picks enter and exit animation pairs for a page, switching to a second set of
 * resources when the context is right-to-left; release has nothing to free.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

public final class AnimationProvider implements BridgeModule {

  public final Context context;

  @Override
  public void release() {

  }

  @Override
  public AnimRes getExitAnimation() {
    // 0 in the first slot is Android's "no resource" id, so only the second animation is set.
    if (!RtlUtils6.isRtl(context)) {
      return new AnimRes(0, R.anim.g_);
    } else {
      return new AnimRes(0, R.anim.g9);
    }
  }

  @Override
  public AnimRes getEnterAnimation() {
    if (!RtlUtils6.isRtl(context)) {
      // The two enter pairs differ only in the first resource; the second is shared.
      return new AnimRes(R.anim.g8, R.anim.ef);
    } else {
      return new AnimRes(R.anim.g7, R.anim.ef);
    }
  }

  public AnimationProvider(Context context) {
    this.context = context;
  }
}
