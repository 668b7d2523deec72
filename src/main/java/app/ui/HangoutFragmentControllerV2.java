/*
 * Coordinates a live-room page host (an activity or fragment behind TopLiveHost) with an optional
 * row of top tabs that switch between the room and a second hangout page. The host forwards its
 * lifecycle, intent, key, back-press and activity-result callbacks here, passing its own default
 * behavior as a Runnable or consumer that each method invokes at a fixed point. The current room's
 * EnterRoomConfig lives in the session held by RoomConfigHolderProvider.holder. onPreCreate can
 * restore that session from a saved bundle, and onCreate and onNewIntent stamp the room id and
 * start times into it and hand it to the container chosen in the constructor. enterRoomAt then
 * creates, swaps or removes the room fragment as tabs change, onFinish picks where the user is
 * routed on exit, and onDestroy unregisters what the earlier steps set up and resets shared caches
 * and state.
 */
package app.ui;

import app.callbacks.ConfigChangeAction;
import app.callbacks.DataChannelAction;
import app.callbacks.DelayedRunnable;
import app.callbacks.OnceRunnable;
import app.callbacks.PageRunnable;
import app.callbacks.SkyLightCloseAction;
import app.callbacks.TimeoutRunnable;
import app.callbacks.ViewActionCallback;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.android.btm.api.BtmSDK;
import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.android.feed.api.ILiveFeedApiService;
import com.bytedance.android.feed.api.LiveRoomPageChangeEvent;
import com.bytedance.android.feed.api.TopLiveClearModelChannel;
import com.bytedance.android.feed.api.TopLiveSkylightVisibilityChannel;
import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.RoomStatus;
import com.bytedance.android.live.browser.IHybridContainerManageService;
import com.bytedance.android.live.browser.ILiveSparkService;
import com.bytedance.android.live.livepullstream.api.IPullStreamService;
import com.bytedance.android.live.room.LiveCloseWidgetLoadEvent;
import com.bytedance.android.livesdk.comp.api.logger.service.ILoggerService;
import com.bytedance.android.livesdk.dataChannel.TopTabPageShowEvent;
import com.bytedance.android.livesdk.internal.Live;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastPictureMemOpt;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveInflaterHookSetting;
import com.bytedance.android.livesdk.livesetting.feed.BottomLiveTabPerfOpt;
import com.bytedance.android.livesdk.livesetting.feed.LiveForuTopLivesEnterOptSetting;
import com.bytedance.android.livesdk.livesetting.feed.LiveInfeedSkylightEntranceSetting;
import com.bytedance.android.livesdk.livesetting.feed.LiveInfeedTopliveTabEntranceSetting;
import com.bytedance.android.livesdk.livesetting.feed.TopliveInnerFeedBackgroundSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.DefaultLandingHangoutPreloadOptSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkRoomFragPerfOptSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestCentralizedEntranceStyleSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestTopLiveIterationPhase1Setting;
import com.bytedance.android.livesdk.livesetting.linkmic.TiktokLiveTopLiveArchitectureOptSetting;
import com.bytedance.android.livesdk.livesetting.other.AppLogFlushOptSetting;
import com.bytedance.android.livesdk.livesetting.other.LiveToolbarReuseOptimizeSetting;
import com.bytedance.android.livesdk.livesetting.performance.LiveInteractViewAsyncOpt;
import com.bytedance.android.livesdk.livesetting.performance.LiveLayoutPreloadThreadPriority;
import com.bytedance.android.livesdk.livesetting.performance.LivePlayActivityLeaksOptSetting;
import com.bytedance.android.livesdk.livesetting.performance.LiveTopTabSwitch;
import com.bytedance.android.livesdk.livesetting.performance.LiveViewTreeOptSetting;
import com.bytedance.android.livesdk.livesetting.performance.degrade.LiveWatchPreloadSettings;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveActivityRebuildOptSetting;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveCadSmoothExitSetting;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveDedupOptExp;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveNotSaveFragmentsSetting;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveRoomBackLiveCardFix;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveRoomBackLiveCardOpt;
import com.bytedance.android.livesdk.livesetting.watchlive.TopLiveLoadingAnimTypeSetting;
import com.bytedance.android.livesdk.livesetting.watchlive.TopLiveNewLoadingStyleBackgroundSetting;
import com.bytedance.android.livesdk.pad.IPadMultiScreenService;
import com.bytedance.android.livesdk.watch.IWatchLiveService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.IHostAction;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.android.livesdkapi.host.IHostFrescoHelper;
import com.bytedance.android.livesdkapi.host.IHostWatch;
import com.bytedance.android.livesdkapi.host.user.IHostPad;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.android.livesdkapi.session.EnterRoomLinkSession;
import com.bytedance.android.livesdkapi.session.Event;
import com.bytedance.android.performanhtune.IPTFService;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.common.jato.JatoXL;
import com.bytedance.ies.sdk.datachannel.BaseDataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.ies.sdk.widgets.recycleelement.RecycleLayeredElementManger;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.bytedance.router.monitor.RouterPageMonitor;
import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.app.IAwemeApplicationService;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.live.ILiveHostOuterService;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.aweme.live.ISearchCardLiveService;
import com.ss.android.ugc.aweme.live.LivePlayActivity;
import com.ss.android.ugc.aweme.live.LivePlayActivityObserver;
import com.ss.android.ugc.aweme.live.LivePlayRootFragment;
import com.ss.android.ugc.aweme.utils.ActivityStack;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import webcast.api.feed.LiveTab;

/**
 * Both host interfaces are served by one mutable object. Several callback objects built below
 * receive this instance together with an integer selector, so its public fields are reachable from
 * them as well as from the lifecycle methods.
 */
public final class HangoutFragmentControllerV2 implements PageHost3, LiveRoomHost2 {
  public static final String TAG = HangoutFragmentControllerV2.class.getName();
  /**
   * Static, so one value is shared by every instance. onNewIntent and onCreate copy it into the
   * config's enterRoomStarTime, and into enterRoomStarTimeReal while that field is still 0.
   */
  public static long enterRoomStartTime = 0L;
  /**
   * Static start mark that onPreCreate passes to EventTracker8 under
   * "live_activity_begin_to_super".
   */
  public static long lifecycleStartTime = 0L;
  /**
   * Filled lazily by getAppConfig with double-checked locking; volatile makes a reference written
   * under the lock visible to threads that read it without taking the lock.
   */
  public static volatile LiveAppConfig sInstance = null;
  /**
   * Holds a listener given to setVisibilityChangeListener before the top tab view exists;
   * setupTopTabs attaches it to that view once the view is found.
   */
  public HostScrollCallback scrollListener;
  /**
   * Copied from the config in onCreate. onFinish looks at current_room_id and has_page_slide only
   * when this is non-null.
   */
  public Rect enterSourcePosition;
  /**
   * Current room controller, null until createFragment, enterRoomAt or onResume creates one. Each
   * new controller is bound to the host right after creation, and most readers null-check this
   * field.
   */
  public LiveRoomController roomPageFragment;
  public LiveDrawer liveDrawer;
  /**
   * Set by setTopTabSwitcher or looked up by initDrawer. enterRoomAt passes it the selected tab
   * position only when it is non-null.
   */
  public HangoutContainerView topTabSwitcher;
  public LiveTabContainer skylightView;
  public TabLayout6 topLiveTabLayout;
  public LiveTopTabIconView tabBarView;
  public VisibilityAwareFrameLayout topTabVisibilityView;
  /**
   * Cached wrapper that getParam hands out for "layout_inflater", so every later request gets the
   * same object.
   */
  public CustomLayoutInflater layoutInflaterHook;
  /**
   * Exists only after showLoadingIfNeeded builds it for room id -3. onNewIntent and handlePause
   * can set it back to null, and most methods here null-check it first.
   */
  public TopLiveLoadingController loadingOverlay;
  /**
   * Config most recently passed to initTopLiveTab after the tabs were already built, with the
   * phase-1 setting on; onDestroy clears it.
   */
  public EnterRoomConfig pendingEnterConfig;
  /**
   * Built once from a fixed prefix and this object's hash code, so the preload started in onCreate
   * and the cancel in onDestroy use the same scene key.
   */
  public final String sceneId =
      StringBuilderPool.release(
          StringBuilderPool.acquire().append("scene_live_LivePlayActivity").append(hashCode()));
  public boolean fromPush = false;
  /**
   * Supplies the landing tab position, neighbor-room configs for re-entering tab 0, storage for
   * the room when tab 0 is left, and the room count for back-press reporting.
   */
  public final LiveTopTabHelper sessionState = new LiveTopTabHelper();
  /**
   * Set once by the first full initTopLiveTab run. Afterwards that method either returns at once
   * or only reselects the landing tab.
   */
  public boolean tabInitialized = false;
  /**
   * Set when onNewIntent silently moves the tabs back to 0. While it is true, enterRoomAt keeps
   * the current session, skips the clear-model post and, with LiveSdkRoomFragPerfOptSetting on,
   * builds no new room. initTopLiveTab clears it when it selects a landing tab.
   */
  public boolean isHangoutSwitch = false;
  /**
   * True until the first enterRoomAt(0) or clearFirstEnterRoom. The first entry builds the room
   * from pendingRoomConfig; later ones prefer a neighbor room from sessionState.
   */
  public boolean firstEnterRoom = true;
  public boolean pageVisible = true;
  /**
   * Landing tab recorded by setupTopTabs. With LiveSdkRoomFragPerfOptSetting on, the first
   * enterRoomAt(0) builds a room fragment only when this is 1.
   */
  public int landingTabPosition = 0;
  public boolean tabZeroSelected = false;
  public boolean skipTopLiveFragment = false;
  public boolean enterPreviewSmooth = false;
  /**
   * True when the config carries a live preview entrance; onFinish posts its smooth-exit event
   * only when this is set.
   */
  public boolean hasLivePreviewEntrance = false;
  public ActivityResultCallback activityResultListener = null;
  /**
   * Read together with landingPage only when the state says from_push, so other launches keep
   * false and -1. onFinish uses both to route a push launch back to a main tab.
   */
  public boolean fromPushFlag = false;
  public int landingPage = -1;
  /**
   * Read on every onPreCreate. A value of 1 while the drawer is open makes onFinish bring the task
   * forward and open the home tab.
   */
  public int followStatus = -1;
  /**
   * Resolved in onPreCreate, where a saved value can win, and replaced at the end of onNewIntent.
   * onCreate, showLoadingIfNeeded, findPage's callers and handleBackPressed branch on it.
   */
  public long roomId = 0L;
  /**
   * Bound to the looper of the thread that constructs this object. The delayed runnables posted by
   * onCreate and initTopLiveTab go through it, and onDestroy removes all of them.
   */
  public final BPEAHandler uiHandler = new BPEAHandler(Looper.myLooper());
  /**
   * handleActivityResult consults these in insertion order until one reports the result as
   * handled.
   */
  public final List<ActivityResultHandler> activityResultListeners = new ArrayList<>();
  /**
   * Ordered list. onKeyEvent stops at the first listener that returns true, and
   * addKeyEventListenerFirst puts a listener ahead of the rest.
   */
  public final ArrayList<KeyEventListener> keyDownListeners = new ArrayList<>();
  public boolean hasTopTabContent = false;
  public final HangoutBackPressHandler backPressHandler = new HangoutBackPressHandler(this);
  /**
   * Added as a key listener on every onResume and removed on every onPause.
   */
  public final LifecycleTask2 lifecycleTask = new LifecycleTask2();
  /**
   * Registered for picture-in-picture changes in onCreate and removed in onDestroy. The same
   * instance is used for both calls, so the removal matches the registration.
   */
  public final ActionConsumer2 pipModeListener = new ActionConsumer2(this, 19);
  /**
   * Posted by onCreate after a delay of 0 to 60 seconds taken from FullFeedLiveDataA.delaySeconds.
   */
  public final TimeoutRunnable delayedRunnable = new TimeoutRunnable(3);
  /**
   * Posted 2000 ms after initTopLiveTab builds the tabs.
   */
  public final PageRunnable deferredRunnable = new PageRunnable(this, 183);
  /**
   * Config used when tab 0 is entered. onCreate sets it for any room id other than -3, while
   * onNewIntent fills it only while it is still null.
   */
  public EnterRoomConfig pendingRoomConfig = null;
  /**
   * -1 means not yet known. findPage caches the first answer from its finder, and setTargetRequest
   * overwrites it.
   */
  public int landingPosition = -1;
  /**
   * Becomes true once setupTopTabs selects tab 1 under the alignOnline setting. From then on
   * resolveLandingTabPosition stops mapping landing tab 1 to 0.
   */
  public boolean alignedLandingDone = false;
  public final TopLiveHost<?> host;
  /**
   * Fixed by the constructor as either a TopLiveSkylightPage or a TabPagerManager. onCreate and
   * createContentView treat the latter as having top tab content.
   */
  public final TopLiveContainer container;

