/*
 * When an animation ends, may restart the widget's countdown, then clears the sticker views and
 * shows the next queued timer sticker. Only the end callback does any work.
 */
package app.ui;

import android.animation.Animator;

import com.bytedance.android.livesdk.chatroom.api.SubTimerSticker;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subathon.SubscribeTimeStickerWidget;

public final class QueueAdvanceAnimatorListener implements Animator.AnimatorListener {

  public void onAnimationRepeat(Animator animator) {
  }

  public void onAnimationCancel(Animator animator) {
  }

  public void onAnimationStart(Animator animator) {
  }

  public void onAnimationEnd(Animator animator) {
      // Restarts only when time is left and timerDisposable exists with its active flag set. A
      // null disposable or a remaining time of zero or less leaves the countdown stopped.
      if (this.widget.remainingTime > 0) {
          DisposableBag disposableBag = this.widget.timerDisposable;
          if (disposableBag != null && disposableBag.active) {
              this.widget.startCountdown();
          }
      }
      this.widget.resetStickerViews();
      // The head is taken from the queue and removed before it is shown. An empty queue shows
      // nothing.
      SubTimerSticker sticker = (SubTimerSticker) ListAccess.getOrNull(0, this.widget.stickerQueue);
      if (sticker != null) {
          this.widget.stickerQueue.remove(sticker);
          this.widget.showTimerSticker(sticker, false);
      }
  }

  public QueueAdvanceAnimatorListener(SubscribeTimeStickerWidget subscribeTimeStickerWidget) {
      this.widget = subscribeTimeStickerWidget;
  }

  public final SubscribeTimeStickerWidget widget;
}
