/*
 * Shows the end-of-broadcast encouragement panel as a ConstraintLayout. setData checks the data,
 * makes the view visible, reports the show and builds a settlement fragment for each achievement,
 * live-journey or LOP node into a ViewPager that has a slowed scroller and a rotating page
 * transformer. Child views are looked up lazily by id and cached in public fields, which the
 * setters can replace. complete and startProgress, the FinishEncouragePanel callbacks, drive the
 * top progress bars and move the pager to its second page. dismiss tears it all down: it logs a
 * leave event timed from shownTime, cancels animators, releases pages and audio, hides the view
 * and drops the pending hide task.
 */
package app.ui;

import Y.ARunnableS104S0100000_19;
import Y.AUListenerS259S0100000_26;
import Y.AUListenerS79S0110000_34;

import android.animation.ValueAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragment;
import com.bytedance.android.livesdk.chatroom.model.AnchorFinishEncourageData;
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorFinishEncourageBugFixABSetting;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;

public final class FinishEncourageView extends ConstraintLayout implements FinishEncouragePanel {

   public TitleTextView completeText;
   public ConstraintLayout rootView;
   public LiveIconView iconSpeaker;
   public ConstraintLayout contentContainer;
   public LoadingView6 liveBroadcastLoadingView;
   public LinearLayout topProgressBarContainer;
   public ViewPager vpContainer;
   public GlowCircleView expandingCircleView;
   public ProgressBar topLeftProgressBar;
   public ProgressBar topRightProgressBar;
   /**
    * Set once by setData. While it is non-null, later setData calls on a visible view are ignored.
    */
   public AnchorFinishEncourageData anchorData;
   /**
    * Animator for the left bar, created by startProgress. complete and dismiss cancel it.
    */
   public ValueAnimator fillAnimator;
   /**
    * Animator for the non-left case of startProgress. dismiss cancels and clears it.
    */
   public ValueAnimator fadeAnimator;
   /**
    * Only cancelled and cleared in dismiss. Nothing in this class assigns it.
    */
   public ValueAnimator progressAnimator;
   public int currentPosition;

   /**
    * Pages in feedback-node order, appended by setViewPager. dismiss releases them, then empties
    * the list.
    */
   public final ArrayList<EncourageStagePage> pages;
   public EncouragePagerAdapter pagerAdapter;

   /**
    * Uptime in milliseconds that setData subtracts to report how long the data took to arrive.
    * Nothing in this class assigns it.
    */
   public long showRequestTime;
   /**
    * Uptime captured after setData has built the pages. Zero means the panel was never shown, so
    * dismiss sends no leave event.
    */
   public long shownTime;

   /**
    * Disposed in dismiss but not set to null afterwards.
    */
   public Disposable8 subscription;

   public boolean pauseRequested;
   /**
    * Paused by pauseMusic. dismiss stops it, releases it and sets it to null.
    */
   public MediaPlayer mediaPlayer;

   /**
    * A single instance is created per view so that dismiss can remove exactly this runnable from
    * the handler.
    */
   public final ARunnableS104S0100000_19 hideTask;
   /**
    * dismiss notifies it twice: onSecondaryAction before teardown and onPrimaryAction after.
    */
   public ScannerStateListener presenter;
   public boolean dismissed;
   public boolean finished;