  /**
   * Reads enterFromMerge and enterMethod from the current session, so
   * RoomConfigHolderProvider.holder must already hold a session with rooms data. Every registered
   * TabProvider that matches both values is kept. Zero or one match gives a TopLiveSkylightPage;
   * two or more give a TabPagerManager over the matches in registry order. For example, with three
   * providers of which two match "push" and "tap", the pager receives those two.
   */
  public HangoutFragmentControllerV2(TopLiveHost<?> input) {
    this.host = input;
    EnterRoomConfig.RoomsData roomsData =
        RoomConfigHolderProvider.holder.getSession().mEnterRoomConfig.mRoomsData;
    String fromMerge = roomsData.enterFromMerge;
    String enterMethod = roomsData.enterMethod;
    List<TabProvider> matchingProviders = new ArrayList<>();
    for (TabProvider provider : TabProviderRegistry.PROVIDERS) {
      if (provider.matches(fromMerge, enterMethod)) {
        matchingProviders.add(provider);
      }
    }
    if (matchingProviders.isEmpty() || matchingProviders.size() <= 1) {
      this.container = (TopLiveContainer) new TopLiveSkylightPage(input, this);
    } else {
      this.container = (TopLiveContainer) new TabPagerManager(input, matchingProviders, this);
    }
  }

  /**
   * The first call takes the class lock and stores LiveAppConfig.defaultConfig; later calls see
   * the non-null volatile field and return without locking. The second null check inside the lock
   * keeps two racing first callers from both assigning.
   */
  public static StringEventListener getAppConfig() {
    if (sInstance == null) {
      synchronized (HangoutFragmentControllerV2.class) {
        if (sInstance == null) {
          sInstance = LiveAppConfig.defaultConfig;
        }
      }
    }
    return sInstance;
  }

  /**
   * Consumes the shared trace. When TopLiveServiceHolder.service is set, the tab part is built
   * from its module trace and the page part from its card trace, stamped with the time read at
   * entry. The field is then cleared, so an immediate second call gets the error pair tagged
   * "topLiveLinkTrace is null".
   */
  public static final Pair<EnterTabType, EnterPageType> collectLinkTrace() {
    long now = System.currentTimeMillis();
    TopLiveLinkTrace topLiveServiceHolder = TopLiveServiceHolder.service;
    if (topLiveServiceHolder != null) {
      EnterTabType tabType =
          new EnterTabType(
              0L,
              "success",
              0L,
              0L,
              topLiveServiceHolder.moduleTrace.cacheState,
              topLiveServiceHolder.moduleTrace.captureState());
      EnterPageType pageType = topLiveServiceHolder.cardTrace.buildPageType(now);
      TopLiveServiceHolder.service = null;
      return new Pair<>(tabType, pageType);
    }
    EnterTabType tabType = MetricsErrorFactory.createTabError("topLiveLinkTrace is null");
    EnterPageType pageType = MetricsErrorFactory.createMetricsError("topLiveLinkTrace is null");
    return new Pair<>(tabType, pageType);
  }

  /**
   * Sends nothing unless the config was opened from a schema. Push entries send an extra event
   * first. For status "success", enterFromMerge "push" and enterMethod "tap", the first event
   * carries push_process_status "push_success" and the second carries process_status "success"
   * with enterance "push-tap".
   */
  public static void reportSchemaEnter(EnterRoomConfig enterRoomConfig, String status) {
    if (enterRoomConfig.mLogData.openFromSchema != null) {
      if ("push".equals(enterRoomConfig.mRoomsData.enterFromMerge)) {
        LiveEventBuilder pushEvent = LiveEventFactory.createEvent("livesdk_schema_enter_room");
        StringBuilder pushStatus = StringBuilderPool.acquire();
        pushStatus.append("push_");
        pushStatus.append(status);
        pushEvent.putValue(StringBuilderPool.release(pushStatus), "push_process_status");
        pushEvent.send();
      }
      LiveEventBuilder schemaEvent = LiveEventFactory.createEvent("livesdk_schema_enter_room");
      schemaEvent.putValue(status, "process_status");
      StringBuilder enterInfo = StringBuilderPool.acquire();
      enterInfo.append(enterRoomConfig.mRoomsData.enterFromMerge);
      enterInfo.append("-");
      enterInfo.append(enterRoomConfig.mRoomsData.enterMethod);
      schemaEvent.putValue(StringBuilderPool.release(enterInfo), "enterance");
      schemaEvent.send();
    }
  }

  /**
   * Only "homepage_hot" and "homepage_follow" set resetOnDestroy. Any other value, including null,
   * leaves the flag as it was rather than clearing it.
   */
  public static final void markHomepageTab(EnterRoomConfig enterRoomConfig) {
    String fromMerge = enterRoomConfig.mRoomsData.enterFromMerge;
    if (TextUtils.equals(fromMerge, "homepage_hot")) {
      LinkInRoomDataHolder.getInstance().resetOnDestroy = true;
    } else if (TextUtils.equals(fromMerge, "homepage_follow")) {
      LinkInRoomDataHolder.getInstance().resetOnDestroy = true;
    }
  }

  /**
   * Once the top tab view exists, the listener goes straight to it and scrollListener is left
   * untouched. Before that the listener is only stored, and setupTopTabs attaches it later.
   */
  @Override
  public final void setVisibilityChangeListener(HostScrollListener observer) {
    VisibilityAwareFrameLayout visibilityView = this.topTabVisibilityView;
    if (visibilityView != null) {
      visibilityView.setOnVisibilityChangeListener(observer);
      return;
    }
    this.scrollListener = observer;
  }

  /**
   * Runs the host's default handling through consumer first, then stops at once if the new state
   * has no params. After that, the order matters: the previous controller and its fromNewStyle
   * flag are captured before the session config is edited, the container is rebound before that
   * controller receives the new config, and roomId is updated last.
   */
  @Override
  public final <T> void onNewIntent(TopLiveStateHolder<T> holder, T data, ValueAcceptor<T> consumer) {
    Logger26.debug("MultiTopLive", "LivePlayRootManagerV2 onNewIntent");
    consumer.accept(data);
    if (!holder.hasParams()) {
      return;
    }
    String newFlag = holder.getStringValue("is_from_mg_toplive");
    StringBuilder flagBuilder = StringBuilderPool.acquire();
    flagBuilder.append("isFromMgToplive=");
    flagBuilder.append(newFlag);
    Logger26.info(TAG, StringBuilderPool.release(flagBuilder));
    boolean amsNewStyle = false;
    // With the top tab switch on and is_from_mg_toplive equal to "1", a selected tab other than 0
    // is moved back to 0 with false passed to selectTab, and the tab bar is hidden with visibility
    // 8. isHangoutSwitch records the move so enterRoomAt keeps the current session.
    if (LiveTopTabSwitch.isEnable() && TextUtils.equals(newFlag, "1")) {
      if (this.topLiveTabLayout != null
          && this.topLiveTabLayout.getSelectedTabPosition() != 0
          && this.topTabVisibilityView != null) {
        this.isHangoutSwitch = true;
        this.topLiveTabLayout.selectTab(this.topLiveTabLayout.getTabAt(0), false);
        ViewUtils5.setViewVisibility(this.topTabVisibilityView, 8);
      }
    }
    // A picture-in-picture resume keeps the current room: the method returns before any config or
    // fragment is touched.
    if (holder.getBooleanValue("is_pip_resume")) {
      return;
    }

    Event liveEvent =
        new Event("live_play_create_room_fg", 2820, BusinessApiSource.SdkInterfaceCall);
    liveEvent.setScene("onNewIntent");
    RoomConfigHolder2 configHolder = RoomConfigHolderProvider.holder;
    configHolder.getSession().addEvent(liveEvent);
    LiveRoomController previousRoomController;
    // Read before the config is edited, so this controller can receive the new config afterwards
    // and its new-style flag can be carried over to push entries.
    if (this.roomPageFragment != null && this.roomPageFragment.getCurrentFragment() != null) {
      EnterRoomConfig previousConfig = this.roomPageFragment.getCurrentFragment().getEnterConfig();
      if (previousConfig != null) {
        amsNewStyle = previousConfig.mRoomsData.fromNewStyle;
      }
      previousRoomController = this.roomPageFragment;
    } else {
      previousRoomController = null;
    }

    EnterRoomConfig enterRoomConfig = configHolder.getSession().mEnterRoomConfig;
    long newRoomId = holder.getLongValue("room_id");
    // A room id of -3 leaves everything unchanged. For -4, the host activity is finished unless
    // the host state has params with a room id other than -3 and there is no attached overlay; in
    // that case the method just returns. For example, host room 5 with no overlay returns, while
    // host room 5 with an attached overlay finishes.
    if (newRoomId == -3L) {
      return;
    }
    if (newRoomId == -4L) {
      if (this.host.getStateHolder().hasParams()
          && this.host.getStateHolder().getLongValue("room_id") != -3L) {
        if (this.loadingOverlay == null || !this.loadingOverlay.isAttached()) {
          return;
        }
      }
      this.host.getHostActivity().finish();
      return;
    }
    // When the host already shows a real room, the old overlay is started and cancelled, then
    // dropped, and a non-empty back_router_schema from the new intent is copied into the host
    // state. Otherwise the intent data is stored in holder, and the overlay is dropped only when
    // the inner-feed background setting is on.
    if (this.host.getStateHolder().hasParams()
        && this.host.getStateHolder().getLongValue("room_id") != -3L) {
      if (this.loadingOverlay != null) {
        this.loadingOverlay.startLoading();
        this.loadingOverlay.cancelLoading();
      }

      this.loadingOverlay = null;
      TopLiveStateHolder<?> stateHolder = this.host.getStateHolder();

      if (stateHolder.hasParams()
          && !TextUtils.isEmpty(holder.getStringValue("back_router_schema"))) {
        stateHolder.setBackRouterSchema(holder.getStringValue("back_router_schema"));
      }
    } else {
      holder.setValue(data);

      if (this.host.getStateHolder().hasParams()
          && this.host.getStateHolder().getLongValue("room_id") != -3L
          && TopliveInnerFeedBackgroundSetting.INSTANCE.getConfig()) {

        if (this.loadingOverlay != null) {
          this.loadingOverlay.startLoading();
          this.loadingOverlay.cancelLoading();
        }

        this.loadingOverlay = null;
      }
    }

    // Only Activity and Fragment hosts are passed to BtmSDK with the new token; other host types
    // are skipped.
    String token = holder.getStringValue("source_btm_token");
    if (!TextUtils.isEmpty(token)) {
      TopLiveHost<?> pageHost = this.host;
      if (pageHost instanceof Activity) {
        BtmSDK.INSTANCE.updateBtmPage((Activity) pageHost, token);
      } else if (pageHost instanceof Fragment) {
        BtmSDK.INSTANCE.updateBtmPage((Fragment) pageHost, token);
      }
    }

    // The flag is carried over only to entries whose merge source or enter method is "push".
    if (amsNewStyle) {
      if ("push".equals(enterRoomConfig.mRoomsData.enterFromMerge)
          || "push".equals(enterRoomConfig.mRoomsData.enterMethod)) {
        enterRoomConfig.mRoomsData.fromNewStyle = true;
      }
    }

    enterRoomConfig.mRoomsData.roomId = newRoomId;
    enterRoomConfig.mRoomsData.timeStamps.enterRoomStarTime = enterRoomStartTime;

    // enterRoomStarTimeReal is written only while it is 0, so the first recorded start survives
    // later intents, while enterRoomStarTime is refreshed each time.
    if (enterRoomConfig.mRoomsData.timeStamps.enterRoomStarTimeReal == 0L) {
      enterRoomConfig.mRoomsData.timeStamps.enterRoomStarTimeReal = enterRoomStartTime;
    }

    // A null player tag keeps the warm-up tag already in the config.
    String playerTag = holder.getStringValue("player_tag");
    if (playerTag != null) {
      enterRoomConfig.mRoomsData.warmUpPlayerTag = playerTag;
    }

    // The container is rebound inside a fresh FragmentTransaction3 from LJIIJ before the previous
    // controller receives the updated config.
    FragmentTransaction3 transaction = this.host.getChildFragmentManager().LJIIJ();
    this.container.rebindRoom(enterRoomConfig, holder, transaction);

    if (previousRoomController != null) {
      previousRoomController.updateConfig(enterRoomConfig);
    }

    StringBuilder logSb = StringBuilderPool.acquire();
    logSb.append("onNewIntent replace fragment");
    logSb.append(enterRoomConfig.mRoomsData.roomId);
    Logger26.debug(TAG, StringBuilderPool.release(logSb));

    // Does not overwrite a config already set by onCreate or an earlier intent.
    if (this.pendingRoomConfig == null) {
      this.pendingRoomConfig = enterRoomConfig;
    }

    // Top tabs are built or reselected only when the hangout entrance setting allows it.
    if (MultiGuestCentralizedEntranceStyleSetting.INSTANCE.hangoutEnable()) {
      this.initTopLiveTab(enterRoomConfig);
    }

    // Each DialogFragment child is removed in its own transaction; commitAllowingStateLoss lets
    // the removal go through even after the host state was saved.
    for (Fragment fragment : this.host.getChildFragmentManager().LJJLIIIJL()) {
      if (fragment instanceof DialogFragment) {
        FragmentTransaction3 dismissTransaction = this.host.getChildFragmentManager().LJIIJ();
        dismissTransaction.remove(fragment);
        dismissTransaction.commitAllowingStateLoss();
      }
    }

    // Every rebound config gets the homepage flag and the page report params, just as in onCreate.
    markHomepageTab(enterRoomConfig);
    this.attachBtmParams(enterRoomConfig);

    this.roomId = newRoomId;
  }

