/*
 * Bundles Function0 bodies that are selected by $t and run over a captured l0; these bodies mostly
 * act on feed panels, profile fragments and settings screens and return null or Unit. The actions
 * include binding panel content, refreshing a pager, reporting page enters, and subscribing panel
 * observers to cached data streams. They also include a share-return flow that may show an
 * authorization popup or an exit event before it stops the notice service. Two bodies instead
 * report whether any item in a list passes the shared aweme checker. l0 must match the type that
 * the chosen tag's body casts it to.
 */
package Y;

import app.ui.AwemePage;
import app.ui.BroadcastConfig;
import app.ui.CommentDiggChecker;
import app.ui.ComponentCostReporter;
import app.ui.ExitEventParams;
import app.ui.FeedFetchModel;
import app.ui.FeedServices;
import app.ui.FragmentTracker;
import app.ui.LiveDataCacheHolder;
import app.ui.LivePageEnterConfig;
import app.ui.LogConfig;
import app.ui.ProfileEntranceIds;
import app.ui.StringBuilderUtils;
import app.ui.TextViewStyles;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel;
import com.ss.android.ugc.aweme.feed.panel.FullFeedFragmentPanel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.notice.api.services.INoticeService;
import com.ss.android.ugc.aweme.service.proactive.IProactiveTriggersService;
import com.ss.android.ugc.aweme.setting.I18nSettingManageMyAccountActivity;
import com.ss.android.ugc.aweme.ui.layout.AsyncInflaterCacheCheckRunnable;
import com.ss.android.ugc.aweme.unifiedauthapi.experiment.ChannelsAuthRefactorExp;
import com.ss.android.ugc.aweme.unifiedauthapi.experiment.GuideOutPushUGNewExp;
import com.ss.android.ugc.aweme.unifiedauthapi.model.PopupInstanceConfig;
import com.ss.android.ugc.aweme.unifiedauthapi.model.UnifiedAuthPopupConfig;
import com.ss.android.ugc.aweme.unifiedauthapi.push.IUniAuthGuidePopupApi;
import com.ss.android.ugc.profile.business.feed.CollectProfileListFragment;
import com.ss.android.ugc.profile.platform.base.assemble.other.UserProfileInfoAssem;
import com.ss.android.ugc.profile.platform.framework.aweme.profile.tab.profiletab.ProfileBaseAwemeListFragment;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AObjectS374S0100000_12 implements Function0 {
   /**
    * Chosen at construction and never changed, so one instance always runs the same body.
    */
   public final int $t;
   /**
    * Public and non-final; each body casts and reads it at the moment invoke() runs.
    */
   public Object l0;

   /**
    * Both switch arms assign the panel identically, so the stored l0 is the same for every tag and
    * the result matches the Object constructor.
    */
   public AObjectS374S0100000_12(FullFeedFragmentPanel l0, int i) {
      this.$t = i;
      switch(i) {
      case 5:
      case 6:
         this.l0 = l0;
         return;
      default:
         this.l0 = l0;
         return;
      }
   }

   public AObjectS374S0100000_12(Object obj, int i) {
      this.$t = i;
      this.l0 = obj;
   }

   // Runs the lambda body selected by $t.
   @Override
   public final Object invoke() {
      switch(this.$t) {
      case 0:
         return invoke$0(this);
      case 1:
         return invoke$1(this);
      case 2:
         return invoke$2(this);
      case 3:
         return invoke$3(this);
      case 4:
         return invoke$4(this);
      case 5:
         return invoke$5(this);
      case 6:
         return invoke$6(this);
      case 7:
         return invoke$7(this);
      case 8:
         return invoke$8(this);
      case 9:
         return invoke$9(this);
      case 10:
         return invoke$10(this);
      case 11:
         return invoke$11(this);
      case 12:
         return invoke$12(this);
      case 13:
         return invoke$13(this);
      default:
         // Tags outside 0 to 13 return null without running any body.
         return null;
      }
   }

   public static final Object invoke$0(AObjectS374S0100000_12 s) {
      DetailFragmentPanel panel = (DetailFragmentPanel)s.l0;
      // With async inflation on, binding waits until the check runnable is ready and then happens
      // through the runnable tagged 47; if that runnable is null, nothing is bound on this path.
      // Otherwise the panel's current content data is bound at once.
      if (panel.isAsyncInflateEnabled()) {
         AsyncInflaterCacheCheckRunnable checkRunnable = panel.asyncInflaterCheckRunnable;
         if (checkRunnable != null) {
            checkRunnable.runWhenReady(new ARunnableS97S0100000_12(panel, 47));
         }
      } else {
         panel.bindContent(panel.getContentData());
      }

      return null;
   }

   public static final Object invoke$1(AObjectS374S0100000_12 s) {
      ((CollectProfileListFragment)s.l0).handlePendingInitRefreshIfActive();
      return Unit.INSTANCE;
   }

   public static final Object invoke$2(AObjectS374S0100000_12 s) {
      return UserProfileInfoAssem.setUpObservers((UserProfileInfoAssem)s.l0);
   }

   public static final Object invoke$3(AObjectS374S0100000_12 s) {
      ((Runnable)s.l0).run();
      return Unit.INSTANCE;
   }

   public static final Object invoke$4(AObjectS374S0100000_12 s) {
      PagerAdapter adapter = ((BaseListFragmentPanel)s.l0).pagerAdapter;
      // With no adapter there is nothing to refresh; otherwise the pager is told that its data
      // changed so it can rebuild its pages.
      if (adapter != null) {
         adapter.notifyDataSetChanged();
      }

      return null;
   }

   public static final Object invoke$5(AObjectS374S0100000_12 s) {
      FullFeedFragmentPanel panel = (FullFeedFragmentPanel)s.l0;
      panel.getClass();
      // Reports an enter for the panel's fragment and event type, passing false as the third
      // argument.
      FragmentTracker.instance.reportEnter(panel.getFragment(), panel.getEventType(), false);
      return null;
   }

   public static final Object invoke$6(AObjectS374S0100000_12 s) {
      FullFeedFragmentPanel panel = (FullFeedFragmentPanel)s.l0;
      panel.getClass();
      // This service is fetched once and reused below; stopNoticeService on it runs on every path
      // at the end, whether or not any prompt was shown.
      INoticeService noticeService = ServiceManager.get().getService(INoticeService.class);
      // The share-return prompt is considered only when the proactive-trigger service answers
      // false to shouldShow(false).
      if (!ServiceManager.get().getService(IProactiveTriggersService.class).shouldShow(false)) {
         int logLevel = LogConfig.logLevel;
         StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("onResume(hasShared: ")
               .append(ServiceManager.get().getService(INoticeService.class).isNoticeLocked()).append(")"));
         // The lock state gates both prompt branches below; when it is false, control goes
         // straight to stopping the service.
         if (ServiceManager.get().getService(INoticeService.class).isNoticeLocked()) {
            boolean enabled = ChannelsAuthRefactorExp.INSTANCE.enabled();
            String trigger = "share_video";
            // Under the experiment, the scene and trigger depend on the notice tab. If it is
            // requesting, the scene is share_out_app_back_video and the trigger is share_video;
            // otherwise they are share_out_app_back_profile and share_profile.
            if (enabled) {
               String sceneId;
               if (noticeService.isNoticeTabRequesting()) {
                  sceneId = "share_out_app_back_video";
               } else {
                  sceneId = "share_out_app_back_profile";
                  trigger = "share_profile";
               }

               // Fills the popup config for share_out_app_back in place with scene status, scene
               // id, enter-from, trigger, avatar schema and trigger id before the config is shown.
               UnifiedAuthPopupConfig config = ServiceManager.get().getService(IUniAuthGuidePopupApi.class).getPopupConfig("share_out_app_back");
               config.setSceneStatus(0);
               config.setSceneId(sceneId);
               config.setEnterFrom(panel.buildEnterFrom(true));
               config.setTrigger(trigger);
               config.setAvatar(noticeService.getNoticeSchema());
               config.setPopupTriggerId("ug_338_follow_feed");
               List<PopupInstanceConfig> popupInstances = config.getPopupInstances();
               // Only the first popup instance is adjusted, and only when the list is non-null and
               // non-empty; it gets combination type 1 and login-status check 0.
               if (popupInstances != null && popupInstances.size() > 0) {
                  PopupInstanceConfig instanceConfig = ListProtector.get(popupInstances, 0);
                  instanceConfig.setPopupCombinationType(1);
                  instanceConfig.getPopupFiltersConfig().setLoginStatusCheck(0);
               }

               Activity activity = panel.activity;
               // Without an activity, the config is still filled but no popup is shown.
               if (activity != null) {
                  ServiceManager.get().getService(IUniAuthGuidePopupApi.class).showPopup(activity, null, config);
               }
            } else if (!CommentDiggChecker.check(panel.getContext()) && (Boolean)GuideOutPushUGNewExp.enabled.getValue()) {
               // Uses the same trigger choice as the experiment branch: share_video when the tab
               // is requesting, share_profile otherwise.
               String exitTrigger = !noticeService.isNoticeTabRequesting() ? "share_profile" : trigger;
               ExitEventParams params = new ExitEventParams("normal", panel.buildEnterFrom(true), "", exitTrigger, noticeService.getNoticeSchema(), "bottom", 0L, 0L, "", null, null, "");
               noticeService.showExitEvent(panel.activity, params);
            }
         }
      }

      noticeService.stopNoticeService();
      return null;
   }

   public static final Object invoke$7(AObjectS374S0100000_12 s) {
      // Each stream is subscribed only when its threshold is zero or more; a negative value leaves
      // the panel unsubscribed from that stream. observeForever registers without a lifecycle
      // owner, so the observer stays attached until it is explicitly removed.
      if (((Number)LivePageEnterConfig.threshold.getValue()).intValue() >= 0) {
         LiveDataCacheHolder.INSTANCE.getLiveData("LivePageEnter").observeForever(((FullFeedFragmentPanel)s.l0).liveEnterObserver);
      }

      if (((Number)BroadcastConfig.threshold.getValue()).intValue() >= 0) {
         LiveDataCacheHolder.INSTANCE.getLiveData("LiveBroadcastPageEnter").observeForever(((FullFeedFragmentPanel)s.l0).liveBroadcastObserver);
      }

      return null;
   }

   public static final Object invoke$8(AObjectS374S0100000_12 s) {
      I18nSettingManageMyAccountActivity activity = (I18nSettingManageMyAccountActivity)s.l0;
      String pageId = I18nSettingManageMyAccountActivity._pnsPageId;
      // Refreshes the switch-account items on the settings screen, passing true.
      activity.updateSwitchAccountItems(true);
      return Unit.INSTANCE;
   }

   public static final Object invoke$9(AObjectS374S0100000_12 s) {
      return TextViewStyles.applyDefaultTextColor((TextView)s.l0);
   }

   public static final Object invoke$10(AObjectS374S0100000_12 s) {
      RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder)s.l0;
      // Posts the runnable tagged 81 to the item view, so it runs later on the UI thread rather
      // than inside this call.
      HandlerHook.viewPost(holder.itemView, new ARunnableS106S0100000_21(holder, 81));
      return Unit.INSTANCE;
   }

   // True if any item passes the aweme checker.
   public static final Object invoke$11(AObjectS374S0100000_12 s) {
      List<Aweme> items = ((FeedFetchModel)s.l0).getItems();
      boolean result;
      // A null or empty list gives false; otherwise items are scanned in order and the method
      // returns true at the first match, or false once the iterator runs out. Example: for [a, b]
      // where only b matches, a fails the while test, b passes, and the result is true.
      if (items != null && !items.isEmpty()) {
         Iterator<Aweme> iterator = items.iterator();
         Aweme aweme;
         do {
            if (!iterator.hasNext()) {
               boolean noneMatched = false;
               return noneMatched;
            }
            aweme = iterator.next();
         } while (!FeedServices.instance.getAwemeChecker().matches(aweme));
         result = true;
         return result;
      }

      result = false;
      return result;
   }

   public static final Object invoke$12(AObjectS374S0100000_12 s) {
      // isSelf is a boxed Boolean and is passed on as is, possibly null, together with the user
      // ids and enterFrom, to the cost report under the profile entrance id.
      Boolean isSelf = ((ProfileBaseAwemeListFragment)s.l0).isSelf;
      ProfileBaseAwemeListFragment fragment = (ProfileBaseAwemeListFragment)s.l0;
      String userId = fragment.userId;
      String secUserId = fragment.secUserId;
      ComponentCostReporter.report(ProfileEntranceIds.profileEntrance, userId, isSelf, ((ProfileBaseAwemeListFragment)s.l0).enterFrom, secUserId);
      return Unit.INSTANCE;
   }

   // True if any aweme in the page passes the aweme checker.
   public static final Object invoke$13(AObjectS374S0100000_12 s) {
      List<Aweme> awemes = ((AwemePage)s.l0).awemes;
      boolean result;
      // Same scan as the previous body: null or empty gives false, and otherwise the result is
      // true at the first aweme the checker accepts.
      if (awemes != null && !awemes.isEmpty()) {
         Iterator<Aweme> iterator = awemes.iterator();
         Aweme aweme;
         do {
            if (!iterator.hasNext()) {
               boolean noneMatched = false;
               return noneMatched;
            }
            aweme = iterator.next();
         } while (!FeedServices.instance.getAwemeChecker().matches(aweme));
         result = true;
         return result;
      }

      result = false;
      return result;
   }
}
