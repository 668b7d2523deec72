/*
 * Runs one of fourteen deferred UI or callback actions chosen by $t. Each action pairs the object
 * in $this$execute, cast to a type that depends on the case, with the int in $index. That int acts
 * as a progress value, list or tab position, visibility value, string resource or pending id.
 * Every body runs between matching TraceLogger begin and end calls. Most bodies rethrow a
 * Throwable unless ExceptionFilter.shouldCatch accepts it. Case 10 drops every Throwable, and
 * cases 2 and 3 have no handler. scrollPagerAndPost and showErrorToast hold the longer work for
 * cases 1 and 7.
 */
package Y;

import X.ActionKind;
import X.AutoCutTabView;
import X.AutoPickFragment;
import X.AutoPickMediaAdapter;
import X.ChooseAllFragment;
import X.CutSameTemplateView;
import X.DisplayMode6;
import X.EventReporter4;
import X.ExceptionFilter;
import X.HostActivity;
import X.LoadingDialogPresenter;
import X.LoadingStyle;
import X.MediaPager;
import X.MediaSlotHolder;
import X.ToastBuilder7;
import X.ToastHelper7;
import X.TraceLogger;
import X.ViewUtils5;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.nle.editor_jni.NLEResourceCallback;
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarChoosePhotoScene;
import com.ss.android.ugc.gamora.editorpro.bottom.panel.AudioBeatsPanelFragment;

public class ARunnableS17S0101000_7 implements Runnable {
   // Selects which body run() executes.
   public final int $t;
   public Object $this$execute;
   /**
    * Used as a position, progress value, visibility, message resource or id, depending on $t.
    */
   public int $index;

   public ARunnableS17S0101000_7(int p1, Object obj, int i) {
      this.$t = i;
      this.$this$execute = obj;
      this.$index = p1;
   }

   /**
    * Stores the activity as the target and i as $index; i1 selects the body.
    */
   public ARunnableS17S0101000_7(Activity activity, int i, SocialAvatarChoosePhotoScene scene, int i1) {
      this.$t = i1;
      this.$this$execute = activity;
      this.$index = i;
   }

   public static final void run$0(ARunnableS17S0101000_7 this$0) {
      TraceLogger.begin("AutoPickLoadingContentScene@f88d.updateProgressBar$1$1");

      try {
         ((AutoPickFragment)this$0.$this$execute).updateProgress(this$0.$index);
      } catch (Throwable e) {
         // A Throwable the filter accepts is dropped and the trace end below still runs; anything
         // else propagates and skips it.
         if (!ExceptionFilter.shouldCatch(e)) {
            throw e;
         }
      }

      TraceLogger.end("AutoPickLoadingContentScene@f88d.updateProgressBar$1$1");
   }

   public static final void run$1(ARunnableS17S0101000_7 this$0) {
      TraceLogger.begin("AutoPickLoadingContentScene@f88d.initMediaPreview$3$onPageScrollStateChanged$1");

      try {
         this$0.scrollPagerAndPost();
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldCatch(e)) {
            throw e;
         }
      }