  /**
   * Runs the default save first, so the saved-state registry bundle exists to edit. With
   * LiveNotSaveFragmentsSetting on, the fragment entry is removed so no fragments come back on
   * restore. room_id is written for onPreCreate to read back under LiveActivityRebuildOptSetting,
   * and then the holder saves the session into the same bundle.
   */
  @Override
  public final void saveInstanceState(Bundle savedInstanceState, ValueAcceptor<Bundle> consumer) {
    consumer.accept(savedInstanceState);
    if (LiveNotSaveFragmentsSetting.INSTANCE.getValue()) {
      if (savedInstanceState != null) {
        Bundle registryState =
            savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        if (registryState != null) {
          registryState.remove("android:support:fragments");
        }
      }
    }

    RoomConfigHolder2 holder = RoomConfigHolderProvider.holder;
    EnterRoomConfig enterRoomConfig = holder.getSession().mEnterRoomConfig;
    if (savedInstanceState != null && enterRoomConfig != null) {
      savedInstanceState.putLong("room_id", enterRoomConfig.mRoomsData.roomId);
    }

    holder.saveToBundle(savedInstanceState);
  }

  /**
   * The default restore runs before the session is read back from the same bundle.
   */
  @Override
  public final void restoreInstanceState(Bundle savedInstanceState, ValueAcceptor<Bundle> consumer) {
    consumer.accept(savedInstanceState);
    RoomConfigHolderProvider.holder.restoreFromBundle(savedInstanceState);
  }

  @Override
  public final void onEnter() {
    if (this.roomPageFragment != null) {
      this.roomPageFragment.resumeRoom();
    }
  }

  /**
   * The event itself is not inspected. Any broadcast just notifies the live service, when one
   * exists.
   */
  @Override
  public void onEvent(BroadcastEvent event) {
    if (Live.getService() != null) {
      Live.getService().onAppEvent();
    }
  }

  /**
   * Returns null unless a current room fragment with a room exists. The returned map always has
   * room_id. avatar_thumb is added as JSON with uri and url_list when the owner has a thumbnail,
   * and adLiveJson is added for ad entries. For room 42 with no owner and no ad data, the result
   * is {room_id=42}.
   */
  @Override
  public final Map<String, String> getTrackingParams() {
    if (this.roomPageFragment != null && this.roomPageFragment.getCurrentFragment() != null) {
      ParentOwnerProvider player = this.roomPageFragment.getCurrentFragment();
      if (player.getRoom() != null) {
        Room room = player.getRoom();
        HashMap<String, String> trackingParams = new HashMap<>();
        trackingParams.put("room_id", Long.toString(room.getId()));
        if (room.getOwner() != null && room.getOwner().getAvatarThumb() != null) {
          ImageModel avatarThumb = room.getOwner().getAvatarThumb();
          Map<String, Object> avatarMap = new HashMap<>();
          avatarMap.put("uri", avatarThumb.mUri);
          avatarMap.put("url_list", ImageUrlHelper.getUrlList(avatarThumb));
          trackingParams.put("avatar_thumb", JsonParser2.toJson(avatarMap));
        }

        if (player.getEnterConfig() != null
            && player.getEnterConfig().mRoomsData.adLiveEnterRoomConfig != null) {
          trackingParams.put(
              "adLiveJson",
              JsonParser2.toJson(player.getEnterConfig().mRoomsData.adLiveEnterRoomConfig));
        }

        return trackingParams;
      }
    }

    return null;
  }

  /**
   * Sets global live flags and registers this object for LIVE_PLAY data events before the host's
   * own creation runs through superCall. onDestroy undoes the registration and, unless resources
   * are kept for the bottom live tab, resets the flags.
   */
  @Override
  public final void onPreCreate(Bundle b, Runnable superCall) {
    Logger26.debug("MultiTopLive", "LivePlayRootManagerV2 onCreate");
    LiveCacheCleaner.init();
    DisplayUtils3.init();
    OrientationHelper.init(this.host.getHostActivity());
    EventTracker8.track(lifecycleStartTime, "live_activity_begin_to_super");
    StaticInstanceHolder.instance.active = true;
    CacheHelper.enabled = true;
    DataEventDispatcher.register(this, SceneType5.LIVE_PLAY);
    LiveBroadcastPictureMemOpt.INSTANCE.setAnchor(false);
    StickerSettings.enabled = false;
    DataChannelGlobal.INSTANCE.put(FalseBooleanSettingAlt.class, Boolean.FALSE);
    // A saved bundle carrying enter_room_session restores the session before superCall runs.
    if (b != null && b.containsKey("enter_room_session")) {
      RoomConfigHolderProvider.holder.restoreFromBundle(b);
    }

    // The toolbar preload count is 2 when toolbar reuse is on, otherwise 4.
    if (!LiveWatchPreloadSettings.INSTANCE.xmlResDisable()) {
      Context context = this.host.getHostContext();
      ViewInflater6.setContext(context);
      ViewInflater6.lifecycleState = LayoutLoadMode.ACTIVITY_CREATED;
      ViewInflater6.preload();
      LiveHelperHolder.helper.bindContext(this.host.getHostContext());
      LiveServiceApi service = Live.getService();
      Context toolbarContext = this.host.getHostContext();
      service.preloadToolbar(
          LiveToolbarReuseOptimizeSetting.INSTANCE.enable() ? 2 : 4, toolbarContext);
    }

    // The async layout preload runs at a priority derived from the configured thread priority and
    // is tagged with the host's hash code.
    LiveInteractViewAsyncOpt opt = LiveInteractViewAsyncOpt.INSTANCE;
    if (opt.enable()) {
      HangoutSessionInitializer.preload(
          this.host.getHostContext(),
          opt.getThreadPriority(LiveLayoutPreloadThreadPriority.INSTANCE.getPriority()),
          new LiveListener(),
          this.host.hashCode());
    }

    this.host.activityConfiguration(new ConfigChangeAction(7));
    TopLiveStateHolder<?> stateHolder = this.host.getStateHolder();

    // fromPushFlag and landingPage are read only when from_push is true; followStatus is read
    // every time.
    if (stateHolder.getBooleanValue("from_push")) {
      this.fromPushFlag = stateHolder.getBooleanValue("from_push");
      this.landingPage = stateHolder.getIntValue("landing_page");
    }
    this.followStatus = stateHolder.getIntValue("follow_status");
    long newRoomId = stateHolder.getLongValue("room_id");
    // The room id comes from the launch state. With LiveActivityRebuildOptSetting on, a positive
    // room_id saved by saveInstanceState replaces it; for example, launch state 0 and saved 987
    // yields 987. Without a saved bundle, superCall runs at once in either mode.
    if (LiveActivityRebuildOptSetting.INSTANCE.getValue()) {
      if (b == null) {
        EventTracker8.track(newRoomId, "live_activity_create_super");
        superCall.run();
        this.roomId = newRoomId;
        return;
      }

      long savedRoomId = b.getLong("room_id", 0L);
      if (savedRoomId > 0L) {
        newRoomId = savedRoomId;
      }
    } else {
      if (b == null) {
        EventTracker8.track(newRoomId, "live_activity_create_super");
        superCall.run();
        this.roomId = newRoomId;
        return;
      }
    }
    // The saved fragment state is removed before superCall, so the host's default creation does
    // not restore old fragments from the bundle.
    Bundle innerBundle = b.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
    if (innerBundle != null) {
      innerBundle.remove("android:support:fragments");
    }

    // In every branch, roomId is stored only after superCall returns.
    EventTracker8.track(newRoomId, "live_activity_create_super");
    superCall.run();
    this.roomId = newRoomId;
  }

  /**
   * Returns true only for the loading-only entry, after building the overlay. live_merge plus
   * live_cover entries get an overlay marked not running, so its close button stays hidden;
   * otherwise the close button is shown when the overlay reports running and the activity is
   * non-null. Progress starts at 0, the background follows showBackground, and the root view is
   * shown only when an avatar with loading data is set.
   */
  @Override
  public final boolean showLoadingIfNeeded() {
    // room id -3 marks an entry that only shows the loading overlay
    if (this.roomId == -3L) {
      EnterRoomConfig enterRoomConfig =
          RoomConfigHolderProvider.holder.getSession().mEnterRoomConfig;
      boolean isFromLiveCover =
          TextUtils.equals(enterRoomConfig.mRoomsData.enterFromMerge, "live_merge")
              && TextUtils.equals(enterRoomConfig.mRoomsData.enterMethod, "live_cover");
      ActivityHost2 activity = this.host.getHostActivity();
      TopLiveLoadingController overlay =
          new TopLiveLoadingController(activity, isFromLiveCover, new ViewActionCallback(this, 17));
      this.loadingOverlay = overlay;
      if (isFromLiveCover) {
        overlay.isRunning = false;
      }
      if (overlay.isRunning && activity != null) {
        ViewVisibility4.setVisibility(0, overlay.closeButton);
      }

      TopLiveLoadingController current = this.loadingOverlay;
      current.updateProgress(0);
      View backgroundView = current.backgroundView;
      ViewVisibility4.setVisibility(current.showBackground ? 0 : 8, backgroundView);
      TopLiveLoadingController shown = this.loadingOverlay;
      if (shown.showAvatar && shown.loadingData != null) {
        ViewVisibility4.setVisibility(0, shown.rootView);
      }
      return true;
    }
    // For other room ids, release2 stops the overlay, handlePause cancels it and drops it if
    // detached, and handleResumeReady restarts whatever overlay is still held. With no overlay,
    // all three calls do nothing.
    this.release2();
    this.handlePause();
    this.handleResumeReady();
    return false;
  }

  /**
   * Replaces roomPageFragment with a new controller bound to the host and returns it paired with
   * its fragment, so the caller can place the fragment while this object keeps the controller.
   */
  @Override
  public final Pair createFragment(EnterRoomConfig config) {
    this.roomPageFragment = Live.getService().createLiveRoomFragment(config);
    this.roomPageFragment.bindHost(this.host);
    LiveRoomController controller = this.roomPageFragment;
    return new Pair<>(controller, controller.getFragment());
  }

