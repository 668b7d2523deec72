/*
 * Marquee status listener for a banner holder. When the status becomes STOPPED, it posts a
 * BannerRunnable for the holder onto the holder's marquee text view through HandlerHook.viewPost.
 * Other statuses, and a null view, do nothing.
 */
package app.ui;

import app.lambda.BannerRunnable;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class PlayerStateListener2 implements MarqueeStatusListener {
   public final BannerViewHolder2 holder;

   public PlayerStateListener2(BannerViewHolder2 holder) {
      this.holder = holder;
   }

   @Override
   public final void onPlayerStateChanged(MarqueeStatus status) {
      if (status == MarqueeStatus.STOPPED) {
         BannerViewHolder2 holder = this.holder;
         MarqueeTextView marqueeTextView = holder.marqueeTextView;
         if (marqueeTextView != null) {
            HandlerHook.viewPost(marqueeTextView, new BannerRunnable(holder, 147));
         }
      }

   }
}