      TraceLogger.end("AutoPickLoadingContentScene@f88d.initMediaPreview$3$onPageScrollStateChanged$1");
   }

   public static final void run$10(ARunnableS17S0101000_7 this$0) {
      TraceLogger.begin("AutoPagerController@b4d2.scheduleAutoAdvance$exec$1");

      try {
         // Moves the pager, with animation, only when it is not already on the requested page, so
         // a repeated post causes no extra scroll.
         if (((ViewPager)this$0.$this$execute).getCurrentItem() != this$0.$index) {
            ((ViewPager)this$0.$this$execute).setCurrentItem(this$0.$index, true);
         }
      } catch (Throwable e) {
      }

      TraceLogger.end("AutoPagerController@b4d2.scheduleAutoAdvance$exec$1");
   }

   public static final void run$11(ARunnableS17S0101000_7 this$0) {
      TraceLogger.begin("AutoCutNLEResourceManagerImpl@446c.fetchResource$taskId$2$onProgress$1");

      try {
         NLEResourceCallback callback = (NLEResourceCallback)this$0.$this$execute;
         // The callback may be null; in that case nothing is reported but the trace still closes.
         if (callback != null) {
            callback.onProgress(this$0.$index);
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldCatch(e)) {
            throw e;
         }
      }

      TraceLogger.end("AutoCutNLEResourceManagerImpl@446c.fetchResource$taskId$2$onProgress$1");
   }

   public static final void run$12(ARunnableS17S0101000_7 this$0) {
      TraceLogger.begin("AutoCutNLEResourceManagerImpl@446c.fetchResource$taskId$singleCallback$1$onProgress$1");

      try {
         NLEResourceCallback callback = (NLEResourceCallback)this$0.$this$execute;
         if (callback != null) {
            callback.onProgress(this$0.$index);
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldCatch(e)) {
            throw e;
         }
      }

      TraceLogger.end("AutoCutNLEResourceManagerImpl@446c.fetchResource$taskId$singleCallback$1$onProgress$1");
   }

   public static final void run$13(ARunnableS17S0101000_7 this$0) {
      TraceLogger.begin("AudioBeatsPanelFragment@7142.initView$10$1$1");

      try {
         ((AudioBeatsPanelFragment)this$0.$this$execute).getAudioBeatsPresenter().setSelectedPosition(this$0.$index);
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldCatch(e)) {
            throw e;
         }
      }

      TraceLogger.end("AudioBeatsPanelFragment@7142.initView$10$1$1");
   }

   public static final void run$2(ARunnableS17S0101000_7 this$0) {
      ChooseAllFragment this$02 = (ChooseAllFragment)this$0.$this$execute;
      int position = this$0.$index;
      TraceLogger.begin("AVMediaChooseBaseFragment@6534.showLoading$1L");
      // Loading is shown only when the fragment allows it, and prepareLoading runs before
      // loadingView is read so the field is read after that setup.
      if (this$02.loadingEnabled) {
         this$02.prepareLoading();
         View loadingView = this$02.loadingView;
         if (loadingView != null) {
            // Visibility 0 is View.VISIBLE; the show event is reported only when a loading view
            // exists, with $index passed as the position.
            ViewUtils5.setVisibility(0, loadingView);
            EventReporter4.instance
               .reportEvent(position, ActionKind.SHOW, LoadingStyle.DUAL_BALL, DisplayMode6.CLOSE_GONE, this$02.getLoggingParams());
         }
      }

      TraceLogger.end("AVMediaChooseBaseFragment@6534.showLoading$1L");
   }

   public static final void run$3(ARunnableS17S0101000_7 this$0) {
      MediaSlotHolder this$02 = (MediaSlotHolder)this$0.$this$execute;
      int visibility = this$0.$index;
      TraceLogger.begin("MvImageChooseAdapter@f1cb.refreshSelectedState$1L");
      // $index holds a View visibility value here, not a position.
      ViewUtils5.setVisibility(visibility, this$02.selectionViews);
      TraceLogger.end("MvImageChooseAdapter@f1cb.refreshSelectedState$1L");
   }

   public static final void run$4(ARunnableS17S0101000_7 this$0) {
      TraceLogger.begin("TemplateTabsContainer@15d.selectCategory$1");

      try {
         ((AutoCutTabView)this$0.$this$execute).getTemplateTabLayout().selectTab(((AutoCutTabView)this$0.$this$execute).getTemplateTabLayout().getTabAt(this$0.$index), true, false);
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldCatch(e)) {
            throw e;
         }
      }

      TraceLogger.end("TemplateTabsContainer@15d.selectCategory$1");
   }

   public static final void run$5(ARunnableS17S0101000_7 this$0) {
      TraceLogger.begin("VideoLengthChecker@b1d0.removeMusicAndShowToast$runnable$1");

      try {
         Activity activity = (Activity)this$0.$this$execute;
         CreativeToastBuilder toastConfig = new CreativeToastBuilder();
         // $index is a string resource id for the toast message.
         toastConfig.messageRes(this$0.$index);
         toastConfig.isTuxToastLegacy(true);
         ToastHelper7.showToast(activity, 3008, toastConfig);
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldCatch(e)) {
            throw e;
         }
      }

      TraceLogger.end("VideoLengthChecker@b1d0.removeMusicAndShowToast$runnable$1");
   }

   public static final void run$6(ARunnableS17S0101000_7 this$0) {
      TraceLogger.begin("VideoTemplateSlotMixedView@693d.autoScrollToCenter$1");

      try {
         RecyclerView recyclerView = ((CutSameTemplateView)this$0.$this$execute).recyclerView;
         if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(this$0.$index);
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldCatch(e)) {
            throw e;
         }
      }

      TraceLogger.end("VideoTemplateSlotMixedView@693d.autoScrollToCenter$1");
   }

   public static final void run$7(ARunnableS17S0101000_7 this$0) {
      TraceLogger.begin("SocialAvatarChoosePhotoScene@4151.showErrorPopup$2$1");

      try {
         this$0.showErrorToast();
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldCatch(e)) {
            throw e;
         }
      }

      TraceLogger.end("SocialAvatarChoosePhotoScene@4151.showErrorPopup$2$1");
   }

   public static final void run$8(ARunnableS17S0101000_7 this$0) {
      TraceLogger.begin("TTEPAbilityServiceImpl@9eb0.downloadEffectAndJumpShootPage$4$onFail$1");

      try {
         HostActivity activity = (HostActivity)this$0.$this$execute;
         CreativeToastBuilder toastConfig = new CreativeToastBuilder();
         toastConfig.messageRes(this$0.$index);
         toastConfig.isTuxToastLegacy(true);
         ToastHelper7.showToast(activity, 5009, toastConfig);
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldCatch(e)) {
            throw e;
         }
      }

      TraceLogger.end("TTEPAbilityServiceImpl@9eb0.downloadEffectAndJumpShootPage$4$onFail$1");
   }

   public static final void run$9(ARunnableS17S0101000_7 this$0) {
      TraceLogger.begin("EditGlobalLoadingComponent@be7e.showLoadingDelayed$runnable$1");

      try {
         ((LoadingDialogPresenter)this$0.$this$execute).dismissWithReason(1107);
         ((LoadingDialogPresenter)this$0.$this$execute).pendingIds.remove(Integer.valueOf(this$0.$index));
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldCatch(e)) {
            throw e;
         }
      }

      TraceLogger.end("EditGlobalLoadingComponent@be7e.showLoadingDelayed$runnable$1");
   }

   /**
    * Does nothing when the fragment has no media adapter. Otherwise it moves the pager to $index
    * only if the pager is missing or on another page, then re-reads the pager field. It posts a
    * follow-up runnable, built with variant 0 from the position, fragment and adapter, to the
    * pager through HandlerHook.viewPost. The post is skipped if the pager is null.
    */
   public final void scrollPagerAndPost() {
      AutoPickMediaAdapter mediaAdapter = ((AutoPickFragment)this.$this$execute).mediaAdapter;
      if (mediaAdapter != null) {
         MediaPager pager = ((AutoPickFragment)this.$this$execute).mediaPager;
         if (pager == null || pager.getCurrentItem() != this.$index) {
            pager = ((AutoPickFragment)this.$this$execute).mediaPager;
            if (pager != null) {
               // The pager field is read again before the move, so a null pager skips it instead
               // of failing.
               pager.moveToItem(this.$index, false);
            }
         }

         AutoPickFragment fragment = (AutoPickFragment)this.$this$execute;
         pager = fragment.mediaPager;
         if (pager != null) {
            HandlerHook.viewPost(pager, new ARunnableS13S0201000_7(this.$index, fragment, mediaAdapter, 0));
         }

      }
   }

   /**
    * Shows $index as a message resource in a toast built on the target activity, lasting 2000 ms.
    */
   public final void showErrorToast() {
      ToastBuilder7 toastBuilder = new ToastBuilder7((Activity)this.$this$execute);
      toastBuilder.setMessageRes(this.$index);
      toastBuilder.setDurationMs(2000L);
      toastBuilder.show();
   }

   @Override
   public final void run() {
      // A $t outside 0 to 13 matches no case and does nothing.
      switch (this.$t) {
         case 0:
            run$0(this);
            break;
         case 1:
            run$1(this);
            break;
         case 2:
            run$2(this);
            break;
         case 3:
            run$3(this);
            break;
         case 4:
            run$4(this);
            break;
         case 5:
            run$5(this);
            break;
         case 6:
            run$6(this);
            break;
         case 7:
            run$7(this);
            break;
         case 8:
            run$8(this);
            break;
         case 9:
            run$9(this);
            break;
         case 10:
            run$10(this);
            break;
         case 11:
            run$11(this);
            break;
         case 12:
            run$12(this);
            break;
         case 13:
            run$13(this);
      }

   }

   @Override
   public String toString() {
      // Prefixes the variant number so printed instances of different cases can be told apart.
      return this.$t + "_" + super.toString();
   }
}
