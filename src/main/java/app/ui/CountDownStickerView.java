/*
 * Sticker view that renders a live countdown through a swappable CountDownPresenter. bindState
 * installs a CountDownPanel fed by an observable model and a lifecycle owner. bindStruct instead
 * installs a CountDownStickerHolder driven by an InteractStickerStruct; it starts a
 * once-per-second ticker while the end time is still ahead and wires clicks in interact mode. The
 * two accessors reach into the presenter only when it is a CountDownPanel.
 */
package app.ui;

import lambdas.ClickListenerWithArgs;
import lambdas.TickRunnable;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.sticker.data.CountDownStickerStruct;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.live.LiveCountDownStickerModel;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class CountDownStickerView extends StickerView<LiveCountDownStickerModel> {
   /**
    * Set by bindState or bindStruct. destroy calls it with no check, so one of those must run
    * before destroy.
    */
   public CountDownPresenter presenter;
   public ObservableState3<LiveCountDownStickerModel> stateProvider;
   public LifecycleOwner lifecycleOwner;

   public CountDownStickerView(StickerHost host, StickerLayerConfig config) {
      super(0, host, null, config);
   }

   public CountDownStickerView(Context context) {
      super(0, 8, context, null);
   }

   /**
    * The state and owner are stored first because the presenter is bound with these fields at the
    * end.
    */
   public final void bindState(LifecycleOwner owner, ObservableState3 state) {
      this.stateProvider = state;
      this.lifecycleOwner = owner;
      CountDownPanel panel = new CountDownPanel(this.getContext());
      this.presenter = panel;
      panel.attach(this);
      // Gravity 17 is Gravity.CENTER. It is applied only when the layout params are FrameLayout
      // params; other layouts keep their placement.
      ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
      if (layoutParams instanceof FrameLayout.LayoutParams) {
         ((FrameLayout.LayoutParams)layoutParams).gravity = 17;
      }

      this.presenter.bindState(this.stateProvider, this, this.lifecycleOwner);
   }

   @Override
   public void bindStruct(InteractStickerStruct struct, StickerModel model) {
      this.struct = struct;
      // The holder replaces the presenter even when the model is not a LiveCountDownStickerModel.
      // In that case nothing is attached, filled or scheduled.
      CountDownStickerHolder holder = new CountDownStickerHolder(this.getContext(), this.getInteractStickerContainerCommonParam());
      this.presenter = holder;
      if (model instanceof LiveCountDownStickerModel) {
         holder.attach(this);
         ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
         if (layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams)layoutParams).gravity = 17;
         }

         CountDownStickerHolder stickerHolder = (CountDownStickerHolder)this.presenter;
         // A missing countdown struct is replaced by a placeholder. It expires at a fixed moment
         // in the default time zone, stored in seconds, and is not subscribed, with a subscriber
         // count of 500 and empty title and expired text.
         if ((stickerHolder.countDownStruct = struct.getCountDownStickerStruct()) == null) {
            stickerHolder.countDownStruct = new CountDownStickerStruct(null, 0L, 0L, Boolean.FALSE, "", "", "");
            // set() leaves the current milliseconds in place, and the division by 1000 below
            // truncates them away.
            Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
            calendar.set(2020, 11, 6, 19, 1, 1);
            CountDownStickerStruct expiredTimeStruct = stickerHolder.countDownStruct;
            if (expiredTimeStruct != null) {
               expiredTimeStruct.setExpiredTime(calendar.getTimeInMillis() / 1000);
            }

            CountDownStickerStruct subscribeStruct = stickerHolder.countDownStruct;
            if (subscribeStruct != null) {
               subscribeStruct.setSubscribe(Boolean.FALSE);
            }

            CountDownStickerStruct subscribeNumStruct = stickerHolder.countDownStruct;
            if (subscribeNumStruct != null) {
               subscribeNumStruct.setSubscribeNum(500L);
            }

            CountDownStickerStruct titleStruct = stickerHolder.countDownStruct;
            if (titleStruct != null) {
               titleStruct.setTitle("");
            }

            CountDownStickerStruct expiredTextStruct = stickerHolder.countDownStruct;
            if (expiredTextStruct != null) {
               expiredTextStruct.setTextAlreadyExpired("");
            }
         }

         CountDownStickerHolder countDownHolder = (CountDownStickerHolder)this.presenter;
         CountDownStickerStruct countDownStruct = countDownHolder.countDownStruct;
         if (countDownStruct != null) {
            TextView titleText = countDownHolder.titleText;
            if (titleText != null) {
               titleText.setText(countDownStruct.getTitle());
            }

            // Ticking starts only while now is not after getMillSecond(). A null struct compares
            // against 0, so no task is scheduled.
            long now = System.currentTimeMillis();
            CountDownStickerStruct currentStruct = countDownHolder.countDownStruct;
            if (now <= (currentStruct != null ? currentStruct.getMillSecond() : 0L)) {
               // Refreshes once right away. The scheduled task then runs with no initial delay and
               // repeats every second.
               countDownHolder.refreshCountDown();
               // The executor is fetched lazily and then reused. If none is available,
               // countDownTask stays null and only the single refresh above happens.
               if (countDownHolder.scheduler == null) {
                  countDownHolder.scheduler = ExecutorHolder11.getScheduledExecutor();
               }

               ScheduledExecutorService scheduler = countDownHolder.scheduler;
               countDownHolder.countDownTask = scheduler != null
                     ? scheduler.scheduleAtFixedRate(new TickRunnable(countDownHolder, 3), 0L, 1L, TimeUnit.SECONDS)
                     : null;
            }

            StickerLayerConfig config = countDownHolder.config;
            // A null config reads as a null mode, so click handling is bound only in
            // EditMode5.INTERACT.
            if ((config != null ? config.mode : null) == EditMode5.INTERACT) {
               LinearLayout rootLayout = countDownHolder.rootLayout;
               ViewUtils5.bindClick(rootLayout, new ClickListenerWithArgs(countDownHolder, struct, 2));
            }
         }

         // postInvalidate asks for a redraw and may be called from any thread.
         this.postInvalidate();
      }
   }

   @Override
   public void destroy() {
      this.presenter.destroy();
   }

   /**
    * Returns null unless the presenter is a CountDownPanel, that is, after bindState rather than
    * bindStruct.
    */
   public final LiveTitleEditText getEdLiveTitle() {
      CountDownPresenter current = this.presenter;
      if (current instanceof CountDownPanel) {
         return ((CountDownPanel)current).getTitleEditText();
      }

      return null;
   }

   /**
    * Likewise returns null when the presenter is not a CountDownPanel or its countdown view is
    * unset.
    */
   public final LiveCountDownView getLlCountDown() {
      CountDownPresenter current = this.presenter;
      if (current instanceof CountDownPanel) {
         LiveCountDownView countDownView = ((CountDownPanel)current).countDownView;
         if (countDownView != null) {
            return countDownView;
         }
      }

      return null;
   }
}
