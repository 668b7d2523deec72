/*
 * When an animation ends, clears the widget's sticker views and shows the next timer sticker from
 * the head of the widget's stickerQueue, so queued stickers play one after another. Only the end
 * callback does any work.
 */
package app.ui;

import android.animation.Animator;

import com.bytedance.android.livesdk.chatroom.api.SubTimerSticker;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subathon.SubscribeTimeStickerWidget;

public final class NextStickerAnimatorListener implements Animator.AnimatorListener {

  public void onAnimationRepeat(Animator animator) {
  }

  public void onAnimationCancel(Animator animator) {
  }

  public void onAnimationStart(Animator animator) {
  }

  public void onAnimationEnd(Animator animator) {
      this.widget.resetStickerViews();
      // An empty queue yields null, leaving the views reset and nothing shown. The head is removed
      // before it is shown, so it is not picked again.
      SubTimerSticker sticker = (SubTimerSticker) ListAccess.getOrNull(0, this.widget.stickerQueue);
      if (sticker != null) {
          this.widget.stickerQueue.remove(sticker);
          this.widget.showTimerSticker(sticker, false);
      }
  }

  public NextStickerAnimatorListener(SubscribeTimeStickerWidget subscribeTimeStickerWidget) {
      this.widget = subscribeTimeStickerWidget;
  }

  public final SubscribeTimeStickerWidget widget;
}
