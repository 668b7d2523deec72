/*
 * Plays a one-shot animation on a new view after hiding and resetting the view tracked in
 * animView. Bits of flags can drop either listener or replace the resource key.
 */
package app.ui;

import app.anim.CallbackAnimatorListener;

public final class AnimationPlayer {

  public static final int DEFAULT_FLAGS = 0;
  public LottieView animView;

  public static void playAnimation(AnimationPlayer player, LottieView view, String lottieFileName, DelegatingListener onStartListener, ActionCallback actionCallback, String resKey, int flags) {
    String key = resKey;
    // Bit 8 clears the start listener, bit 16 the action callback, and bit 32 forces a fixed key;
    // for example, flags 24 clears both listeners.
    if ((flags & 8) != 0) {
      onStartListener = null;
    }
    if ((flags & 16) != 0) {
      actionCallback = null;
    }
    if ((flags & 32) != 0) {
      key = "tiktok_live_match_redesign_resource_2";
    }
    // A null view returns here, after the flag checks, leaving the previous animView visible and
    // tracked.
    if (view == null) {
      return;
    }
    TakeStageViewUtils.resetLottieAnimation(player.animView);
    LiveUtilsKt.setGone(player.animView);
    player.animView = view;
    TakeStageViewUtils.resetLottieAnimation(view);
    LiveUtilsKt.setVisible(view);
    view.setRepeatCount(0);
    view.addAnimatorListener(new CallbackAnimatorListener(actionCallback, onStartListener, 9));
    LiveImageLoader.loadLottieAnimation(view, key, lottieFileName, "images", true, null, null, 224);
  }
}
