/*
 * Per-frame update listener that moves both countdown displays from startTime toward startTime +
 * duration - 3, in proportion to the animated value. It never writes the widget's remainingTime.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subathon.SubscribeTimeStickerWidget;

public final class RemainTimeUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  public void onAnimationUpdate(ValueAnimator valueAnimator) {
      Float fraction;
      Object animatedValue = valueAnimator.getAnimatedValue();
      // Anything other than a Float counts as 0. The product is truncated toward zero. Example:
      // duration 13, startTime 100 and value 0.5 give offset 5, so 105 is shown; at value 1.0 it
      // shows 110.
      long offset = (long) ((((float) (this.duration - 3)) * ((!(animatedValue instanceof Float) || (fraction = (Float) animatedValue) == null) ? 0.0f : fraction.floatValue())));
      SimpleCountdownView countdownView = this.widget.getCountdownView();
      if (countdownView != null) {
          // The views are updated only if present, and the flag passed here is always false.
          countdownView.setRemainingTime(this.startTime + offset, false);
      }
      CountdownView countdownView2 = this.widget.progressBar;
      if (countdownView2 != null) {
          countdownView2.setRemainTime(this.startTime + offset);
      }
  }

  public RemainTimeUpdateListener(long duration, SubscribeTimeStickerWidget subscribeTimeStickerWidget, long startTime) {
      this.duration = duration;
      this.widget = subscribeTimeStickerWidget;
      this.startTime = startTime;
  }

  public final long duration;
  public final SubscribeTimeStickerWidget widget;
  public final long startTime;
}
