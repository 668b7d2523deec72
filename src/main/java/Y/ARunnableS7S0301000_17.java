/*
 * Runnable that performs one of three UI actions chosen by dispatchIndex. Index 0 forwards
 * distance, view and callback to NewTopRightBannerWidget.requestExpand. Index 1 animates a marquee
 * scroll on a RankEntranceHolder's text. Index 2 has an EmojiRenderer draw an emote. The four
 * generic fields are cast differently for each index, so the constructor arguments must match the
 * index used.
 */
package Y;

import X.DisplayUtils3;
import X.EffectNotifyInfo;
import X.EmojiRenderer;
import X.ExceptionFilter;
import X.FourArgCallback;
import X.IndexCallback5;
import X.MarqueeStartListener;
import X.RankEntranceHolder;
import X.TraceLogger;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.livesdk.chatroom.viewmodule.NewTopRightBannerWidget;

public class ARunnableS7S0301000_17 implements Runnable {
   public final int dispatchIndex;
   public Object host;
   public int distance;
   public Object view;
   public Object callback;

   @Override
   public final void run() {
      // Indices outside 0 to 2 do nothing.
      switch (this.dispatchIndex) {
         case 0:
            runRequestExpand(this);
            break;

         case 1:
            runStartMarquee(this);
            break;
         case 2:
            runDrawEmote(this);
            break;
      }
   }
   /**
    * Unlike the other two routines, this one opens no trace section and only the exception filter
    * guards it. It passes the renderer's own emoteContainer together with the view, the distance
    * and the EmoteModel held in callback.
    */
   public static final void runDrawEmote(ARunnableS7S0301000_17 runnable) {
      try {
         EmojiRenderer host = (EmojiRenderer)runnable.host;
         host.drawEmote(
            host.emoteContainer,
            (View)runnable.view,
            runnable.distance,
            (EmoteModel)runnable.callback
         );
      } catch (Throwable e) {
         if (!ExceptionFilter.isHandled(e)) {
            throw e;
         }
      }
   }

   public ARunnableS7S0301000_17(
      Object host,
      int distance,
      Object view,
      Object callback,
      int dispatchIndex
   ) {
      this.dispatchIndex = dispatchIndex;
      this.host = host;
      this.distance = distance;
      this.view = view;
      this.callback = callback;
   }

   /**
    * Here distance is the first argument, view holds an EffectNotifyInfo and callback holds a
    * FourArgCallback. A handled throwable is swallowed; any other throwable propagates and skips
    * the trace end.
    */
   public static final void runRequestExpand(ARunnableS7S0301000_17 runnable) {
      TraceLogger.begin("NewTopRightBannerWidget@7df5.requestExpand$1");

      try {
         ((NewTopRightBannerWidget)runnable.host).requestExpand(
            runnable.distance,
            (EffectNotifyInfo)runnable.view,
            (FourArgCallback)runnable.callback
         );
      } catch (Throwable e) {
         if (!ExceptionFilter.isHandled(e)) {
            throw e;
         }
      }

      TraceLogger.end("NewTopRightBannerWidget@7df5.requestExpand$1");
   }

   public static final void runStartMarquee(ARunnableS7S0301000_17 runnable) {
      TraceLogger.begin("IAnimationProcessor@b62a.startMarqueeForUnifiedEntrance$2$1");

      try {
         runnable.startMarquee();
      } catch (Throwable e) {
         if (!ExceptionFilter.isHandled(e)) {
            throw e;
         }
      }

      TraceLogger.end("IAnimationProcessor@b62a.startMarqueeForUnifiedEntrance$2$1");
   }
   public final void startMarquee() {
      // Scroll direction is reversed for right-to-left layouts
      int targetScroll = !DisplayUtils3.isRtl()
         ? ((RankEntranceHolder)this.host).topText.getScrollX() + this.distance
         : ((RankEntranceHolder)this.host).topText.getScrollX() - this.distance;
      // The start value comes from the scroll position of the view field, while the target is
      // computed from topText's scroll position.
      ValueAnimator animator = ValueAnimator.ofInt(
         ((TextView)this.view).getScrollX(), targetScroll
      );
      int scrollX = this.distance;
      RankEntranceHolder myhost = (RankEntranceHolder)this.host;
      TextView view = (TextView)this.view;
      IndexCallback5 callback = (IndexCallback5)this.callback;

      // The duration is distance divided by config.speed, scaled by 1000. For example, a distance
      // of 300 at a speed of 150 gives 2000 ms.
      animator.setDuration(
         (long)(scrollX * 1.0F / myhost.config.speed * 1000L)
      );
      // The animation starts 100 ms after start and moves at a constant rate because of the linear
      // interpolator.
      animator.setStartDelay(100L);
      animator.setInterpolator(new LinearInterpolator());
      animator.addUpdateListener(new AUListenerS252S0100000_17(view, 43));
      // MarqueeStartListener receives the distance, the IndexCallback5 and the holder, and is
      // registered for the animation's lifecycle events.
      animator.addListener(
         new MarqueeStartListener(scrollX, callback, myhost)
      );
      animator.start();
   }
   @Override
   public String toString() {
      return this.dispatchIndex + "_" + super.toString();
   }
}