  /**
   * Configures the window and hands the session config to the container. setContent controls both
   * whether the content view is set from the container layout and whether the search-card refresh
   * and event post near the end run.
   */
  @Override
  public final void onCreate(boolean setContent) {
    TopLiveStateHolder<?> stateHolder = this.host.getStateHolder();
    String token = stateHolder.getStringValue("source_btm_token");
    TopLiveHost<?> pageHost = this.host;
    // The page is registered under the same page code for Activity and Fragment hosts, with the
    // launch's source token; other host types are not registered.
    if (pageHost instanceof Activity) {
      BtmSDK.INSTANCE.registerBtmPageOnCreate((Activity) pageHost, "a2270.b4180", token);
    } else if (pageHost instanceof Fragment) {
      BtmSDK.INSTANCE.registerBtmPageOnCreate((Fragment) pageHost, "a2270.b4180", token);
    }
    EventTracker8.track(this.roomId, "live_activity_super_to_end");
    this.host.getLifecycleOwner().getLifecycle().addObserver(new LivePlayActivityObserver());
    JatoXL.optXmlCache(this.host.getHostActivity().getResources(), 200);
    RoomConfigHolder2 holder = RoomConfigHolderProvider.holder;
    EnterRoomConfig enterRoomConfig = holder.getSession().mEnterRoomConfig;
    this.enterSourcePosition = enterRoomConfig.mRoomsData.enterSourcePosition;
    this.fromPush = TextUtils.equals(enterRoomConfig.mRoomsData.enterFromMerge, "push");
    this.enterPreviewSmooth = enterRoomConfig.mFeedCoverData.enterPreviewSmooth;
    this.hasLivePreviewEntrance = enterRoomConfig.mLogData.livePreviewEnterEntrance != null;
    // The config's room id is copied into the host state before any window setup.
    this.host.getStateHolder().setRoomId(enterRoomConfig.mRoomsData.roomId);
    int enter = 0;
    int exit = 0;
    // Enter and exit animations are chosen by DownloadGate.getLevel(). Levels 0 to 3 each have
    // their own pair; level 2, for example, uses le and lh. Smooth preview entries and any other
    // level pass 0 and 0 to overrideTransition.
    if (!this.enterPreviewSmooth) {
      int deviceLevel = DownloadGate.getLevel();
      if (deviceLevel == 0) {
        enter = R.anim.fx;
        exit = R.anim.g2;
      } else if (deviceLevel == 1) {
        enter = R.anim.ld;
        exit = R.anim.lg;
      } else if (deviceLevel == 2) {
        enter = R.anim.le;
        exit = R.anim.lh;
      } else if (deviceLevel == 3) {
        enter = R.anim.lf;
        exit = R.anim.li;
      }
    }

    ViewUtils5.overrideTransition(this.host.getHostActivity(), enter, exit);
    String extraSchema = this.host.getStateHolder().getStringValue("schema");
    if (!TextUtils.isEmpty(extraSchema)) {
      enterRoomConfig.mRoomsData.extraSchema = extraSchema;
    }

    markHomepageTab(enterRoomConfig);
    this.attachBtmParams(enterRoomConfig);
    // Both the decor view and the window background are set to color 0, which is fully transparent
    // in ARGB.
    View decorView = this.host.getHostActivity().getWindow().getDecorView();
    if (decorView != null) {
      decorView.setBackgroundColor(0);
      this.host.getHostActivity().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    // hasTopTabContent is set here, before initTopLiveTab reads it further down.
    if (setContent) {
      ActivityHost2 activity = this.host.getHostActivity();
      TopLiveContainer topContainer = this.container;
      if (topContainer instanceof TabPagerManager) {
        this.hasTopTabContent = true;
      }

      activity.setContentView(topContainer.getLayoutId());
    }

    this.host.getHostActivity().getWindow().setSoftInputMode(48);
    this.host.getHostActivity().getWindow().addFlags(128);
    // reGetGOpt decides whether a notch check or the immersive helper decides immersive mode.
    boolean isImmersiveMode =
        LiveWatchPreloadSettings.INSTANCE.reGetGOpt()
            ? NotchUtils.hasNotch(this.host.getHostContext())
            : ImmersiveModeHelper.isImmersive(this.host.getHostContext());

    // Pad layouts only set the status bar color. Other layouts darken the status bar when not
    // immersive and add layout flags to the decor view's system UI visibility.
    if (ServiceLocator26.getService(IHostPad.class).isPadLayout()) {
      ImmersionBarHelper.getActivityBar(this.host.getHostActivity()).setStatusBarColor(-16777216);
    } else {
      if (!isImmersiveMode) {
        DpConverter7.setStatusBarDark(this.host.getHostActivity());
      }

      View activityView = this.host.getHostActivity().getWindow().getDecorView();
      activityView.setSystemUiVisibility(activityView.getSystemUiVisibility() | 1280);
    }

    // On API 28 and later, the window lays out into short-edge display cutouts.
    if (Build.VERSION.SDK_INT >= 28) {
      WindowManager.LayoutParams params = this.host.getHostActivity().getWindow().getAttributes();
      params.layoutInDisplayCutoutMode =
          WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
      this.host.getHostActivity().getWindow().setAttributes(params);
    }

    // For a real room, the config gets the same stamping as in onNewIntent: room id, start time,
    // the first real start only while it is 0, and the warm player tag. It then becomes
    // pendingRoomConfig. For -3, the config reaches the container unstamped.
    enterRoomConfig = holder.getSession().mEnterRoomConfig;
    if (this.roomId != -3L) {
      EnterRoomLinkSession roomSession = holder.getSession();
      Event sessionEvent =
          new Event("live_play_create_room_fg", 2819, BusinessApiSource.BussinessApiCall);
      sessionEvent.setScene("onCreate");
      roomSession.addEvent(sessionEvent);
      this.host.notifyPageReady();
      this.host.getChildFragmentManager().LJIIJ();
      enterRoomConfig.mRoomsData.roomId = this.roomId;
      enterRoomConfig.mRoomsData.timeStamps.enterRoomStarTime = enterRoomStartTime;
      if (enterRoomConfig.mRoomsData.timeStamps.enterRoomStarTimeReal == 0L) {
        enterRoomConfig.mRoomsData.timeStamps.enterRoomStarTimeReal = enterRoomStartTime;
      }

      String warmPlayerTag = stateHolder.getStringValue("player_tag");
      if (warmPlayerTag != null) {
        enterRoomConfig.mRoomsData.warmUpPlayerTag = warmPlayerTag;
      }

      this.pendingRoomConfig = enterRoomConfig;
    }

    // bindRoom receives a fresh FragmentTransaction3 from LJIIJ together with the possibly stamped
    // config.
    FragmentTransaction3 tx = this.host.getChildFragmentManager().LJIIJ();
    this.container.bindRoom(enterRoomConfig, tx);
    // With alignOnline, the tabs wait for a room id other than -3. Without it, they are built
    // whenever the hangout setting is on, even for -3.
    if (TiktokLiveTopLiveArchitectureOptSetting.INSTANCE.getValue().alignOnline) {
      if (this.roomId != -3L && MultiGuestCentralizedEntranceStyleSetting.INSTANCE.hangoutEnable()) {
        this.initTopLiveTab(enterRoomConfig);
      }
    } else if (MultiGuestCentralizedEntranceStyleSetting.INSTANCE.hangoutEnable()) {
      this.initTopLiveTab(enterRoomConfig);
    }

    MainThreadExecutor7.post(new OnceRunnable(16));
    // The delay is the configured seconds clamped to 0 to 60 and scaled to milliseconds: 5 gives
    // 5000 and 90 gives 60000. A negative value posts nothing.
    int delaySeconds = 0;
    if (((Number) FullFeedLiveDataA.delaySeconds.getValue()).intValue() >= 0) {
      BPEAHandler handler = this.uiHandler;
      TimeoutRunnable timeoutRunnable = this.delayedRunnable;
      int configured = ((Number) FullFeedLiveDataA.delaySeconds.getValue()).intValue();
      if (configured >= 0) {
        delaySeconds = configured;
        if (delaySeconds > 60) {
          delaySeconds = 60;
        }
      }

      ViewUtils5.postDelayed(delaySeconds * 1000, handler, timeoutRunnable);
    }

    Live.getService().bindRoomLifecycle(this.host.getLifecycleOwner());
    if (setContent) {
      PluggableExtentionKt.pluggableSpi(ISearchCardLiveService.class).refreshCard();
      EventBus2.post(new PlainEvent());
    }

    // Paired with the removal in onDestroy, which uses the same pipModeListener instance.
    this.host.getHostActivity().addOnPictureInPictureModeChangedListener(this.pipModeListener);
    // Widget data is keyed by the host activity's simple class name.
    Live.getService().putWidgetData(this.host.getHostActivity().getClass().getSimpleName(), this.host);
    TimeStore.enterTime = SystemClock.elapsedRealtime();
    EventTracker8.track(this.roomId, "live_activity_create_end");
    // The same sceneId key is cancelled in onDestroy.
    if (VodStrategySceneSyncFlag.isEnabled()) {
      VideoCacheManager.getInstance().preload(this.sceneId, null);
      VideoCacheManager.getInstance().startPreload(this.sceneId);
    }

    // handleBackPressed subtracts BackgroundTimeCounter.totalBackgroundMillis when it reports the
    // stay duration.
    if (!TopLiveNewPageFlag.isEnabled()) {
      BackgroundTimeCounter.start(this.host.getLifecycleOwner());
    }
  }

  /**
   * Restarts loading on the held overlay; does nothing without one.
   */
  @Override
  public final void handleResumeReady() {
    if (this.loadingOverlay != null) {
      this.loadingOverlay.startLoading();
    }
  }

  /**
   * Cancels loading and forgets an overlay that is no longer attached. An attached overlay is kept
   * so a later handleResumeReady can restart it.
   */
  @Override
  public final void handlePause() {
    if (this.loadingOverlay != null) {
      this.loadingOverlay.cancelLoading();
      if (!this.loadingOverlay.isAttached()) {
        this.loadingOverlay = null;
      }
    }
  }

  /**
   * Marks the overlay not running, hides its close button and reports its exit, but keeps the
   * reference; handlePause then decides whether to drop it.
   */
  @Override
  public final void release2() {
    if (this.loadingOverlay != null) {
      TopLiveLoadingController overlay = this.loadingOverlay;
      overlay.isRunning = false;
      ViewVisibility4.setVisibility(8, overlay.closeButton);
      overlay.reportLoadingExit();
    }
  }

  @Override
  public final boolean isHangoutSwitched() {
    return this.isHangoutSwitch;
  }

  /**
   * Does nothing unless the top tab switch is on, view-tree optimization is off and the config
   * matches both entrance settings. Without top tab content, the method can only relaunch the room
   * elsewhere. Once tabs exist, it only reselects. On the first run with tab content, it builds
   * the tabs.
   */
  public final void initTopLiveTab(EnterRoomConfig config) {
    if (LiveTopTabSwitch.isEnable() && !LiveViewTreeOptSetting.enableViewTreeOpt()) {
      if (!LiveInfeedSkylightEntranceSetting.matchEntrance(config)) {
        return;
      }
      if (!LiveInfeedTopliveTabEntranceSetting.matchEntrance(config)) {
        return;
      }
      boolean hasTopTab = this.hasTopTabContent;
      if (!hasTopTab) {
        // Without top tab content and with phase 1 on, a LivePlayActivity host is finished and the
        // room is opened again through IHostWatch with the app context. A HostActivity host only
        // logs and returns without relaunching. A null activity, an activity already finishing, or
        // an exception while finishing all still lead to the relaunch. With phase 1 off, nothing
        // is done.
        if (LiveTopTabSwitch.isEnable()
            && LiveInfeedTopliveTabEntranceSetting.matchEntrance(config)
            && MultiGuestTopLiveIterationPhase1Setting.isEnable()) {
          try {
            Activity activity = this.host.getHostActivity();
            if (activity != null) {
              if (!activity.isFinishing() && activity instanceof LivePlayActivity) {
                activity.finish();
              } else if (!activity.isFinishing() && activity instanceof HostActivity) {
                StringBuilder messageBuilder = StringBuilderPool.acquire();
                messageBuilder.append("current activity is MainActivity, enter_from_merge:");
                messageBuilder.append(config.mRoomsData.enterFromMerge);
                messageBuilder.append(";enter_method:");
                messageBuilder.append(config.mRoomsData.enterMethod);
                Logger26.debug("legolas", StringBuilderPool.release(messageBuilder));
                return;
              }
            }
          } catch (Exception e) {
            Logger26.error(TAG, "finish LivePlayActivity error:", e);
          }

          Context context = ServiceLocator26.getService(IHostAppContext.class).context();
          ServiceLocator26.getService(IHostWatch.class).watchLive(context, config);
        }
        return;
      }

      // On later calls with phase 1 on, the config is kept as pendingEnterConfig. When it names a
      // top-live source, the landing tab from sessionState is selected if it is within the tab
      // count, the bar is shown and isHangoutSwitch is cleared. With phase 1 off, a second call
      // returns at once.
      if (MultiGuestTopLiveIterationPhase1Setting.isEnable()) {
        if (this.tabInitialized) {
          if (MultiGuestTopLiveIterationPhase1Setting.isEnable()) {
            this.pendingEnterConfig = config;
          }

          Logger26.debug(TAG, "onBackPressed openLiveFromHangout=true");
          TopLiveReporter.archOptEnabled = true;
          if (!TextUtils.isEmpty(config.mLogData.topLiveSource)) {
            int position = this.sessionState.getLandingTabPosition(config);
            if (this.topLiveTabLayout != null
                && position >= 0
                && position < this.topLiveTabLayout.getTabCount()) {
              this.topLiveTabLayout.selectTab(this.topLiveTabLayout.getTabAt(position), true);
              ViewUtils5.setViewVisibility(this.topTabVisibilityView, 0);
              this.isHangoutSwitch = false;
            }
          }
          return;
        }
      } else if (this.tabInitialized) {
        return;
      }

      Logger26.debug("MultiTopLive", "LivePlayRootManagerV2 initTopLiveTab");
      Logger26.info(TAG, "initTopLiveTab finish");
      this.tabInitialized = true;
      // When tab 1 is the default landing tab, hangout data is loaded in the lifecycle scope on
      // the background dispatcher, and the hangout top-live tab is preloaded before the tabs are
      // built.
      if (DefaultLandingHangoutPreloadOptSetting.INSTANCE.isOpt()
          && this.sessionState.getLandingTabPosition(null) == 1) {
        Logger26.debug(TAG, "preload data when default landing 2tab");
        LifecycleOwner owner = this.host.getLifecycleOwner();
        long now = System.currentTimeMillis();
        CoroutineLauncher.launch(
            LifecycleOwnerKt.getLifecycleScope(owner),
            DispatcherHolder.background,
            null,
            new HangoutPreloadBlock(now, null),
            2);
        MultiTopLiveDataManager.preloadHangoutTabTopLive(this.host.getLifecycleOwner());
      }

      // Tab setup runs only for valid tab data and a non-null config. tabInitialized is already
      // true at this point, so invalid data or an exception here is not retried on the next call.
      // setupTopTabs must run first, because bindTabBar and registerDataChannels read
      // topLiveTabLayout.
      List<LiveTab> tabList = ErrorInfoFactory.getTopLiveTabs();
      try {
        if (LiveTopTabHelper.isValidTabData(tabList) && config != null) {
          Logger26.info(TAG, "initTopTab V2");
          ViewUtils5.postDelayed(2000L, this.uiHandler, this.deferredRunnable);
          String source = config.mLogData.liveTabSource;
          if (source != null) {
            EventReporter8.reportEnter("homepage_hot", source);
          }

          this.setupTopTabs(config, tabList);
          this.bindTabBar(config);
          this.skylightView = (LiveTabContainer) this.host.getHostActivity().findViewById(R.id.t3c);
          this.skylightView.setCloseSkyLight(new SkyLightCloseAction(29));
          this.registerDataChannels();
          return;
        }
      } catch (Exception e) {
        StringBuilder errorBuilder = StringBuilderPool.acquire();
        errorBuilder.append("initTopTab exception:");
        errorBuilder.append(e);
        Logger26.warn(TAG, StringBuilderPool.release(errorBuilder));
      }
    }
  }

  /**
   * Looks up the tab views, gives the tab layout to the container and attaches the stored scroll
   * listener before adding tabs from the list. A type 1 tab goes to index 0, a type 2 tab to index
   * 1, and other types are skipped. For example, a list of types 2 and 1 still ends up ordered 1
   * then 2.
   */
  public final void setupTopTabs(EnterRoomConfig config, List<LiveTab> list) {
    this.topTabVisibilityView =
        (VisibilityAwareFrameLayout) this.host.getHostActivity().findViewById(R.id.moj);
    this.topTabVisibilityView.setOnVisibilityChangeListener(this.scrollListener);

    TabLayout6 layout6 = (TabLayout6) this.host.getHostActivity().findViewById(R.id.mnu);
    this.topLiveTabLayout = layout6;
    this.container.setupTabs(layout6);
    this.topLiveTabLayout.setShouldOptimizeFluency(true);
    this.topLiveTabLayout.setSelectedTabIndicatorWidth((int) DisplayUtils3.dp2px(24.0F));
    this.topLiveTabLayout.setSmoothScrollingEnabled(false);
    this.topLiveTabLayout.addListener(new TopLiveTabSelectAltListener(this, config));

    // A warm player found under the config's tag is warmed up for the hangout tab only when the
    // landing tab is not 0.
    int landingTab = this.sessionState.getLandingTabPosition(config);
    this.landingTabPosition = landingTab;
    String warmUpPlayerTag = config.mRoomsData.warmUpPlayerTag;
    LivePlayer warmPlayer =
        ServiceLocator26.getService(IPullStreamService.class)
            .getPlayerController()
            .getPlayer(warmUpPlayerTag);
    if (landingTab != 0 && warmPlayer != null) {
      warmPlayer.warmUp(warmUpPlayerTag, "landing_to_hangout_tab", true);
    }

    // Under alignOnline, the initial selected flag always targets tab 0. Landing tab 1 is selected
    // afterwards, once both tabs exist.
    int landTabPosition =
        TiktokLiveTopLiveArchitectureOptSetting.INSTANCE.getValue().alignOnline ? 0 : landingTab;

    for (LiveTab t : list) {
      TabLayoutItem tab = this.topLiveTabLayout.newTab();
      tab.setText(t.name);
      tab.maxWidth = 1;
      StringBuilder sb;
      if (t.type != 1) {
        if (t.type == 2) {
          sb = StringBuilderPool.acquire();
          sb.append("addTab 1, landTabPosition=");
          sb.append(landTabPosition);
          Logger26.debug(TAG, StringBuilderPool.release(sb));
          this.topLiveTabLayout.addTab(1, tab, 1 == landTabPosition);
        }
      } else {
        sb = StringBuilderPool.acquire();
        sb.append("addTab 0, landTabPosition=");
        sb.append(landTabPosition);
        Logger26.debug(TAG, StringBuilderPool.release(sb));
        this.topLiveTabLayout.addTab(0, tab, landTabPosition == 0);
      }
    }

    ViewUtils5.setViewVisibility(this.topTabVisibilityView, 0);
    // This needs tab 1 to exist. With only a type 1 tab, nothing is selected and
    // alignedLandingDone stays false, so resolveLandingTabPosition keeps mapping 1 to 0.
    if (TiktokLiveTopLiveArchitectureOptSetting.INSTANCE.getValue().alignOnline
        && this.sessionState.getLandingTabPosition(config) == 1
        && !this.alignedLandingDone) {

      if (this.topLiveTabLayout != null && this.topLiveTabLayout.getTabAt(1) != null) {
        this.topLiveTabLayout.selectTab(this.topLiveTabLayout.getTabAt(1), true);
        this.alignedLandingDone = true;
      }
    }
  }

  /**
   * Must run after setupTopTabs. The bar gets the tab layout, sessionState and the config, plus
   * two callbacks that hold this object.
   */
  public final void bindTabBar(EnterRoomConfig config) {
    LiveTopTabIconView tabBar = (LiveTopTabIconView) this.host.getHostActivity().findViewById(R.id.moi);
    this.tabBarView = tabBar;
    tabBar.tabLayout = this.topLiveTabLayout;
    tabBar.tabHelper = this.sessionState;
    tabBar.enterConfig = config;
    tabBar.clickCallback = new ViewActionCallback(this, 18);
    tabBar.tabDataProvider = new ViewActionCallback(this, 19);
  }

  /**
   * Each observer is tied to the host lifecycle owner and keyed by an owner object: the tab layout
   * for page changes and this object for the other three. onDestroy removes observers by this
   * object and by the tab layout.
   */
  public final void registerDataChannels() {
    if (this.topLiveTabLayout != null) {
      BaseDataChannel dataChannel = DataChannelGlobal.INSTANCE;
      dataChannel.observe(
          this.topLiveTabLayout,
          this.host.getLifecycleOwner(),
          LiveRoomPageChangeEvent.class,
          new DataChannelAction(this, 134));
    }

    BaseDataChannel dataChannel = DataChannelGlobal.INSTANCE;
    dataChannel.observe(
        this,
        this.host.getLifecycleOwner(),
        TopLiveSkylightVisibilityChannel.class,
        new DataChannelAction(this, 135));

    BaseDataChannel closeChannel = DataChannelGlobal.INSTANCE;
    closeChannel.observe(
        this,
        this.host.getLifecycleOwner(),
        LiveCloseWidgetLoadEvent.class,
        new DataChannelAction(this, 136));

    BaseDataChannel pageChannel = DataChannelGlobal.INSTANCE;
    pageChannel.observe(
        this,
        this.host.getLifecycleOwner(),
        TopTabPageShowEvent.class,
        new DataChannelAction(this, 137));
  }

  /**
   * With LiveDebugFlags.enabled, an activity is resolved from context or the top of the activity
   * stack, and its scene host is replaced with the existing LivePlayRootFragment or a new one. The
   * theme is acd for bundle params and acc otherwise, params must then be BundleLaunchParams, and
   * nothing happens without a scene host. Otherwise params must be an EnterRoomIntentWrapper: the
   * intent is reported to the router monitor, prepared and started, and any Throwable is logged
   * and reported rather than rethrown.
   */
  public static void startLivePlayActivity(Context context, IntentParams params) {
    EventBus2.post(new PlainHangoutEvent());
    if (LiveDebugFlags.enabled) {
      SceneActivity activity = TuxDialogHelper.resolveActivity(context);
      if (activity == null) {
        ScenePageHost topHost = ActivityStack2.getTop();
        if (topHost instanceof ActivityContext2) {
          activity = (SceneActivity) ((ActivityContext2) topHost).activity;
        } else if (topHost instanceof FragmentHost6) {
          activity = ((FragmentHost6) topHost).getFragment().getActivity();
        }
      }

      SceneHost5 sceneHost = SAFExtensionKt.getSafHost(activity);
      SceneHost5 pane =
          sceneHost instanceof LivePlayRootFragment ? sceneHost : new LivePlayRootFragment();
      if (sceneHost != null) {
        int theme;
        if (params.isBundle()) {
          theme = R.style.acd;
        } else {
          theme = R.style.acc;
        }

        ActivityUtils4.replaceScene(sceneHost, pane, ((BundleLaunchParams) params).bundle, theme);
      }
    } else {
      try {
        Intent intent = ((EnterRoomIntentWrapper) params).intent;
        RouterPageMonitor monitor = RouterPageMonitor.INSTANCE;
        monitor.getDispatcher()
            .dispatchActivityOpReached(context, intent, "Context_startActivity_1");
        IntentLauncher.prepare(intent, context);
        EncodedText encodedText =
            new EncodedText(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOahdZqAzj1wXeicWa5RagU5u3LQYqrb5x99zgaG0v8=",
                null);
        ApiCallHooks.startActivity(context, intent, encodedText);
      } catch (Throwable e) {
        Logger26.error(TAG, "startLivePlayActivity failed", e);
        ErrorReporter22.report(e);
      }
    }
  }

  @Override
  public final void addKeyEventListener(KeyEventListener listener) {
    this.keyDownListeners.add(listener);
  }

  @Override
  public final void removeKeyEventListener(KeyEventListener listener) {
    this.keyDownListeners.remove(listener);
  }

  /**
   * Listeners are asked in list order, and the first true result returns TRUE without calling
   * function. When none handles the key, function supplies the host's default result.
   */
  @Override
  public final Boolean onKeyEvent(
      int keyCode, KeyEvent event, KeyEventFunction<Integer, KeyEvent, Boolean> function) {
    ArrayList<KeyEventListener> listeners = this.keyDownListeners;
    if (listeners != null) {
      for (KeyEventListener listener : listeners) {
        if (listener.onKeyDown(keyCode, event)) {
          return Boolean.TRUE;
        }
      }
    }
    return function.apply(keyCode, event);
  }

  @Override
  public final void requestRefresh(boolean refresh, ActionConsumer2 consumer) {
    consumer.accept(refresh);
  }

  @Override
  public final boolean shouldIntercept(LivePlayActivityGetter getter) {
    return (Boolean) getter.get();
  }

  @Override
  public final void onVisibilityChanged(boolean visible) {
    this.container.onHostVisibilityChanged(visible);
  }

  /**
   * Sets hasTopTabContent for a TabPagerManager just as onCreate does, so hosts that inflate
   * through here instead of setContentView still pass the check in initTopLiveTab.
   */
  @Override
  public final View createContentView(LayoutInflater inflater, ViewGroup group) {
    TopLiveContainer topContainer = this.container;
    if (topContainer instanceof TabPagerManager) {
      this.hasTopTabContent = true;
    }
    return ViewUtils5.inflate(inflater, topContainer.getLayoutId(), group, false);
  }

  /**
   * Uses the same mapping as setupTopTabs' initial selection. Under alignOnline, landing tab 1
   * reads as 0 until alignedLandingDone is set: position 1 returns 0 before alignment and 1 after
   * it. Other positions pass through unchanged.
   */
  @Override
  public final int resolveLandingTabPosition(EnterRoomConfig config) {
    int position = this.sessionState.getLandingTabPosition(config);
    return TiktokLiveTopLiveArchitectureOptSetting.INSTANCE.getValue().alignOnline
            && position == 1
            && !this.alignedLandingDone
        ? 0
        : position;
  }

  @Override
  public final LiveRoomController getCurrentSession() {
    return this.roomPageFragment;
  }

  /**
   * Tab 0 builds or keeps the room fragment and places it in the i4p container. Any other tab
   * stores the room in sessionState and removes its fragment. The caller's transaction is
   * committed here only when something is placed or removed.
   */
  @Override
  public final void enterRoomAt(int position, FragmentTransaction3 transaction) {
    if (position == 0) {
      Logger26.debug(TAG, "onTabSelected 0");
      this.tabZeroSelected = false;
      boolean enterRoom = false;
      // First entry: with LiveSdkRoomFragPerfOptSetting off, a fragment is built from
      // pendingRoomConfig; with it on, one is built only when the landing tab was 1. Nothing is
      // built while pendingRoomConfig is null.
      if (this.firstEnterRoom) {
        if (this.pendingRoomConfig != null) {
          StringBuilder builder = StringBuilderPool.acquire();
          builder.append("firstEnterRoom true, roomID: ");
          builder.append(this.pendingRoomConfig.mRoomsData.roomId).append(", roomPageFragment is null? ").append(this.roomPageFragment == null);
          Logger26.debug(TAG, StringBuilderPool.release(builder));
          StringBuilder builder1 = StringBuilderPool.acquire();
          builder1.append("firstEnterRoom true, firstLandingTapPosition = ");
          builder1.append(this.landingTabPosition);
          Logger26.debug(TAG, StringBuilderPool.release(builder1));
          if (!LiveSdkRoomFragPerfOptSetting.isEnable()) {
            this.roomPageFragment =
                Live.getService().createLiveRoomFragment(this.pendingRoomConfig);
            this.roomPageFragment.bindHost(this.host);
            enterRoom = true;
          } else if (this.landingTabPosition == 1) {
            this.roomPageFragment =
                Live.getService().createLiveRoomFragment(this.pendingRoomConfig);
            this.roomPageFragment.bindHost(this.host);
            enterRoom = true;
          }
        }
      } else {
        // Later entries take a neighbor-room config from sessionState, falling back to
        // pendingRoomConfig with its timestamps reset. Unless isHangoutSwitch is set, that config
        // becomes the new session and, with the perf setting on, a fragment is built.
        Logger26.debug(TAG, "firstEnterRoom false");
        EnterRoomConfig config = this.sessionState.attachNeighborRooms();
        if (config == null) {
          config = this.pendingRoomConfig;
          LiveTopTabHelper.resetEnterRoomTimestamps(config);
          if (!this.isHangoutSwitch && config != null) {
            EnterRoomLinkSession session = new EnterRoomLinkSession(config);
            RoomConfigHolderProvider.holder.setSession(session);
            if (LiveSdkRoomFragPerfOptSetting.isEnable()) {
              this.roomPageFragment = Live.getService().createLiveRoomFragment(config);
              this.roomPageFragment.bindHost(this.host);
              enterRoom = true;

              StringBuilder builder = StringBuilderPool.acquire();
              builder.append("if condition, roomID:");
              builder.append(config.mRoomsData.roomId);
              Logger26.debug(TAG, StringBuilderPool.release(builder));
            }
          }
        } else if (!this.isHangoutSwitch) {
          EnterRoomLinkSession session = new EnterRoomLinkSession(config);
          RoomConfigHolderProvider.holder.setSession(session);
          if (LiveSdkRoomFragPerfOptSetting.isEnable()) {
            this.roomPageFragment = Live.getService().createLiveRoomFragment(config);
            this.roomPageFragment.bindHost(this.host);
            enterRoom = true;

            StringBuilder builder = StringBuilderPool.acquire();
            builder.append("if condition, roomID:");
            builder.append(config.mRoomsData.roomId);
            Logger26.debug(TAG, StringBuilderPool.release(builder));
          }
        }

        if (!enterRoom) {
          if (config == null) {
            Logger26.debug(TAG, "if condition, roomID: null");
          } else {
            StringBuilder builder = StringBuilderPool.acquire();
            builder.append("if condition, roomID:");
            builder.append(config.mRoomsData.roomId);
            Logger26.debug(TAG, StringBuilderPool.release(builder));
          }
        }

        // With the perf setting off, a fragment is built from config here, whether or not a
        // hangout switch is in progress.
        if (!LiveSdkRoomFragPerfOptSetting.isEnable()) {
          this.roomPageFragment = Live.getService().createLiveRoomFragment(config);
          this.roomPageFragment.bindHost(this.host);
          enterRoom = true;
        }
      }

      this.firstEnterRoom = false;
      // Every entry that has a fragment gets the tab layout and back-press handler. With the perf
      // setting on, the replace is committed only when a fragment was built during this call; with
      // it off, it is committed every time.
      if (this.roomPageFragment != null && this.roomPageFragment.getFragment() != null) {
        this.roomPageFragment.attachTabLayout(this.topLiveTabLayout);
        this.roomPageFragment.bindBackPress(this.backPressHandler);
        if (LiveSdkRoomFragPerfOptSetting.isEnable()) {
          if (enterRoom) {
            transaction.replace(R.id.i4p, this.roomPageFragment.getFragment(), null);
            transaction.commit();
            Logger26.debug(TAG, "ontabSelect replace fragment");
          }
        } else {
          transaction.replace(R.id.i4p, this.roomPageFragment.getFragment(), null);
          transaction.commit();
          Logger26.debug(TAG, "ontabSelect replace fragment");
        }
      }

      // The clear-model post uses -3 and is skipped during a hangout switch; both it and the
      // position update require topTabSwitcher.
      if (this.topTabSwitcher != null) {
        this.topTabSwitcher.setTopTabPosision(position);
        if (!this.isHangoutSwitch) {
          DataChannelGlobal.INSTANCE.post(TopLiveClearModelChannel.class, new FullFeedClearEvent(true, false, -3L));
        }
      }
    } else {
      // Leaving tab 0 resets ErrorInfoFactory.lastRequestSeq only when the switcher exists.
      Logger26.debug(TAG, "onTabSelected 1");
      if (this.topTabSwitcher != null) {
        this.topTabSwitcher.setTopTabPosision(position);
        ErrorInfoFactory.lastRequestSeq = System.currentTimeMillis();
      }

      // Outside a hangout switch, the room is stored in sessionState, with optSaveRoom passed
      // through, before its fragment is removed.
      if (this.roomPageFragment != null && this.roomPageFragment.getFragment() != null) {
        if (!this.isHangoutSwitch) {
          this.sessionState.setLiveRoom(
              this.roomPageFragment,
              TiktokLiveTopLiveArchitectureOptSetting.INSTANCE.getValue().optSaveRoom);
        }

        // The current room loses its label and interactivity before its fragment is removed.
        if (this.roomPageFragment.getCurrentFragment() != null) {
          this.roomPageFragment.getCurrentFragment().updateLabel("", true);
          this.roomPageFragment.getCurrentFragment().setInteractive(false);
        }

        transaction.remove(this.roomPageFragment.getFragment());
        // A finishing or destroyed activity leaves the removal uncommitted and also skips showing
        // the top tab view below.
        if (this.host.getHostActivity().isFinishing() || this.host.getHostActivity().isDestroyed()) {
          return;
        }

        transaction.commit();
      }
      ViewUtils5.setViewVisibility(this.topTabVisibilityView, 0);
    }
  }

  /**
   * Finds the drawer fragment by a tag made of "LiveDrawerHelper_drawer_fragment_" followed by the
   * numeric R.id.mjl, the same id initDrawer passes to createDrawer, and removes it. liveDrawer is
   * cleared even when no fragment was found.
   */
  @Override
  public final void onExit() {
    FragmentManager fragmentManager = this.host.getHostActivity().getSupportFragmentManager();
    StringBuilder tagBuilder = StringBuilderPool.acquire();
    tagBuilder.append("LiveDrawerHelper_drawer_fragment_");
    tagBuilder.append(R.id.mjl);
    Fragment fragment = fragmentManager.LJJJJZI(StringBuilderPool.release(tagBuilder));
    if (fragment != null) {
      FragmentTransaction3 tx = fragmentManager.LJIIJ();
      tx.remove(fragment);
      tx.commit();
    }

    this.liveDrawer = null;
  }

  @Override
  public final void clearFirstEnterRoom() {
    this.firstEnterRoom = false;
  }

  /**
   * Stops the pad orientation listener, then runs the host's default destroy through r inside a
   * try before releasing live state. A Throwable anywhere in that block is recorded with the page
   * name and the rest of the block is skipped, but the resets after the try still run.
   */
  @Override
  public final void onDestroy(Runnable r) {
    if (ServiceLocator26.getService(IHostPad.class).isPad()) {
      OrientationEventListener listener = OrientationHelper.orientationListener;
      if (listener != null) {
        listener.disable();
      }
      OrientationHelper.orientationListener = null;
    }

    boolean optResourceRelease;
    // When the page sits in the bottom live tab and the release option is on, four steps are
    // skipped: the delayed runnable, the spark unmute, the static flag reset and the cache clear.
    if (ServiceLocator26.getService(IHostAppContext.class).isInBottomLiveTab()
        && BottomLiveTabPerfOpt.INSTANCE.invoke().getOptResourceRelease()) {
      optResourceRelease = true;
    } else {
      optResourceRelease = false;
    }

    try {
      r.run();
      // The landing tab position is stored only when tabs were built.
      if (this.topLiveTabLayout != null) {
        LiveTopTabHelper helper = this.sessionState;
        if (helper != null) {
          helper.storeLandingTabPosition();
        }
      }
      if (!optResourceRelease) {
        Handler handler = MainHandlerProvider3.getMainHandler();
        ViewUtils5.postRunnable(handler, new DelayedRunnable(100));
      }

      // The async inflater's layout cache is released, then the view pool and holder are dropped,
      // so a later preload starts from an empty holder.
      if (LiveInteractViewAsyncOpt.INSTANCE.enable()) {
        LiveRoomHolder holder = LiveRoomHolder.current;
        if (holder != null) {
          AsyncViewInflater inflater = holder.inflater;
          if (inflater != null) {
            inflater.release(holder.layoutCache);
          }
          holder.inflater = null;
          ((LinkedHashMap) holder.viewPool).clear();
          holder.layoutCache = null;
        }

        LiveRoomHolder.current = null;
      }

      ViewInflater6.release();
      LiveCloseReporter.INSTANCE.reset();
      // Every field of the current room state returns to its initial value, with firstEnter set
      // back to true.
      LiveRoomState roomState = LiveRoomStates.current();
      roomState.currentRoom = null;
      roomState.retryCount = 0;
      roomState.enterConfig = null;
      roomState.enterSource = null;
      roomState.hasEntered = false;
      roomState.roomSession = null;
      roomState.extraData = null;
      roomState.firstEnter = true;
      Live.getService().resetSession();
      Live.getService().bindLifecycle(this.host.getLifecycleOwner());
      if (!optResourceRelease) {
        ServiceLocator26.getService(ILiveSparkService.class).setSparkMuted(false);
      }

      String playerTag = this.host.getStateHolder().getStringValue("player_tag");
      if (playerTag != null && Live.getService() != null) {
        Live.getService().setPlayerTag(playerTag);
      }

      // The destroy event is added to the session only when no room controller was ever created.
      if (this.roomPageFragment == null) {
        RoomConfigHolderProvider.holder
            .getSession()
            .addEvent(
                new Event(
                    "liveplay_activity_ondestory",
                    33817,
                    BusinessApiSource.SdkInterfaceCall));
      }

      if (this.enterPreviewSmooth) {
        EventBus2.post(
            new PreviewCardDurationEvent(
                true, LiveCadSmoothExitSetting.INSTANCE.getPreviewCardDuration()));
      }

      FeedTracker.trackFeedExit();
      // The overlay animator is cancelled and dropped; the overlay reference itself is kept.
      if (this.loadingOverlay != null) {
        ValueAnimator animator = this.loadingOverlay.animator;
        if (animator != null) {
          animator.cancel();
        }

        this.loadingOverlay.animator = null;
      }

      // Removes every callback posted through uiHandler, including delayedRunnable and
      // deferredRunnable.
      this.uiHandler.removeCallbacksAndMessages(null);
      DataEventDispatcher.unregister(this, SceneType5.LIVE_PLAY);
      this.host.getHostActivity().removeOnPictureInPictureModeChangedListener(this.pipModeListener);
      if (Live.getLiteService() != null) {
        Live.getLiteService().setEnterFrom(this.host.getHostActivity().getClass().getSimpleName());
      }

      MemberCountStore.reset();
      ClickReportState.enterFrom = "";
      ClickReportState.enterMethod = "";
      ClickReportState.requestId = "";
      if (VodStrategySceneSyncFlag.isEnabled()) {
        VideoCacheManager.getInstance().cancelPreload(this.sceneId);
      }
      this.container.onDestroy();
    } catch (Throwable e) {
      CrashContextRecorder.record(LiveActivityInfo.getComponentName(this.host.getHostActivity()));
      String pageName = LiveActivityInfo.getPageName(this.host.getHostActivity());
      StringBuilder messageBuilder = StringBuilderPool.acquire();
      messageBuilder.append("LIVE_PLAY_ON_DESTROY:");
      messageBuilder.append(pageName);
      ErrorReporter22.reportWithMessage(e, StringBuilderPool.release(messageBuilder));
    }

    // These resets sit after the try, so the top-live caches are cleared even when destruction
    // failed. Each guarded cache is cleared only if its mutex is free at that moment; a held lock
    // leaves the contents in place. On a Throwable, the lock is released before the Throwable is
    // rethrown.
    MultiTopLiveDataManager.feedCacheTime = 0L;
    MultiTopLiveDataManager.cachedFeedList = new ArrayList<>();
    MultiTopLiveDataManager.hangoutTopLive = null;
    SimpleMutex feedCacheMutex = MultiTopLiveDataManager.feedCacheMutex;
    if (feedCacheMutex.tryLock(null)) {
      try {
        ((LinkedHashMap) MultiTopLiveDataManager.preloadCache).clear();
      } catch (Throwable e) {
        MultiTopLiveDataManager.feedCacheMutex.unlock(null);
        throw e;
      }
      feedCacheMutex.unlock(null);
    }

    SimpleMutex hangoutTabMutex = MultiTopLiveDataManager.hangoutTabMutex;
    if (hangoutTabMutex.tryLock(null)) {
      try {
        MultiTopLiveDataManager.hangoutTabRequest = null;
      } catch (Throwable e) {
        MultiTopLiveDataManager.hangoutTabMutex.unlock(null);
        throw e;
      }
      hangoutTabMutex.unlock(null);
    }
    TopLiveReporter.archOptEnabled = false;
    RecycleLayeredElementManger.INSTANCE.release();
    if (!optResourceRelease) {
      StaticInstanceHolder.instance.active = false;
      CacheHelper.enabled = false;
    }
    Live.getService().releaseResources();
    AppLogFlushOptSetting.INSTANCE.release();
    // Observers that registerDataChannels keyed by this object are removed here. The host
    // activity's observers are removed only with the leak option on, and the tab layout's only
    // when tabs were built.
    BaseDataChannel dataChannel = DataChannelGlobal.INSTANCE;
    dataChannel.removeObservers(this);
    if (LivePlayActivityLeaksOptSetting.enableDataChannelLeakOpt()) {
      dataChannel.removeObservers(this.host.getHostActivity());
    }
    CacheControllerFactory.releaseAll();
    TabLayout6 tabLayout = this.topLiveTabLayout;
    if (tabLayout != null) {
      dataChannel.removeObservers(tabLayout);
    }
    // On API 24 and later, an activity that is in picture-in-picture mode and already destroyed is
    // finished.
    if (Build.VERSION.SDK_INT >= 24
        && this.host.getHostActivity().isInPictureInPictureMode()
        && this.host.getHostActivity().isDestroyed()) {
      this.host.getHostActivity().finish();
    }

    if (!optResourceRelease) {
      LiveCacheCleaner.clear();
    }
    ServiceLocator26.getService(IHostFrescoHelper.class).setFrescoCallback(null);
    ServiceLocator26.getService(IPTFService.class).reportEvent(PreviewCardEvent.LEAVE_INNER_FLOW);
    // Features are saved, with 2000 passed, only when the dedup option asks for it on leaving the
    // room.
    if (LiveDedupOptExp.INSTANCE.saveFeatureWhenLeaveRoom()) {
      ServiceLocator26.getService(IWatchLiveService.class).saveFeatures(2000L);
    }
    ServiceLocator26.getService(ILoggerService.class).flushLogs();
    // pendingEnterConfig and the shared tab caches and pending apply list are emptied last.
    this.pendingEnterConfig = null;
    ((Map) ErrorInfoFactory.cacheMap.getValue()).clear();
    ((Set) ErrorInfoFactory.cacheSet.getValue()).clear();
    ((ArrayList) HangupApplyStatusHelper.pending).clear();
  }

  @Override
  public final TopLiveLoadingController getLoadingOverlay() {
    return this.loadingOverlay;
  }

  /**
   * True only with an overlay, a loading animation type above 0 and the overlay reporting its
   * loading as shown.
   */
  @Override
  public final boolean isLoading() {
    TopLiveLoadingController overlay = this.loadingOverlay;
    return overlay != null
        && TopLiveLoadingAnimTypeSetting.INSTANCE.getAnimType() > 0
        && overlay.loadingShown;
  }

  @Override
  public final VisibilityAwareFrameLayout getTopTabVisibilityView() {
    return this.topTabVisibilityView;
  }

  /**
   * True only when the overlay's root view is visible (0), the background show type is 1 and
   * loading is shown.
   */
  @Override
  public final boolean isVisibleToUser() {
    if (this.loadingOverlay != null) {
      View rootView = this.loadingOverlay.rootView;
      if (rootView != null
          && rootView.getVisibility() == 0
          && TopLiveNewLoadingStyleBackgroundSetting.INSTANCE.getBackgroundShowType() == 1
          && this.loadingOverlay.loadingShown) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setTopTabSwitcher(HangoutContainerView container) {
    this.topTabSwitcher = container;
  }

  @Override
  public final HangoutContainerView getTopTabSwitcher() {
    return this.topTabSwitcher;
  }

  /**
   * Inserting at index 0 makes onKeyEvent consult this listener before all others.
   */
  @Override
  public final void addKeyEventListenerFirst(KeyEventListener listener) {
    ListProtector.add(this.keyDownListeners, 0, listener);
  }

  /**
   * The consumer receives the request before it is cached, so later findPage calls return it
   * instead of asking their finder.
   */
  @Override
  public final void setTargetRequest(int request, ActionConsumer2 consumer) {
    consumer.accept(request);
    this.landingPosition = request;
  }

  /**
   * The finder is asked only while the cache is -1. For example, if the finder returns 2 and
   * setTargetRequest(0) follows, findPage then returns 0.
   */
  @Override
  public final int findPage(PageFinder2 finder) {
    if (this.landingPosition == -1) {
      this.landingPosition = (Integer) finder.get();
    }
    return this.landingPosition;
  }

  /**
   * Smooth room entries get the acd style; every other entry gets acc.
   */
  @Override
  public final void setPageRequest(ActionConsumer2 consumer) {
    if (this.host.getStateHolder().getBooleanValue("smooth_enter_room")) {
      consumer.accept(R.style.acd);
      return;
    }
    consumer.accept(R.style.acc);
  }

  /**
   * Uses the same hash code that sceneId embeds.
   */
  @Override
  public final String getInstanceId() {
    return String.valueOf(this.hashCode());
  }

  @Override
  public final void getPageType() {}

  @Override
  public final void getBtmPageCode() {}

  @Override
  public final long getRoomId() {
    return this.roomId;
  }

  @Override
  public final LiveDrawer getLiveDrawer() {
    return this.liveDrawer;
  }

  /**
   * Looks up the switcher view only if none was set, then asks the lite service for a drawer on
   * R.id.mjl. liveDrawer is overwritten whenever the lite service exists, and only a
   * PadCloseButtonState drawer is attached to the i4p container view.
   */
  @Override
  public final void initDrawer() {
    if (this.topTabSwitcher == null) {
      this.topTabSwitcher = (HangoutContainerView) this.host.getHostActivity().findViewById(R.id.t3b);
    }
    LiveServiceApi liteService = Live.getLiteService();
    if (liteService != null
        && (this.liveDrawer =
                liteService.createDrawer(
                    this.host.getHostActivity(),
                    this.topTabSwitcher,
                    R.id.mjl,
                    DrawerScene.LIVE_CONTAINER))
            instanceof PadCloseButtonState) {
      View view = this.host.getHostActivity().findViewById(R.id.i4p);
      ((PadCloseButtonState) this.liveDrawer).attachContainer(view);
    }
  }

  /**
   * Report params come from BtmSDK for Activity or Fragment hosts and are empty for others.
   * Non-null values are copied into logMap as strings, overwriting existing keys, and logMap is
   * created when absent. For example, {a=1, b=null} merged into a null logMap gives {a="1"}.
   * Exceptions go to ViewUtils5.reportError.
   */
  public final void attachBtmParams(EnterRoomConfig config) {
    Map<String, Object> btmParams = new HashMap<>();
    TopLiveHost<?> pageHost = this.host;
    if (pageHost instanceof Activity) {
      btmParams = BtmSDK.INSTANCE.createReportParams("c0.d0", PageFinder.via(pageHost));
    } else if (pageHost instanceof Fragment) {
      btmParams = BtmSDK.INSTANCE.createReportParams("c0.d0", PageFinder.via(pageHost));
    }

    try {
      if (config.mLogData.logMap == null) {
        HashMap<String, String> logMap = new HashMap<>();
        for (Map.Entry<String, Object> entry : btmParams.entrySet()) {
          if (entry.getValue() != null) {
            logMap.put(entry.getKey(), entry.getValue().toString());
          }
        }

        config.mLogData.logMap = logMap;
        return;
      }
      for (Map.Entry<String, Object> entry : btmParams.entrySet()) {
        if (entry.getValue() != null) {
          config.mLogData.logMap.put(entry.getKey(), entry.getValue().toString());
        }
      }
    } catch (Exception e) {
      ViewUtils5.reportError(e);
    }
  }

  /**
   * Does nothing when the stack is null or holds only the host activity. Otherwise, when the app
   * has more than one task, the last task returned by getAppTasks is moved to the front.
   */
  public final void bringTaskToFront() {
    Activity[] stack = ActivityStack.getActivityStack();
    if (stack != null
        && (stack.length != 1 || !stack[0].equals(this.host.getHostActivity()))) {
      ActivityManager activityManager =
          (ActivityManager)
              ViewUtils5.getSystemService(this.host.getHostActivity(), "activity");
      List<ActivityManager.AppTask> tasks = activityManager.getAppTasks();
      if (tasks != null && tasks.size() > 1) {
        ((ActivityManager.AppTask) ListProtector.get(tasks, tasks.size() - 1)).moveToFront();
      }
    }
  }

  @Override
  public final void removeActivityResultHandler(ActivityResultHandler listener) {
    this.activityResultListeners.remove(listener);
  }

  @Override
  public final void addActivityResultHandler(ActivityResultHandler listener) {
    this.activityResultListeners.add(listener);
  }

  /**
   * The delegate always runs first. Registered handlers follow in order, and the first one
   * returning true stops both the loop and the fallback callback.
   */
  @Override
  public final void handleActivityResult(
      int requestCode,
      int resultCode,
      Intent data,
      ActivityResultDelegate<Integer, Integer, Intent> delegate) {
    delegate.dispatch(requestCode, resultCode, data);
    for (ActivityResultHandler listener : this.activityResultListeners) {
      if (listener.onActivityResult(requestCode, resultCode, data)) {
        return;
      }
    }

    ActivityResultCallback callback = this.activityResultListener;
    if (callback != null) {
      callback.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public final void setActivityResultListener(ActivityResultCallback listener) {
    this.activityResultListener = listener;
  }

  /**
   * The default pause runs first, and then lifecycleTask stops receiving keys.
   */
  @Override
  public final void onPause(Runnable r) {
    r.run();
    this.removeKeyEventListener(this.lifecycleTask);
  }

  /**
   * lifecycleTask is added after the default resume and removed on every pause, so it receives
   * keys only while the page is resumed.
   */
  @Override
  public final void onResume(Runnable r, boolean onCreate) {
    EventTracker8.track(this.roomId, "live_activity_resume");
    r.run();
    this.addKeyEventListener(this.lifecycleTask);
    EventTracker8.track(this.roomId, "live_activity_resume_end");
    LiveOuterServiceHelper.refreshEntry();
    // Runs only when called during creation with a debug resume pending. If FlagStore.value is
    // set, live play activities in the list are finished. A new room fragment is then built from
    // the current fragment's enter config after its session is reset, and swapped into t3b under
    // view-tree optimization or into i4p otherwise, committed allowing state loss. The pending
    // flag is cleared afterwards.
    if (onCreate && LiveDebugFlags.pendingResume) {
      if (FlagStore.value) {
        for (ScenePageHost page : ActivityStack2.getActivityList()) {
          if (ServiceLocator26.getService(IHostAction.class).isLivePlayActivity(page)) {
            ((ActivityContext2) page).activity.finish();
            FlagStore.value = false;
          }
        }
      }

      if (this.roomPageFragment.getCurrentFragment() != null) {
        EnterRoomConfig enterRoomConfig =
            this.roomPageFragment.getCurrentFragment().getEnterConfig();
        EnterRoomLinkSession.reset(enterRoomConfig);
        this.roomPageFragment = Live.getService().createLiveRoomFragment(enterRoomConfig);
        this.roomPageFragment.bindHost(this.host);

        FragmentTransaction3 tx = this.host.getChildFragmentManager().LJIIJ();
        if (LiveViewTreeOptSetting.enableViewTreeOpt()) {
          tx.replace(R.id.t3b, this.roomPageFragment.getFragment(), null);
        } else {
          tx.replace(R.id.i4p, this.roomPageFragment.getFragment(), null);
        }
        tx.commitAllowingStateLoss();
      }

      LiveDebugFlags.pendingResume = false;
    }
  }

  /**
   * The layout refresh follows the default draw step and needs a room controller.
   */
  @Override
  public final void postOnDraw(Runnable r) {
    r.run();
    if (this.roomPageFragment != null) {
      this.roomPageFragment.refreshLayout();
    }
  }

  /**
   * Reads backurl and back_router_schema from the state, using empty strings when there are no
   * params, and pauses the room video unless back-press already took the immediate-exit path. It
   * then picks one exit route, runs the log flush and the default finish, and applies exit
   * transition overrides last.
   */
  @Override
  public final void onFinish(Runnable r) {
    String backUrl;
    String backRouterSchema;
    if (this.host.getStateHolder().hasParams()) {
      backUrl = this.host.getStateHolder().getStringValue("backurl");
      backRouterSchema = this.host.getStateHolder().getStringValue("back_router_schema");
    } else {
      backUrl = "";
      backRouterSchema = "";
    }

    if (!this.skipTopLiveFragment
        && this.roomPageFragment != null
        && this.roomPageFragment.getCurrentFragment() != null) {
      this.roomPageFragment.getCurrentFragment().pauseVideo();
    }

    // With no backurl, the room status from the state is posted and passed to the outer service.
    // If the page has an entry position and the user slid to a positive current_room_id, that id
    // is posted as well.
    if (TextUtils.isEmpty(backUrl)) {
      TopLiveStateHolder<?> stateHolder = this.host.getStateHolder();
      if (stateHolder.hasParams()) {
        RoomStatus status = (RoomStatus) stateHolder.toParcelable();

        if (status != null) {
          HangoutTimedEvent roomEvent = new HangoutTimedEvent();
          roomEvent.anchorId = status.anchorId;
          roomEvent.roomId = status.roomId;
          roomEvent.isFinish = status.isFinish;
          EventBus2.post(roomEvent);
          PluggableExtentionKt.pluggableSpi(ILiveHostOuterService.class)
              .onRoomChanged(this.host.getHostActivity(), roomEvent.isFinish, this.fromPush);
        }
      }

      if (this.enterSourcePosition != null
          && this.host.getStateHolder().hasParams()) {
        long currentRoomId = this.host.getStateHolder().getLongValue("current_room_id");
        boolean hasPageSlide = this.host.getStateHolder().getBooleanValue("has_page_slide");

        if (currentRoomId > 0L && hasPageSlide) {
          EventBus2.post(new LongValueEvent(currentRoomId));
        }
      }
    }

    // Routes are tried in this order: back_router_schema, a push launch that is task root while
    // the app is not hot, audio mode, follow status 1 with the drawer open, backurl, and finally
    // task root with params.
    if (!TextUtils.isEmpty(backRouterSchema)) {
      SmartRoute route =
          SmartRouter.buildRoute(this.host.getHostContext(), backRouterSchema);
      route.withParam("check_activity_finish", true);
      route.open();
    } else if (!PluggableExtentionKt.pluggableSpi(IAwemeApplicationService.class).isAppHot()
        && this.fromPushFlag
        && this.host.getHostActivity().isTaskRoot()) {
      // The tab parameter is landingPage, and the push-tab extra is "Following" for landingPage 0
      // and "For You" for any other value.
      SmartRoute route = SmartRouter.buildRoute(this.host.getHostContext(), "//main");
      route.addFlags(67108864);
      route.withParam("tab", this.landingPage);
      String tabId = this.landingPage != 0 ? "For You" : "Following";
      route.withParam("com.ss.android.ugc.aweme.intent.extra.EXTRA_AWEME_PUSH_TAB", tabId);
      route.open();
    } else if (PluggableExtentionKt.pluggableSpi(ILiveOuterService.class)
        .getOuterService().isAudioMode()) {
      ServiceLocator26.getService(IHybridContainerManageService.class).setWebViewDebugging(false);
      SmartRoute route = SmartRouter.buildRoute(this.host.getHostContext(), "//main");
      route.withParam("tab", 1);
      route.withParam("com.ss.android.ugc.aweme.intent.extra.EXTRA_AWEME_PUSH_TAB", "HOME");
      route.addFlags(67108864);
      route.open();
    } else if (this.followStatus == 1
        && PluggableExtentionKt.pluggableSpi(ILiveOuterService.class)
            .getOuterService().isDrawerOpen()) {
      this.bringTaskToFront();
      SmartRoute route = SmartRouter.buildRoute(this.host.getHostContext(), "//main");
      route.withParam("tab", 0);
      route.withParam("com.ss.android.ugc.aweme.intent.extra.EXTRA_AWEME_PUSH_TAB", "HOME");
      route.addFlags(67108864);
      route.open();
    } else if (!TextUtils.isEmpty(backUrl)) {
      HomeNavigator.openHome(this.host.getHostActivity(), null);
    } else if (this.host.getHostActivity().isTaskRoot()
        && this.host.getStateHolder().hasParams()) {
      HomeNavigator.openHome(this.host.getHostActivity(), null);
      this.bringTaskToFront();
    }
    AppLogFlushOptSetting.INSTANCE.leaveRoomFlush();
    r.run();
    // Applies only while the back-card fix is off. intent_exit_and_swipe_feed wins and zeroes the
    // transition. Otherwise a smooth-exit event is posted when either option is on and a preview
    // entrance exists, and the transition is zeroed only for the card smooth-exit case.
    if (!LiveRoomBackLiveCardFix.INSTANCE.fixed()) {
      TopLiveStateHolder<?> stateHolder = this.host.getStateHolder();
      if (stateHolder.hasParams()) {
        boolean smoothExitRoom = stateHolder.getBooleanValue("intent_smooth_exit_room");
        boolean isSmoothExitRoomEnable = LiveRoomBackLiveCardOpt.INSTANCE.enable();
        boolean isEnable = false;
        if (LiveCadSmoothExitSetting.INSTANCE.enable() && smoothExitRoom) {
          isEnable = true;
        }

        boolean intentExitAndSwipeFeed = stateHolder.getBooleanValue("intent_exit_and_swipe_feed");
        if (intentExitAndSwipeFeed) {
          ViewUtils5.overrideTransition(this.host.getHostActivity(), 0, 0);
        } else if ((isSmoothExitRoomEnable || isEnable) && this.hasLivePreviewEntrance) {
          long intentRoomId = stateHolder.getLongValue("intent_cur_enter_room_id");
          EventBus2.post(
              new SmoothExitEvent(Long.valueOf(intentRoomId), isSmoothExitRoomEnable, isEnable));
          if (isEnable) {
            ViewUtils5.overrideTransition(this.host.getHostActivity(), 0, 0);
          }
        }
      }
    }
  }

  /**
   * An open drawer on non-pad devices, or a registered pad close handler in pad mode, consumes the
   * press first. On tab 1, the leave is reported using the link trace, which collectLinkTrace
   * consumes. The exit report at the end is sent whenever the press was not consumed earlier.
   */
  @Override
  public final void handleBackPressed(Runnable runnable) {
    LiveDrawer drawer = this.liveDrawer;

    if (!ServiceLocator26.getService(IHostPad.class).isPadMode()) {
      if (drawer != null && drawer.isOpen()) {
        LiveCloseReporter.INSTANCE.closeMethod = "close_btn";
        drawer.close(false, true);
        return;
      }
    } else {
      PadCloseButtonState padState =
          (PadCloseButtonState)
              ServiceLocator26.getService(IPadMultiScreenService.class).getListenerRef().get();
      if (padState != null) {
        padState.handleBackPressed("BackPressed");
        return;
      }
    }

    if (this.topLiveTabLayout != null && this.topLiveTabLayout.getSelectedTabPosition() == 1) {
      LiveLogger2.isTracking = true;

      TopLiveReporter.reportLeave(8, "hangout");

      EnterRoomConfig enterRoomConfig = RoomConfigHolderProvider.holder.getSession().mEnterRoomConfig;
      Pair<EnterTabType, EnterPageType> traceInfo = collectLinkTrace();
      TopLiveReporter.reportBackPress(
          enterRoomConfig,
          this.topLiveTabLayout.getSelectedTabPosition(),
          false,
          true,
          this.sessionState.getRoomCount(),
          traceInfo.getFirst(),
          traceInfo.getSecond(),
          "back_press_v2",
          null);
    }
    // The default back action runs when the room fragment is a BackPressHandler2 that declines the
    // press, or when there is no room and immediate top-live opening is off. A room fragment of
    // any other type does not trigger it here.
    if (this.roomPageFragment != null
        && this.roomPageFragment.getFragment() instanceof BackPressHandler2
        && !((BackPressHandler2) this.roomPageFragment.getFragment()).onBackPressed()) {
      runnable.run();
    } else if (this.roomPageFragment == null
        && !LiveForuTopLivesEnterOptSetting.INSTANCE.enableOpenTopLiveImmediately(this.roomId)) {
      runnable.run();
    }
    // Without a room and with immediate opening on, a leave event is sent and the default back
    // action runs afterwards.
    if (this.roomPageFragment == null
        && LiveForuTopLivesEnterOptSetting.INSTANCE.enableOpenTopLiveImmediately(this.roomId)) {
      EnterRoomConfig config = RoomConfigHolderProvider.holder.getSession().mEnterRoomConfig;
      EnterRoomConfig.TimeStamp timestamps = config.mRoomsData.timeStamps;
      long totalBgTime = BackgroundTimeCounter.totalBackgroundMillis;
      long enterTime = 0L;
      String timestampStr = config.mLogData.topliveEnterTimestamp;

      // A timestamp string that fails to parse counts as 0.
      if (timestampStr != null) {
        try {
          enterTime = CastLongProtector.parseLong(timestampStr);
        } catch (Exception e) {
          enterTime = 0L;
        }
      }
      // fall back to the room's own enter timestamps when none was passed in
      if (enterTime <= 0L && timestamps != null) {
        if (timestamps.enterRoomStarTimeReal > 0L) {
          enterTime = timestamps.enterRoomStarTimeReal;
        } else if (timestamps.enterRoomStarTime > 0L) {
          enterTime = timestamps.enterRoomStarTime;
        }
      }

      // Duration is the current time minus the enter time minus background time: enter 10000, now
      // 70000 and background 20000 give 40000. With no usable enter time, -1 is sent.
      long durationMs =
          enterTime > 0L ? (System.currentTimeMillis() - enterTime - totalBgTime) : -1L;
      LiveEventBuilder liveEventBuilder =
          LiveEventFactory.createEvent("livesdk_toplive_leave");
      liveEventBuilder.putValue(durationMs, "duration");
      liveEventBuilder.putValue("return", "quit_type");
      liveEventBuilder.putValue("slide", "leave_method");
      liveEventBuilder.putValue(config.mLogData.liveTabSource, "enter_method");

      // The show count is copied into the event and then reset to 0, so the next report starts
      // counting afresh.
      liveEventBuilder.putValue(WindowShowStats.showCount, "has_window_show");
      liveEventBuilder.putValue(TopLiveReporter.archOptLabel, "top_tab");
      liveEventBuilder.putValue("0", "has_first_frame");
      WindowShowStats.showCount = 0;

      if (config.mLogData != null) {
        liveEventBuilder.putValue(config.mLogData.topliveHomepageType, "enter_from_merge");
        liveEventBuilder.putValue(
            config.mLogData.fromTopliveGuide,
            "is_following_live_guide");
        liveEventBuilder.putValue(
            config.mLogData.fromFollowRelationShipTopliveGuide, "is_new_follow_live_guide");

        if (TextUtils.equals(config.mLogData.fromTopliveGuide, "1")) {
          liveEventBuilder.putValue("coldstart", "guide_scene");
        } else if (TextUtils.equals(
            config.mLogData.fromFollowRelationShipTopliveGuide, "1")) {
          liveEventBuilder.putValue("newfollow", "guide_scene");
        }
      }

      liveEventBuilder.send();
      // onFinish checks this flag and skips pausing the video.
      this.skipTopLiveFragment = true;
      ServiceLocator26.getService(ILiveFeedApiService.class).getFeedApi().getClass();

      // The feed is cancelled only under that option, but FeedCancelHelper.active is cleared
      // either way.
      if (LiveForuTopLivesEnterOptSetting.INSTANCE.cancelFeed()) {
        FeedCancelHelper.cancel();
      }
      FeedCancelHelper.active = false;
      runnable.run();
    }
    LiveExitReporter.report(
        "live_2_feed", LiveExitReporter.getPageParam(this.host.getHostActivity()));
  }

  /**
   * Attaches the tab layout and back-press handler only when tabs were built.
   */
  @Override
  public final void bindRoomPage() {
    TabLayout6 tabLayout = this.topLiveTabLayout;
    if (tabLayout != null) {
      this.roomPageFragment.attachTabLayout(tabLayout);
      this.roomPageFragment.bindBackPress(this.backPressHandler);
    }
  }

  /**
   * The default step runs first, then the background log flush.
   */
  @Override
  public final void postAfterLayout(Runnable r) {
    r.run();
    AppLogFlushOptSetting.INSTANCE.backgroundFlush();
  }

  /**
   * With the hook setting off, the provider answers directly. For "layout_inflater" while the
   * activity is alive, the cached CustomLayoutInflater is returned; otherwise the provider's
   * inflater is wrapped and cached, with a LiveListener factory installed if the inflater has
   * none. Any Throwable is logged and the provider's own value is returned.
   */
  @Override
  public final Object getParam(String key, ValueProvider provider) {
    if (!LiveInflaterHookSetting.getEnable()) {
      return provider.apply(key);
    }

    try {
      if ("layout_inflater".equals(key)
          && !this.host.getHostActivity().isFinishing()
          && this.host.getHostActivity().getBaseContext() != null) {

        // Once cached, the wrapper is returned without asking the provider again.
        CustomLayoutInflater hook = this.layoutInflaterHook;
        if (hook != null) {
          return hook;
        }

        LayoutInflater inflater = (LayoutInflater) provider.apply(key);

        // A null inflater from the provider creates no wrapper; the provider is then asked again
        // below.
        if (inflater != null) {
          this.layoutInflaterHook = new CustomLayoutInflater(inflater);
          if (ViewUtils5.getFactory(inflater) == null) {
            ViewUtils5.setFactory(inflater, new LiveListener());
          }

          return this.layoutInflaterHook;
        }
      }
      return provider.apply(key);
    } catch (Throwable throwable) {
      ErrorLogger8.log("LiveHookLayoutInflater error", throwable);
      return provider.apply(key);
    }
  }
}
