/*
 * Handles one tick of a SubscribeTimeStickerWidget countdown. Each accept call lowers the widget's
 * shared remainingTime by one. While the value stays at zero or above, it refreshes both countdown
 * views. Once the value drops below zero, it disposes the widget's timer, flashes the title colour
 * if a context exists, and sends two tracking events. The consumer holds only the widget
 * reference, so every change lands on widget fields that other listeners also read.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import com.bytedance.android.live.base.model.user.SubscribeInfo;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.api.TimerDetail;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subathon.SubscribeTimeStickerWidget;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.ss.android.ugc.tiktok.lite.R;

public final class CountdownTickConsumer<T> implements ValueConsumer {

  @Override
  public final void accept(Object obj) {
      TraceSection.beginSection("SubscribeTimeStickerWidget@5e0e.startCountdown$1");
      // The widget's other callbacks overwrite this same field, and each tick continues from
      // whatever value they left. Example: a value of 0 becomes -1 here, so 0 is shown for one
      // tick and the following tick ends the countdown.
      long remaining = this.widget.remainingTime + -1;
      this.widget.remainingTime = remaining;
      if (remaining < 0) {
          DisposableBag disposableBag = this.widget.timerDisposable;
          if (disposableBag != null) {
              // The timer is disposed before the flash starts, and remainingTime is left at -1.
              disposableBag.dispose();
          }
          // Time ran out: flash the countdown text between the two theme colors
          if (this.widget.context != null) {
              AnimatorSet animatorSet = new AnimatorSet();
              final SubscribeTimeStickerWidget subscribeTimeStickerWidget = this.widget;
              subscribeTimeStickerWidget.titleAnimator = animatorSet;
              // 300 ms per run with 5 repeats in mode 2 (REVERSE) gives six runs, about 1.8 s in
              // all, ending back on the first colour. The set is stored on the widget as
              // titleAnimator.
              ValueAnimator refreshColorAnimator = ValueAnimator.ofArgb(ThemeColors.resolveColor(R.attr.fmf, subscribeTimeStickerWidget.context), ThemeColors.resolveColor(R.attr.c3m, subscribeTimeStickerWidget.context)).setDuration(300);
              refreshColorAnimator.setRepeatCount(5);
              refreshColorAnimator.setRepeatMode(2);
              refreshColorAnimator.setStartDelay(0);
              refreshColorAnimator.setInterpolator(subscribeTimeStickerWidget.interpolator);
              refreshColorAnimator.addUpdateListener(new TextColorUpdateListener(subscribeTimeStickerWidget));
              animatorSet.playTogether(refreshColorAnimator);
              animatorSet.addListener(new CountdownFinishAnimatorListener(subscribeTimeStickerWidget));
              animatorSet.start();
          }
          SubscribeTimeStickerWidget subscribeTimeStickerWidget2 = this.widget;
          Room room = subscribeTimeStickerWidget2.room;
          TimerDetail timerDetail = null;
          User owner = room != null ? room.getOwner() : null;
          SubscribeInfo subscribeInfo = owner != null ? owner.getSubscribeInfo() : null;
          // Both events use the room owner's timer detail, looked up the same way twice. A missing
          // room, owner or subscribe info sends null rather than skipping the event.
          subscribeTimeStickerWidget2.trackTimerShow(subscribeInfo != null ? subscribeInfo.timerDetail : null, "finished");
          SubscribeTimeStickerWidget subscribeTimeStickerWidget3 = this.widget;
          Room room2 = subscribeTimeStickerWidget3.room;
          User owner2 = room2 != null ? room2.getOwner() : null;
          SubscribeInfo subscribeInfo2 = owner2 != null ? owner2.getSubscribeInfo() : null;
          if (subscribeInfo2 != null) {
              timerDetail = subscribeInfo2.timerDetail;
          }
          subscribeTimeStickerWidget3.trackTimerShow(timerDetail, "countdown");
      } else {
          CountdownView countdownView = this.widget.progressBar;
          if (countdownView != null) {
              countdownView.setRemainTime(remaining);
          }
          SimpleCountdownView countdownView2 = this.widget.getCountdownView();
          if (countdownView2 != null) {
              SubscribeTimeStickerWidget subscribeTimeStickerWidget4 = this.widget;
              // The second argument is true only for remaining values 8 down to 0.
              countdownView2.setRemainingTime(subscribeTimeStickerWidget4.remainingTime, subscribeTimeStickerWidget4.remainingTime < 9);
          }
      }
      TraceSection.endSection("SubscribeTimeStickerWidget@5e0e.startCountdown$1");
  }

  public CountdownTickConsumer(SubscribeTimeStickerWidget subscribeTimeStickerWidget) {
      this.widget = subscribeTimeStickerWidget;
  }

  public final SubscribeTimeStickerWidget widget;
}