   public FinishEncourageView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public FinishEncourageView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.pages = new ArrayList<>();
      this.hideTask = new ARunnableS104S0100000_19(this, 9);
   }

   @Override
   public final void complete() {
      // Does nothing unless the data has multiple nodes, which matches the case where
      // setTopProgressView shows the bars. Every page gets onPageLeave, the pager scrolls to index
      // 1 whatever page it is on, and the left bar is pinned at 100.
      if (FinishEncourageUtils.hasMultipleNodes(this.anchorData)) {
         Iterator pageIterator = this.pages.iterator();
         EncourageStagePage pagesItem;
         while (pageIterator.hasNext()) {
            pagesItem = ((EncourageStagePage)pageIterator.next());
            pagesItem.onPageLeave();
         }
         ViewPager container = this.getVpContainerFromXml();
         if (container != null) {
            container.setCurrentItem(1, true);
         }
         // The fill animation is cancelled before the bar is set to 100, so the animation stops
         // first.
         if (this.fillAnimator != null) {
            this.fillAnimator.cancel();
         }
         ProgressBar progBar = this.getTopLeftProgressBarFromXml();
         if (progBar != null) {
            progBar.setProgress(100);
         }
      }
   }

   /**
    * Shows the top bar container (VISIBLE, 0) when there are multiple nodes and hides it (GONE, 8)
    * otherwise. Null data leaves it unchanged. startProgress returns early on GONE, so a
    * single-node panel never starts bar animators.
    */
   private void setTopProgressView(
      AnchorFinishEncourageData data
   ) {
      if (data == null) {
         return;
      }
      if (FinishEncourageUtils.hasMultipleNodes(data)) {

         LinearLayout topProgressBarContainer = this.getTopProgressBarContainerFromXml();

         if (topProgressBarContainer != null) {
            ViewUtils5.setVisibilityOf(0, (View)topProgressBarContainer);
            return;
         }
      } else {
         LinearLayout topProgressBarContainer2 = this.getTopProgressBarContainerFromXml();
         if (topProgressBarContainer2 != null) {
            ViewUtils5.setVisibilityOf(8, (View)topProgressBarContainer2);
         }
      }
   }

   /**
    * Walks the feedback nodes in order. It builds an EndIncentiveSettlementFragment for each
    * ACHIEVEMENT, LIVE_JOURNEY or LOP node, wired to the data, its node and this panel. Other
    * nodes add no page but still advance the index. Null data does nothing.
    */
   private void setViewPager(AnchorFinishEncourageData data) {
      EndIncentiveSettlementFragment endIncentiveFragment;
      if (data == null) {
         return;
      }
      Iterator nodeIterator = FinishEncourageUtils.getFeedbackNodes(data).iterator();
      int i = 0;
      while (nodeIterator.hasNext()) {
         Object next = nodeIterator.next();
         int nextIndex = i + 1;
         // i can only go negative after int overflow, which happens with more than
         // Integer.MAX_VALUE nodes.
         if (i < 0) {
            ListUtils9.throwIndexOverflow();
            throw null;
         }
         FinishEncourageNode node = (FinishEncourageNode)next;
         switch (node) {
            case ACHIEVEMENT:
               endIncentiveFragment = new EndIncentiveSettlementFragment();
               endIncentiveFragment.anchorData = data;
               endIncentiveFragment.node = FinishEncourageNode.ACHIEVEMENT;
               endIncentiveFragment.panel = this;
               // isFirstPage compares the node index, not the page count. With nodes [other, LOP],
               // the LOP page gets i = 1, so no page is marked first.
               endIncentiveFragment.isFirstPage = i == 0;
               this.pages.add(endIncentiveFragment);
               break;
            case LIVE_JOURNEY:
               endIncentiveFragment = new EndIncentiveSettlementFragment();
               endIncentiveFragment.anchorData = data;
               endIncentiveFragment.node = FinishEncourageNode.LIVE_JOURNEY;
               endIncentiveFragment.panel = this;
               endIncentiveFragment.isFirstPage = i == 0;
               this.pages.add(endIncentiveFragment);
               break;
            case LOP:
               endIncentiveFragment = new EndIncentiveSettlementFragment();
               endIncentiveFragment.anchorData = data;
               endIncentiveFragment.node = FinishEncourageNode.LOP;
               endIncentiveFragment.panel = this;
               endIncentiveFragment.isFirstPage = i == 0;
               this.pages.add(endIncentiveFragment);
               break;
            default:
         }

         i = nextIndex;
      }
      if (!this.pages.isEmpty()) {
         // The adapter, scroller, transformer and listener are installed only for one or two
         // pages. With three or more pages the pager is left without an adapter.
         if (this.pages.size() <= 2) {
            // If no FragmentManager is found, the pages stay in the list but nothing is attached
            // to the pager.
            FragmentManager fragmentManager = HostPageUtil.getFragmentManagerFromView((View)this, false);
            if (fragmentManager != null) {
               this.pagerAdapter = new EncouragePagerAdapter(fragmentManager, this.pages);
               SlowPageScroller scroller = new SlowPageScroller(getContext());
               // A page change animates over 200 ms.
               scroller.scrollDuration = 200;

               ViewPager vp = this.getVpContainerFromXml();
               // Swap in the slower scroller so page changes animate over the set duration
               try {
                  // Reflection on ViewPager's private field. If it fails, for example because vp
                  // is null and Field.set throws, the error is logged and the pager keeps its
                  // default scroller.
                  Field mScroller = ViewPager.class.getDeclaredField("mScroller");
                  mScroller.setAccessible(true);
                  mScroller.set(vp, scroller);
               } catch (Exception e) {
                  ViewUtils5.logException(e);
               }
               ViewPager vp2 = this.getVpContainerFromXml();
               if (vp2 != null) {
                  vp2.setAdapter(this.pagerAdapter);
               }
               ViewPager vp3 = this.getVpContainerFromXml();
               if (vp3 != null) {
                  // The screen width becomes the transformer's pivot X for pages left of centre.
                  // With false, the pager keeps its normal drawing order.
                  vp3.setPageTransformer(false, new RotatePageTransformer(DisplayUtils3.getScreenWidth()));
               }
               ViewPager vp4 = this.getVpContainerFromXml();
               if (vp4 != null) {
                  // The listener receives this view, the data and the constant 1.
                  vp4.addOnPageChangeListener(new DataListener5(this, data, 1));
               }
            }
         }
      }
   }

   /**
    * completed chooses action_type "complete" or "others" in the leave event. Teardown then runs
    * in a fixed order: log, hide the loader, notify the presenter, cancel animators, release
    * pages, dispose, notify again, hide the view and free audio, and remove the hide task.
    */
   public final void dismiss(boolean completed) {
      Iterator pageIterator = this.pages.iterator();
      // Starts true, so an empty page list counts as fully settled.
      boolean allSettled = true;
      EncourageStagePage page;
      while (pageIterator.hasNext()) {
         page = ((EncourageStagePage)pageIterator.next());
         if (!page.isSettlementDone()) {
            allSettled = false;
         }
      }

      if (shownTime != 0L) {
         AnchorFinishEncourageData data = this.anchorData;
         // Example: shown at uptime 10000 and dismissed at 12500 gives a duration of 2500 ms.
         long duration = SystemClock.uptimeMillis() - shownTime;

         String finishType = allSettled ? "finish_leave" : "unfinish_leave";

         String actionType;
         if (completed) {
            actionType = "complete";
         } else {
            actionType = "others";
         }

         EventLogBuilder event = LiveEventFactory.createEvent("livesdk_positive_feedback_page_leave");
         event.putOrgJsonObject(FinishEncourageUtils.buildFeedbackJson(data));
         event.putValue(duration, "duration");
         event.putValue(finishType, "finish_type");
         event.putValue(actionType, "action_type");
         event.send();
      }

      LoadingView6 loadingView = this.getLiveBroadcastLoadingViewFromXml();
      if (loadingView != null) {
         ViewUtils5.setViewVisibility(loadingView, 8);
      }

      if (presenter != null) {
         presenter.onSecondaryAction();
      }

      if (fillAnimator != null) {
         fillAnimator.cancel();
      }
      fillAnimator = null;

      if (fadeAnimator != null) {
         fadeAnimator.cancel();
      }
      fadeAnimator = null;

      // Pages are released only after the leave event has read isSettlementDone from them.
      Iterator releaseIterator = pages.iterator();
      while (releaseIterator.hasNext()) {
         page = ((EncourageStagePage)releaseIterator.next());
         page.release();
      }
      pages.clear();

      // Only under this AB setting is the adapter told that the shared page list is now empty.
      if (AnchorFinishEncourageBugFixABSetting.INSTANCE.isMatch()) {
         PagerAdapter pa = pagerAdapter;
         if (pa != null) {
            pa.notifyDataSetChanged();
         }
      }

      ValueAnimator ofInt = progressAnimator;
      if (ofInt != null) {
         ofInt.cancel();
      }
      progressAnimator = null;

      Disposable8 disposable8 = subscription;
      if (disposable8 != null) {
         disposable8.dispose();
      }

      if (presenter != null) {
         presenter.onPrimaryAction();
      }

      try {
         int visibility = getVisibility();
         // The old visibility is captured first so animateVisibility gets both the from and the to
         // state.
         setVisibility(8);
         VisibilityAnimator.animateVisibility(visibility, 8, (View)this);
         // pauseMusic also sets pauseRequested before the player is stopped and released.
         pauseMusic();
         if (mediaPlayer != null) {
            mediaPlayer.stop();
         }
         if (mediaPlayer != null) {
            mediaPlayer.release();
         }
         mediaPlayer = null;
         // The sound pool lives in a static holder. It is released and set to null so it is not
         // released twice, and a failure here is logged on its own.
         try {
            if (SoundPoolHolder.soundPool != null) {
               SoundPoolHolder.soundPool.release();
            }
            SoundPoolHolder.soundPool = null;
         } catch (Exception e2) {
            ViewUtils5.logException(e2);
         }

      } catch (Exception e) {
         ViewUtils5.logException(e);
      }

      // Drops the pending hide task on the view's handler. getHandler is null when
      // the view is not attached.
      Handler handler = getHandler();
      if (handler != null) {
         handler.removeCallbacks(hideTask);
      }
   }

   public final void setSpeakerIcon(boolean showUnmute) {
      // true loads the unmute asset and false the plain speaker asset, both with CENTER_CROP.
      LiveImageLoader.loadImage(getIconSpeakerFromXml(), "tiktok_live_broadcast_demand_8",
            showUnmute ? "ttlive_end_speaker_unmute.png" : "ttlive_end_speaker.png", ImageView.ScaleType.CENTER_CROP);
   }

   /**
    * Every XxxFromXml getter uses the same pattern. On first use it calls findViewById and caches
    * the result in the public field. If the id is missing, the result is null and nothing useful
    * is cached, so the lookup runs again on the next call.
    */
   public final ConstraintLayout getRootViewFromXml() {
      Object v = this.rootView;
      if (v == null) {
         v = this.findViewById(R.id.t3v);
         this.rootView = (ConstraintLayout)v;
      }
      return (ConstraintLayout)v;
   }

   public final LiveIconView getIconSpeakerFromXml() {
      Object v = this.iconSpeaker;
      if (v == null) {
         v = this.findViewById(R.id.jof);
         this.iconSpeaker = (LiveIconView)v;
      }
      return (LiveIconView)v;
   }

   public final GlowCircleView getExpandingCircleViewFromXml() {
      Object v = this.expandingCircleView;
      if (v == null) {
         v = this.findViewById(R.id.h28);
         this.expandingCircleView = (GlowCircleView)v;
      }
      return (GlowCircleView)v;
   }

   public final LoadingView6 getLiveBroadcastLoadingViewFromXml() {
      Object v = this.liveBroadcastLoadingView;
      if (v == null) {
         v = this.findViewById(R.id.mau);
         this.liveBroadcastLoadingView = (LoadingView6)v;
      }
      return (LoadingView6)v;
   }

   public final LinearLayout getTopProgressBarContainerFromXml() {
      Object v = this.topProgressBarContainer;
      if (v == null) {
         v = this.findViewById(R.id.xmw);
         this.topProgressBarContainer = (LinearLayout) v;
      }
      return (LinearLayout) v;
   }

   public final ProgressBar getTopLeftProgressBarFromXml() {
      Object v = this.topLeftProgressBar;
      if (v == null) {
         v = this.findViewById(R.id.xm6);
         this.topLeftProgressBar = (ProgressBar)v;
      }
      return (ProgressBar)v;
   }

   public final ProgressBar getTopRightProgressBarFromXml() {
      Object v = this.topRightProgressBar;
      if (v == null) {
         v = this.findViewById(R.id.xnb);
         this.topRightProgressBar = (ProgressBar)v;
      }
      return (ProgressBar)v;
   }

   public final ViewPager getVpContainerFromXml() {
      if (this.vpContainer == null) {
         this.vpContainer = (ViewPager)this.findViewById(R.id.vp_container);
      }
      return this.vpContainer;
   }

   public final ConstraintLayout getContentContainerFromXml() {
      Object v = this.contentContainer;
      if (v == null) {
         v = this.findViewById(R.id.ejo);
         this.contentContainer = (ConstraintLayout)v;
      }
      return (ConstraintLayout)v;
   }

   public final TitleTextView getCompleteTextFromXml() {
      Object v = this.completeText;
      if (v == null) {
         v = this.findViewById(R.id.ece);
         this.completeText = (TitleTextView)v;
      }
      return (TitleTextView)v;
   }

   /**
    * pauseRequested is set even when there is no player. The pause happens only while the player
    * is playing. Exceptions, such as IllegalStateException from a player in a bad state, are
    * logged and not thrown.
    */
   public final void pauseMusic() {
      try {
         this.pauseRequested = true;
         if (this.mediaPlayer != null) {
            MediaPlayer mp = this.mediaPlayer;
            if (mp.isPlaying() && this.mediaPlayer != null) {
               mp.pause();
            }
         }
      } catch (Exception e) {
         ViewUtils5.logException(e);
      }
   }

   @Override
   public final void startProgress(long durationMs, boolean leftBar, boolean inverted) {
      View v = (View)this.getTopProgressBarContainerFromXml();
      if (v != null && v.getVisibility() == 8) {
         return;
      }
      if (leftBar) {
         // A new animator replaces whatever the field held before.
         this.fillAnimator = ValueAnimator.ofInt(0, 100);

         if (this.fillAnimator != null) {
             this.fillAnimator.setDuration(durationMs);
         }
         if (this.fillAnimator != null) {
             this.fillAnimator.addUpdateListener(new AUListenerS79S0110000_34(this, inverted, 1));
         }
         if (this.fillAnimator != null) {
             this.fillAnimator.start();
         }
      } else {
         this.fadeAnimator = ValueAnimator.ofInt(0, 100);
         if (this.fadeAnimator != null) {
             this.fadeAnimator.setDuration(durationMs);
         }
         if (this.fadeAnimator != null) {
             this.fadeAnimator.addUpdateListener(new AUListenerS259S0100000_26(this, 6));
         }

         if (this.fadeAnimator != null) {
             this.fadeAnimator.start();
         }
      }
   }

   /**
    * Null data, or data with no live-journey, LOP or achievement info, dismisses the panel. A
    * visible view with no data yet is shown and built. A view that already has data ignores the
    * call. A GONE view is dismissed.
    */
   public final void setData(AnchorFinishEncourageData data) {
      if (data == null) {
         this.dismiss(false);
      } else if (data.liveJourneyInfo == null && data.lopInfo == null && data.achievementInfo == null) {
         this.dismiss(false);
      } else if (this.getVisibility() != 8) {
         if (this.anchorData != null) {
            return;
         }

         int oldVisibility = this.getVisibility();
         this.setVisibility(0);
         VisibilityAnimator.animateVisibility(oldVisibility, 0, (View)this);

         // Reports the delay since the request. Example: requested at 1000 and data at 1350 gives
         // 350 ms.
         FinishEncourageUtils.reportPageShow(data, SystemClock.uptimeMillis() - showRequestTime, 1);
         // anchorData is set before the pages are built, so a repeated setData is ignored even
         // while setViewPager is running. shownTime is set last and does not count the build time.
         this.anchorData = data;
         this.setTopProgressView(data);
         this.setViewPager(data);
         this.shownTime = SystemClock.uptimeMillis();
      } else {
         this.dismiss(false);
      }

   }

   ///////// Setters

   public final void setRootViewFromXml(ConstraintLayout layout) {
      // Every setter replaces the cached view, so its getter returns that view without a lookup.
      // Setting null makes the getter call findViewById again.
      this.rootView = layout;
   }

   public final void setIconSpeakerFromXml(LiveIconView view) {
      this.iconSpeaker = view;
   }

   public final void setExpandingCircleViewFromXml(GlowCircleView view) {
      this.expandingCircleView = view;
   }

   public final void setLiveBroadcastLoadingViewFromXml(LoadingView6 view) {
      this.liveBroadcastLoadingView = view;
   }

   public final void setTopProgressBarContainerFromXml(LinearLayout layout) {
      this.topProgressBarContainer = layout;
   }

   public final void setTopLeftProgressBarFromXml(ProgressBar bar) {
      this.topLeftProgressBar = bar;
   }

   public final void setTopRightProgressBarFromXml(ProgressBar bar) {
      this.topRightProgressBar = bar;
   }

   public final void setVpContainerFromXml(ViewPager pager) {
      this.vpContainer = pager;
   }

   public final void setContentContainerFromXml(ConstraintLayout layout) {
      this.contentContainer = layout;
   }

   public final void setCompleteTextFromXml(TitleTextView textView) {
      this.completeText = textView;
   }

}
