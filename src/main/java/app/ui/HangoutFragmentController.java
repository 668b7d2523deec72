/*
 * Drives one live-room page: its host, an activity or fragment behind TopLiveHost, hands each
 * lifecycle callback here (create, resume, pause, new intent, back, finish, destroy), along with
 * key events and activity results. Most callbacks take a Runnable or superCall, run it to get the
 * host's own behaviour, and then add room work. onCreate sets roomId before the host body runs,
 * and afterCreate then either shows a LoadingController (room id -3) or builds the room fragment
 * through Live.getService().createLiveRoomFragment. onNewIntent swaps that fragment for the new
 * room. The optional top tabs (tab layout plus hangout fragment) and the skylight are set up by
 * initTopLiveTab and initSkylight behind remote settings, and onDestroy resets the shared static
 * and global state that onCreate and afterCreate turned on.
 */
package app.ui;

import Y.AObjectS123S0000000_6;
import Y.AObjectS334S0100000_6;
import Y.AObjectS368S0100000_6;
import Y.AObjectS54S0000000_6;
import Y.ARunnableS16S0100100_6;
import Y.ARunnableS72S0200000_6;
import Y.ARunnableS79S0000000_4;
import Y.ARunnableS80S0000000_6;
import Y.ARunnableS85S0000000_12;
import Y.ARunnableS91S0100000_6;
import Y.AfS108S0000000_6;
import Y.AfS159S0100000_6;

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
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.btm.api.BtmSDK;
import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.android.feed.api.ILiveFeedApiService;
import com.bytedance.android.feed.api.LiveRoomPageChangeEvent;
import com.bytedance.android.feed.api.TopLiveSkylightVisibilityChannel;
import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.RoomStatus;
import com.bytedance.android.live.browser.IHybridContainerManageService;
import com.bytedance.android.live.browser.ILiveSparkService;
import com.bytedance.android.live.livepullstream.api.IPullStreamService;
import com.bytedance.android.live.room.LiveCloseWidgetLoadEvent;
import com.bytedance.android.livesdk.comp.api.logger.service.ILoggerService;
import com.bytedance.android.livesdk.dataChannel.TopLiveSkylightTransYChannel;
import com.bytedance.android.livesdk.dataChannel.TopTabPageShowEvent;
import com.bytedance.android.livesdk.dataChannel.WidgetAllLoadedEvent;
import com.bytedance.android.livesdk.feed.skylight.CommonSkylightDataManager;
import com.bytedance.android.livesdk.internal.Live;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastPictureMemOpt;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveInflaterHookSetting;
import com.bytedance.android.livesdk.livesetting.feed.BottomLiveTabPerfOpt;
import com.bytedance.android.livesdk.livesetting.feed.LiveBottomTabStyleSetting;
import com.bytedance.android.livesdk.livesetting.feed.LiveForuTopLivesEnterOptSetting;
import com.bytedance.android.livesdk.livesetting.feed.LiveInfeedSkylightEntranceSetting;
import com.bytedance.android.livesdk.livesetting.feed.LiveInfeedSkylightRequestOptSetting;
import com.bytedance.android.livesdk.livesetting.feed.LiveInfeedTopliveTabEntranceSetting;
import com.bytedance.android.livesdk.livesetting.feed.TopliveInnerFeedBackgroundSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkRoomFragPerfOptSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestCentralizedEntranceStyleSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestTopLiveIterationPhase1Setting;
import com.bytedance.android.livesdk.livesetting.linkmic.TiktokLiveTopLiveArchitectureOptSetting;
import com.bytedance.android.livesdk.livesetting.message.LivePadMultiScreenSetting;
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
import com.bytedance.android.livesdk.livesetting.watchlive.TopLiveSkylightLoadAsyncSetting;
import com.bytedance.android.livesdk.pad.IPadMultiScreenService;
import com.bytedance.android.livesdk.userservice.UserService;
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
import com.ss.android.ugc.aweme.bottomtab.repo.LiveTabDataManager;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveHostOuterService;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.aweme.live.ISearchCardLiveService;
import com.ss.android.ugc.aweme.live.LivePlayActivity;
import com.ss.android.ugc.aweme.live.LivePlayActivityObserver;
import com.ss.android.ugc.aweme.live.LivePlayRootFragment;
import com.ss.android.ugc.aweme.live.skylight.LiveSkylightMatchExperiment;
import com.ss.android.ugc.aweme.live.skylight.SkylightContainerManager;
import com.ss.android.ugc.aweme.toptabv2.ui.LiveHangoutFragment;
import com.ss.android.ugc.aweme.utils.ActivityStack;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Unit;

import webcast.api.feed.LiveTab;
import webcast.api.feed.LiveTabMG;

public final class HangoutFragmentController implements PageHost3 {
    public static final String TAG = HangoutFragmentController.class.getName();
    /**
     * Static, so every controller shares it. afterCreate and onNewIntent copy it into the room's
     * timeStamps.enterRoomStarTime, and into enterRoomStarTimeReal when that is still 0.
     */
    public static long enterStartTime = 0L;
    /**
     * Passed to EnterRoomTracer at the very start of onCreate, before the host's own onCreate body
     * runs.
     */
    public static long createStartTime = 0L;
    /**
     * Volatile so the double-checked locking in getSharedSession sees a fully published value from
     * other threads.
     */
    public static volatile LiveAppConfig sharedSession = null;
    /**
     * Read once when the class loads, so a later change to the setting has no effect for the rest
     * of the process.
     */
    public static final boolean optOnline;

    static {
        optOnline = TiktokLiveTopLiveArchitectureOptSetting.INSTANCE.getValue().optOnline;
    }

    /**
     * Taken from the enter config in afterCreate. onFinish posts the current-room slide event only
     * when it is non-null.
     */
    public Rect sourcePosition;
    /**
     * Null until afterCreate builds a room (it stays null on the -3 loading path). onNewIntent
     * replaces it, and so does onResume on the pending-resume path. onBackPressed and onFinish
     * branch on whether it is set.
     */
    public LiveRoomController roomController;
    /**
     * Set by setupLiveDrawer and cleared by onExit. onBackPressed closes an open drawer before it
     * handles anything else.
     */
    public LiveDrawer liveDrawer;
    /**
     * The page root view, looked up in afterCreate. initSkylightManager, setupLiveDrawer and
     * bindTabPages all read it, so afterCreate must run before them.
     */
    public ClearScreenHost pageContainer;
    /**
     * Built at most once, by initSkylightManager, which returns early when this is already set.
     */
    public TopLiveSkylightManager skylightManager;
    /**
     * Created by the first initSkylight call that passes the entrance check. onPause and onDestroy
     * stop its polling, and onResume rebinds it to the lifecycle.
     */
    public FeedbackDataManager skylightDataManager;
    /**
     * Set by setupHangoutFragment. onBackPressed forwards back presses to it while tab 1 is
     * selected, and onDestroy destroys and detaches it.
     */
    public LiveHangoutFragment hangoutFragment;
    public FrameLayout secondTabContainer;
    public LiveTabContainer tabPageLayout;
    public TabLayout6 bottomTabLayout;
    public LiveTopTabIconView bottomTabIconView;
    public FrameLayout bottomTabContainer;
    public CustomLayoutInflater customLayoutInflater;
    public LoadingController loadingController;
    /**
     * Holds the config that arrived while the top tab was already initialized. onDestroy clears
     * it.
     */
    public EnterRoomConfig pendingConfig;
    /**
     * Combines a fixed prefix with the instance hash, and is used as the scene key for add, enter
     * and remove while VodStrategySceneSyncFlag is on. getPageId returns only the bare hash, not
     * this value.
     */
    public final String pageId = StringBuilderUtils.release(StringBuilderUtils.obtain().append("scene_live_LivePlayActivity").append(hashCode()));
    public boolean isNewStyle = false;
    public final LiveTopTabHelper tabHelper = new LiveTopTabHelper();
    /**
     * Flipped once by initTopLiveTab before the tab data is checked, so a later call never builds
     * the tabs a second time.
     */
    public boolean topTabInitialized = false;
    public boolean openLiveFromHangout = false;
    /**
     * Set by onNewIntent when it forces tab 0 and hides the tab container. initTopLiveTab clears
     * it once it has selected the landing tab again.
     */
    public boolean tabSwitchPending = false;
    public boolean isActivityVisited = true;
    public boolean isPreloadedOnce = true;
    /**
     * Landing tab index from tabHelper, computed in setupTopTabs. 0 selects the type-1 tab and 1
     * selects the type-2 (hangout) tab.
     */
    public int landTabPosition = 0;
    public boolean isReady = false;
    /**
     * Set when back is pressed with no room controller. onFinish then skips refreshing the current
     * room page.
     */
    public boolean leftFromSkylight = false;
    /**
     * When true, afterCreate uses no enter or exit animation, and onDestroy posts a
     * PreviewCardDurationEvent.
     */
    public boolean enterPreviewSmooth = false;
    /**
     * True when the enter config carries livePreviewEnterEntrance. onFinish posts a
     * SmoothExitEvent only if this is true.
     */
    public boolean hasLiveEnterEntrance = false;
    public ActivityResultCallback activityResultCallback = null;
    /**
     * isFromPush and landingPage are read in onCreate only when the from_push flag is set.
     * onFinish uses them to choose which main tab to open for a cold start from a push.
     */
    public boolean isFromPush = false;
    public int landingPage = -1;
    /**
     * Read from the state holder in onCreate. A value of 1 lets onFinish route back to the main
     * page when the live config allows a return from follow.
     */
    public int followStatus = -1;
    /**
     * Assigned at the end of onCreate, after the host body has run. The value -3 makes afterCreate
     * show the loading controller instead of creating a room. onNewIntent moves it to the new room
     * id only after the skylight has been told the previous id.
     */
    public long roomId = 0L;
    /**
     * Makes sure initSkylight sends the skylight data request and runs its later setup only on the
     * first call.
     */
    public boolean mHasRequestSkylightInfo = false;
    public boolean mHasLoadedSkylightInfo = false;
    /**
     * Bound to the looper of the constructing thread. Every runnable posted on it is dropped in
     * onDestroy through removeCallbacksAndMessages(null).
     */
    public final BPEAHandler mainHandler = new BPEAHandler(Looper.myLooper());
    /**
     * Offered each activity result in insertion order by handleActivityResult. The first one that
     * returns true stops the rest.
     */
    public final List<ActivityResultHandler> onActivityResultListeners = new ArrayList<>();
    /**
     * Searched front to back by onKeyEvent, so addKeyListenerFirst gives a listener the first
     * chance at each key.
     */
    public final ArrayList<KeyEventListener> onKeyListeners = new ArrayList<>();
    public boolean topTabShown = false;
    /**
     * Given to each new room controller, and only when the top tab layout exists.
     */
    public final TopLiveBackPressHandler onPageChangeListener = new TopLiveBackPressHandler(this);
    /**
     * Added in onResume and removed in onPause, so it only sees keys while the page is resumed.
     */
    public final ResumeKeyListener resumeKeyListener = new ResumeKeyListener();
    /**
     * Registered on the host activity in afterCreate and unregistered in onDestroy. Both calls
     * must use this same instance.
     */
    public final ActionConsumer2 onPictureInPictureModeChangedConsumer = new ActionConsumer2(this, 17);
    /**
     * Posted from afterCreate after the configured recovery delay, which is clamped to 60 seconds.
     */
    public final ARunnableS85S0000000_12 delayRecoveryRunnable = new ARunnableS85S0000000_12(2);
    /**
     * Posted 2000 ms after valid top-tab data is found in initTopLiveTab.
     */
    public final ARunnableS91S0100000_6 lazyRefreshRoomRunnable = new ARunnableS91S0100000_6(this, 182);
    /**
     * -1 means not set yet. setTargetRequest stores a value, and findPage fills it lazily from its
     * provider.
     */
    public int style = -1;
    public final TopLiveHost<?> host;

    public HangoutFragmentController(TopLiveHost<?> topLiveHost) {
        host = topLiveHost;
    }

    /**
     * Uses double-checked locking: the lock is taken only while the field is null, and inside it
     * LiveAppConfig.instance is copied in. If that instance is still null at the time, the field
     * stays null and the next call tries again.
     */
    public static StringEventListener getSharedSession() {
        if (sharedSession == null) {
            synchronized (HangoutFragmentController.class) {
                if (sharedSession == null) {
                    sharedSession = LiveAppConfig.instance;
                }
            }
        }

        return sharedSession;
    }

    /**
     * Sends events only when the config was opened from a schema. A push entry sends two events.
     * For example, processStatus "ok" with enterFromMerge "push" first sends push_process_status
     * "push_ok", then process_status "ok" with enterance "push-" followed by the enter method.
     */
    public static void reportSchemaEnter(EnterRoomConfig config, String processStatus) {
        if (config.mLogData.openFromSchema != null) {
            if ("push".equals(config.mRoomsData.enterFromMerge)) {
                EventBuilder2 pushEvent = EventFactory.createEvent("livesdk_schema_enter_room");
                pushEvent.putValue(StringBuilderUtils.release(StringBuilderUtils.obtain().append("push_").append(processStatus)), "push_process_status");
                pushEvent.send();
            }

            EventBuilder2 event = EventFactory.createEvent("livesdk_schema_enter_room");
            event.putValue(processStatus, "process_status");
            event.putValue(StringBuilderUtils.release(StringBuilderUtils.obtain().append(config.mRoomsData.enterFromMerge).append("-")
                    .append(config.mRoomsData.enterMethod)), "enterance");
            event.send();
        }
    }

    /**
     * Both homepage sources, hot and follow, set the same resetOnDestroy flag on the link-in-room
     * holder. Any other source leaves it unchanged.
     */
    public static final void markHomepageEnter(EnterRoomConfig config) {
        if (TextUtils.equals(config.mRoomsData.enterFromMerge, "homepage_hot")) {
            LinkInRoomDataHolder.getInstance().resetOnDestroy = true;
        } else if (TextUtils.equals(config.mRoomsData.enterFromMerge, "homepage_follow")) {
            LinkInRoomDataHolder.getInstance().resetOnDestroy = true;
        }
    }

    /**
     * PlainHangoutEvent is posted on both paths. With LiveDebugFlags.enabled the room opens as a
     * scene inside the current activity instead of a new activity, and args must then be a
     * BundleLaunchParams. On the other path args must be an EnterRoomIntentWrapper.
     */
    public static void startLiveRoom(Context context, IntentParams args) {
        EventBus2.post(new PlainHangoutEvent());
        if (LiveDebugFlags.enabled) {
            // When the context yields no activity, falls back to the top holder of ActivityStack2.
            // That holder may be an activity context or a fragment host.
            BaseFragmentActivity activity = TuxDialogHelper.findActivity(context);
            if (activity == null) {
                ScenePageHost topHolder = ActivityStack2.getTopHolder();
                if (topHolder instanceof ActivityContext2) {
                    activity = (BaseFragmentActivity) ((ActivityContext2) topHolder).activity;
                } else if (topHolder instanceof FragmentHost6) {
                    activity = ((FragmentHost6) topHolder).getHostFragment().getActivity();
                }
            }

            SceneHost5 currentScene = SAFExtensionKt.getSafHost(activity);
            // Reuses the current scene when it already is a LivePlayRootFragment, and creates a
            // fresh one otherwise. If no current scene is found, nothing is opened and the method
            // still returns.
            SceneHost5 targetScene = currentScene instanceof LivePlayRootFragment ? currentScene : new LivePlayRootFragment();
            if (currentScene != null) {
                int theme = args.isSmoothEnter() ? R.style.acd : R.style.acc;
                HostPageUtil.replaceScene(currentScene, targetScene, ((BundleLaunchParams) args).bundle, theme);
            }
            return;
        }
        Intent intent = ((EnterRoomIntentWrapper) args).intent;
        // Reports the activity operation to the router monitor before the intent is launched.
        RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(context, intent, "Context_startActivity_1");
        IntentLauncher.launch(intent, context);
        TextUtils6.startActivity(context, intent, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOahdZqA8Dvnvr41SvavpMBJJWcYy6xLNQ==", null));
    }

    @Override
    public final void removeActivityResultListener(ActivityResultHandler listener) {
        ((ArrayList<ActivityResultHandler>) this.onActivityResultListeners).remove(listener);
    }

    /**
     * Inflates without attaching to parent. getLayoutId has a side effect: it can set topTabShown.
     */
    @Override
    public final View createView(LayoutInflater inflater, ViewGroup parent) {
        return ViewUtils5.inflateView(inflater, this.getLayoutId(), parent, false);
    }

    /**
     * Returns the link trace parameters of the top module and the live card, measured against one
     * timestamp. When the hangout fragment or its trace is missing, each half becomes an error
     * object carrying the reason text.
     */
    public final Pair<TopModuleLinkParams, LiveCardLinkParams> collectTraceParams() {
        long currentTime = System.currentTimeMillis();
        LiveHangoutFragment fragment = hangoutFragment;
        TopModuleLinkParams first;
        LiveCardLinkParams second;

        if (fragment != null) {
            TopLiveLinkTrace trace = fragment.linkTrace;
            Pair<TopModuleLinkParams, LiveCardLinkParams> pair;

            if (trace == null) {
                TopModuleLinkParams moduleParams = MetricsErrorFactory.createModuleError("topLiveLinkTrace is null");
                LiveCardLinkParams cardParams = MetricsErrorFactory.createMetricsError("topLiveLinkTrace is null");
                pair = new Pair<>(moduleParams, cardParams);
            } else {
                ModuleTrace moduleTrace = trace.moduleTrace;
                // The snapshot yields three longs. They go into TopModuleLinkParams as (first,
                // traceType, second, third, cacheState, logId).
                ValueTriple<Long, Long, Long> timeTriple = moduleTrace.snapshot(currentTime);
                long timeFirst = ((Number) timeTriple.getFirst()).longValue();
                long timeSecond = ((Number) timeTriple.getSecond()).longValue();
                long timeThird = ((Number) timeTriple.getThird()).longValue();

                TopModuleLinkParams moduleParams = new TopModuleLinkParams(timeFirst, moduleTrace.traceType, timeSecond, timeThird, moduleTrace.cacheState, moduleTrace.getLogId());
                LiveCardLinkParams cardParams = trace.cardTrace.snapshot(currentTime);
                // Clearing the trace makes it one-shot: a second call gets the "topLiveLinkTrace
                // is null" error pair.
                fragment.linkTrace = null;
                pair = new Pair<>(moduleParams, cardParams);
            }
            first = pair.getFirst();
            second = pair.getSecond();
        } else {
            first = MetricsErrorFactory.createModuleError("hangoutFragment is null");
            second = MetricsErrorFactory.createMetricsError("hangoutFragment is null");
        }
        return new Pair<>(first, second);
    }

    /**
     * Checks in order. The view-tree layout wins first and never has the top tab. Next, the
     * top-tab layout is used when the switch is on and the entrance matches, and it records
     * topTabShown, which initTopLiveTab later requires. Any other case gets the plain layout.
     */
    public final int getLayoutId() {
        if (LiveViewTreeOptSetting.enableViewTreeOpt()) {
            return R.layout.dfk;
        }

        EnterRoomConfig sessionConfig = RoomConfigHolder2.instance.getSession().mEnterRoomConfig;

        if (LiveTopTabSwitch.isEnable() && LiveInfeedTopliveTabEntranceSetting.matchEntrance(sessionConfig)) {
            Logger26.logInfo(TAG, "setContentView with toptab");
            topTabShown = true;
            return R.layout.dfn;
        }
        return R.layout.dfh;
    }

    /**
     * Does nothing unless the top-tab switch is on, the view-tree opt is off, and both the
     * skylight entrance and the top-tab entrance match the config.
     */
    public final void initTopLiveTab(EnterRoomConfig config) {
        if (LiveTopTabSwitch.isEnable() && !LiveViewTreeOptSetting.enableViewTreeOpt()) {
            if (!LiveInfeedSkylightEntranceSetting.matchEntrance(config)) {
                return;
            }

            if (!LiveInfeedTopliveTabEntranceSetting.matchEntrance(config)) {
                return;
            }

            // The page was inflated without the top-tab layout. With phase 1 enabled the room is
            // reopened through IHostWatch.watchLive so it lands on a page that has the tabs. An
            // unfinished LivePlayActivity is finished first, while an unfinished MainActivity only
            // logs and returns without reopening.
            if (!topTabShown) {
                if (LiveTopTabSwitch.isEnable() && LiveInfeedTopliveTabEntranceSetting.matchEntrance(config)
                        && MultiGuestTopLiveIterationPhase1Setting.isEnable()) {
                    try {
                        Activity activity = host.getHostActivity();
                        if (activity != null) {
                            if (!activity.isFinishing() && activity instanceof LivePlayActivity) {
                                activity.finish();
                            } else if (!activity.isFinishing() && activity instanceof MainActivity) {
                                Logger26.logInfo("legolas",
                                        StringBuilderUtils.release(StringBuilderUtils.obtain()
                                        .append("current activity is MainActivity, enter_from_merge:")
                                        .append(config.mRoomsData.enterFromMerge).append(";enter_method:")
                                        .append(config.mRoomsData.enterMethod)));
                                return;
                            }
                        }
                    } catch (Exception e) {
                        Logger26.logError(TAG, "finish LivePlayActivity error:", e);
                    }

                    Context context = ServiceLocator26.getService(IHostAppContext.class).context();
                    ServiceLocator26.getService(IHostWatch.class).watchLive(context, config);
                }
                return;
            }

            // With phase 1 and the tabs already built, a new room only records the config, marks
            // openLiveFromHangout and, when topLiveSource is set, reselects the landing tab. The
            // index must fall in 0 to getTabCount()-1. For example, a position of 2 with two tabs
            // selects nothing and leaves tabSwitchPending as it is.
            if (MultiGuestTopLiveIterationPhase1Setting.isEnable()) {
                if (topTabInitialized) {
                    if (MultiGuestTopLiveIterationPhase1Setting.isEnable()) {
                        pendingConfig = config;
                    }

                    Logger26.logInfo(TAG, "onBackPressed openLiveFromHangout=true");
                    openLiveFromHangout = true;

                    if (!TextUtils.isEmpty(config.mLogData.topLiveSource)) {
                        int position = tabHelper.getLandingTabPosition(config);
                        TabLayout6 tabLayout = bottomTabLayout;

                        if (tabLayout != null && position >= 0 && position < tabLayout.getTabCount()) {
                            TabLayout6 layout = bottomTabLayout;
                            layout.selectTab(layout.getTabAt(position), true);
                            ViewUtils5.setViewVisibility(0, bottomTabContainer);
                            tabSwitchPending = false;
                        }
                    }
                    return;
                }
            } else if (topTabInitialized) {
                return;
            }

            Logger26.logInfo("MultiTopLive", "LivePlayRootManager initTopLiveTab");
            Logger26.logDebug(TAG, "initTopLiveTab finish");
            topTabInitialized = true;
            List<LiveTab> tabs = MultiLiveEnterHelper.getTopLiveTabs();

            try {
                // The setup order matters. setupHangoutFragment sets secondTabContainer, and
                // setupTopTabs sets bottomTabLayout and bottomTabContainer. bindTopLiveView and
                // bindTabPages read those fields, and registerDataChannels observes on the tab
                // layout.
                if (LiveTopTabHelper.isValidTabData(tabs)) {
                    Logger26.logDebug(TAG, "initTopTab V2");
                    ViewUtils5.postDelayed(2000L, mainHandler, lazyRefreshRoomRunnable);
                    String liveTabSource = config.mLogData.liveTabSource;
                    if (liveTabSource != null) {
                        EventReporter8.reportTabSource("homepage_hot", liveTabSource);
                    }

                    if (LiveTopTabSwitch.lynxPrefetchEnable() && !LiveSdkRoomFragPerfOptSetting.isEnable()) {
                        BidRegistry.register(new LynxPrefetchBid());
                    }

                    this.setupHangoutFragment(config, tabs);
                    this.setupTopTabs(config, tabs);
                    this.bindTopLiveView(config);
                    this.bindTabPages();
                    this.registerDataChannels();
                    return;
                }
            } catch (Exception e) {
                Logger26.logWarn(TAG, StringBuilderUtils.release(StringBuilderUtils.obtain().append("initTopTab exception:").append(e)));
            }
        }
    }

    /**
     * Returns at once when the skylight entrance doesn't match. If a manager already exists, it is
     * told about the room and polling is restarted with the INIT state.
     */
    public final void initSkylight(EnterRoomConfig enterRoomConfig) {
        if (!LiveInfeedSkylightEntranceSetting.matchEntrance(enterRoomConfig)) {
            return;
        }

        SkylightContainerManager manager = skylightManager;
        if (manager != null) {
            manager.onRoomEntered(enterRoomConfig);
            reportSkylightState(SkylightInitState.INIT, enterRoomConfig);
        }

        // Everything below runs only on the first matching call, including creating the manager
        // and observing the user. Later calls, such as those from onNewIntent, stop here.
        if (this.mHasRequestSkylightInfo) {
            return;
        }

        this.mHasRequestSkylightInfo = true;
        FeedbackDataManager dataManager = CacheControllerFactory.create();
        this.skylightDataManager = dataManager;

        if (dataManager != null) {
            LifecycleOwner owner = host.getLifecycleOwner();
            ((CommonSkylightDataManager) dataManager).bindLifecycle(owner, true, SkylightSource.TOP_LIVE);
            LiveInfeedSkylightRequestOptSetting setting = LiveInfeedSkylightRequestOptSetting.INSTANCE;
            // The lazy path applies only to entries that are not top-live. It asks for data either
            // after a delay or once WidgetAllLoadedEvent arrives. If neither sub-flag is on, no
            // request is made here. Otherwise a refresh starts at once, unless data is already
            // present or loading.
            if (setting.enableLazyRequest() && !LiveInfeedSkylightEntranceSetting.isTopLive(enterRoomConfig)) {
                if (setting.enableDelay()) {
                    ARunnableS91S0100000_6 requestRunnable = new ARunnableS91S0100000_6(this, 181);
                    ViewUtils5.postDelayed(setting.delayTime(), mainHandler, requestRunnable);
                } else if (setting.enableAfterWidgetLoadEnd()) {
                    DataChannelGlobal.INSTANCE.observe(this, host.getLifecycleOwner(), WidgetAllLoadedEvent.class,
                            new AObjectS334S0100000_6(this, 88));
                }
            } else if (!skylightDataManager.hasData() && !skylightDataManager.isLoading()) {
                skylightDataManager.refresh(SkylightEvent.IMMEDIATELY_ENTER_REFRESH);
            }
        }

        // Built inline in the normal case. With the view-tree opt or pad multi-screen, it is
        // posted to mainHandler to run after the current message.
        if (!LiveViewTreeOptSetting.enableViewTreeOpt() && !LivePadMultiScreenSetting.INSTANCE.getValue()) {
            initSkylightManager(enterRoomConfig);
        } else {
            ViewUtils5.postRunnable(mainHandler, new ARunnableS72S0200000_6(enterRoomConfig, this, 35));
        }

        ((LifecycleObservable) UserService.getInstance().user().observeCurrentUser().timeout(2L, TimeUnit.SECONDS)
                .compose(LifecycleBinder5.bindTo(host.getHostActivity())))
                .subscribe(new AfS159S0100000_6(this, 145), new AfS108S0000000_6(26));
    }

    /**
     * Idempotent: a second call returns without touching the existing manager. The container view
     * differs between the view-tree layout and the plain layout.
     */
    public final void initSkylightManager(EnterRoomConfig enterRoomConfig) {
        if (skylightManager != null) {
            return;
        }

        ViewGroup viewGroup;

        if (LiveViewTreeOptSetting.enableViewTreeOpt()) {
            viewGroup = (ViewGroup) host.getHostActivity().findViewById(R.id.viewpager);
        } else {
            viewGroup = (ViewGroup) host.getHostActivity().findViewById(R.id.i4p);
        }

        ViewStub viewStub = (ViewStub) host.getHostActivity().findViewById(R.id.uv6);
        HostActivity hostActivity = host.getHostActivity();
        LifecycleOwner lifecycleOwner = host.getLifecycleOwner();
        skylightManager = new TopLiveSkylightManager(lifecycleOwner, hostActivity);

        // A -3 room id is the loading placeholder, so no INIT polling starts for it.
        if (enterRoomConfig.mRoomsData.roomId != -3L) {
            reportSkylightState(SkylightInitState.INIT, enterRoomConfig);
        }

        boolean needAsyncLoad = TopLiveSkylightLoadAsyncSetting.INSTANCE.getLoadAsync() || LiveSkylightMatchExperiment.INSTANCE.enable();
        // Opening at once needs two things: the top-lives enter opt must be enabled for this
        // controller's roomId, and async loading must be on from either of its two switches.
        boolean isOpenImmediately = LiveForuTopLivesEnterOptSetting.INSTANCE.enableOpenTopLiveImmediately(roomId) && needAsyncLoad;

        skylightManager.initView(enterRoomConfig, isOpenImmediately, pageContainer, viewGroup, viewStub, new LiveRoomInfo2(this, enterRoomConfig), null);
        // The frame starts hidden right after initView.
        skylightManager.hideFrame();
    }

    /**
     * Does nothing when the stack is unknown, or when it holds only this page's activity. It also
     * needs more than one app task, and then it moves the last entry of getAppTasks to the front.
     * For example, tasks [A, B] bring B forward.
     */
    public final void bringTaskToFront() {
        Activity[] activities = ActivityStack.getActivityStack();
        if (activities == null || (activities.length == 1 && activities[0].equals(host.getHostActivity()))) {
            return;
        }
        ActivityManager manager = (ActivityManager) ViewUtils5.getSystemService(host.getHostActivity(), "activity");
        List<ActivityManager.AppTask> taskList = manager.getAppTasks();
        if (taskList == null || taskList.size() <= 1) {
            return;
        }
        ListProtector.get(taskList, taskList.size() - 1).moveToFront();
    }

    /**
     * Builds BtmSDK report params for an activity host or a fragment host. Any other host leaves
     * the map empty, so nothing is added. Null values are skipped and the others are stored as
     * strings. A logMap that already exists keeps its other entries, but matching keys are
     * overwritten.
     */
    public final void fillBtmReportParams(EnterRoomConfig config) {
        Map<String, Object> reportParams = new HashMap<>();

        if (host instanceof Activity) {
            reportParams = BtmSDK.INSTANCE.createReportParams("c0.d0", PageFinder.via((Activity) host));
        } else if (host instanceof Fragment) {
            reportParams = BtmSDK.INSTANCE.createReportParams("c0.d0", PageFinder.via((Fragment) host));
        }

        try {
            if (config.mLogData.logMap == null) {
                HashMap<String, String> paramsMap = new HashMap<>();
                for (Map.Entry<String, ?> entry : reportParams.entrySet()) {
                    if (entry.getValue() != null) {
                        paramsMap.put(entry.getKey(), entry.getValue().toString());
                    }
                }
                config.mLogData.logMap = paramsMap;

            } else {
                for (Map.Entry<String, ?> entry : reportParams.entrySet()) {
                    if (entry.getValue() != null) {
                        config.mLogData.logMap.put(entry.getKey(), entry.getValue().toString());
                    }
                }
            }
        } catch (Exception e) {
            ViewUtils5.reportError(e);
        }
    }

    /**
     * Needs bottomTabLayout, which setupTopTabs sets. The icon view gets the tab layout, helper,
     * config and two callbacks built around this controller.
     */
    public final void bindTopLiveView(EnterRoomConfig config) {
        bottomTabIconView = (LiveTopTabIconView) this.host.getHostActivity().findViewById(R.id.moi);
        LiveTopTabIconView iconView = bottomTabIconView;
        iconView.tabLayout = bottomTabLayout;
        iconView.tabHelper = tabHelper;
        iconView.enterRoomConfig = config;
        iconView.clickCallback = new AObjectS368S0100000_6(this, 11);
        iconView.tabDataProvider = new AObjectS368S0100000_6(this, 12);
    }

    /**
     * The page-change observer is registered under the tab layout, and the others under this
     * controller. onDestroy therefore removes observers for both owners.
     */
    public final void registerDataChannels() {
        if (this.bottomTabLayout != null) {
            DataChannelGlobal.INSTANCE.observe(this.bottomTabLayout, this.host.getLifecycleOwner(), LiveRoomPageChangeEvent.class,
                    new AObjectS334S0100000_6(this, 84));
        }

        DataChannelGlobal.INSTANCE.observe(this, this.host.getLifecycleOwner(), TopLiveSkylightVisibilityChannel.class,
                new AObjectS334S0100000_6(this, 85));
        DataChannelGlobal.INSTANCE.observe(this, this.host.getLifecycleOwner(), LiveCloseWidgetLoadEvent.class,
                new AObjectS334S0100000_6(this, 86));
        DataChannelGlobal.INSTANCE.observe(this, this.host.getLifecycleOwner(), TopTabPageShowEvent.class,
                new AObjectS334S0100000_6(this, 87));
    }

    /**
     * Fills liveTabMG and tabHelper on the new fragment only from the first tab of type 2, with
     * its content parsed as JSON. The list must be an ArrayList.
     */
    public final void setupHangoutFragment(EnterRoomConfig config, List list) {
        Logger26.logInfo("MultiTopLive", "LivePlayRootManager setupHangoutFragment");
        LiveTopTabHelper hangoutTab = tabHelper;
        Logger26.logInfo("LiveHangoutFragment", StringBuilderUtils.release(StringBuilderUtils.obtain().append("newInstance, tabs: ").append(list)));
        LiveHangoutFragment fragment = new LiveHangoutFragment();

        try {
            Iterator iterator = ((ArrayList) list).iterator();
            Unit unit;
            Object found;
            // Looks for the first tab of type 2 (the hangout tab).
            do {
                boolean hasNext = iterator.hasNext();
                unit = null;
                if (!hasNext) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (((LiveTab) found).type != 2);
            LiveTab tab = (LiveTab) found;
            if (tab != null) {
                fragment.liveTabMG = (LiveTabMG) JsonHelper.parser.fromJson(tab.content, LiveTabMG.class);
                fragment.tabHelper = hangoutTab;
                unit = Unit.INSTANCE;
            }
            // A missing tab or a parse failure ends in a Result2 that is then discarded. The
            // fragment is still added without tab data.
            Result2.constructor_impl(unit);
        } catch (Throwable e) {
            Result2.constructor_impl(new ResultFailure(e));
        }

        this.hangoutFragment = fragment;

        secondTabContainer = (FrameLayout) host.getHostActivity().findViewById(R.id.mf6);
        // The child transaction uses commit(), so the fragment is attached later, not at the time
        // this method returns.
        FragmentTransaction3 transaction = host.getChildFragmentManager().beginTransaction();
        LiveHangoutFragment addedFragment = hangoutFragment;
        transaction.add(R.id.mf6, addedFragment);
        transaction.commit();
    }

    /**
     * The controller is kept after release() while it still reports being attached.
     */
    @Override
    public final void releaseLoading() {
        LoadingController controller = this.loadingController;
        if (controller != null) {
            controller.release();

            if (!this.loadingController.isAttached()) {
                this.loadingController = null;
            }
        }
    }

    /**
     * Must run after afterCreate and the two tab setup steps, because it reads pageContainer,
     * secondTabContainer, bottomTabLayout and bottomTabContainer.
     */
    public final void bindTabPages() {
        tabPageLayout = (LiveTabContainer) host.getHostActivity().findViewById(R.id.t3c);
        LiveTabContainer tabPageLayout = this.tabPageLayout;
        tabPageLayout.setFirstTabPageContainer(pageContainer);
        tabPageLayout = this.tabPageLayout;
        tabPageLayout.setSecondTabPageContainer(secondTabContainer);
        tabPageLayout = this.tabPageLayout;
        tabPageLayout.setTopBar(bottomTabLayout);
        tabPageLayout = this.tabPageLayout;
        tabPageLayout.setTopTabContainer(bottomTabContainer);
        this.tabPageLayout.setCloseSkyLight(new AObjectS54S0000000_6(23));
    }

    /**
     * The tab layout gets a 24 dp indicator, no smooth scrolling, and a select listener bound to
     * the config. An existing skylight manager gets this controller as its entrance listener.
     */
    public final void setupTopTabs(EnterRoomConfig config, List<LiveTab> list) {
        bottomTabContainer = (FrameLayout) host.getHostActivity().findViewById(R.id.moj);
        SkylightContainerManager manager = skylightManager;
        if (manager != null) {
            manager.skylightController = new TopLiveEntranceListener(this);
        }

        bottomTabLayout = (TabLayout6) host.getHostActivity().findViewById(R.id.mnu);
        TabLayout6 bottomTabLayout = this.bottomTabLayout;

        bottomTabLayout.setShouldOptimizeFluency(true);

        bottomTabLayout.setSelectedTabIndicatorWidth((int) DisplayUtils3.dp2px(24.0F));

        bottomTabLayout.setSmoothScrollingEnabled(false);

        bottomTabLayout.addTabListener(new TopLiveTabSelectListener(this, config));

        landTabPosition = tabHelper.getLandingTabPosition(config);

        String warmUpTag = config.mRoomsData.warmUpPlayerTag;
        IPullStreamService pullStreamService = ServiceLocator26.getService(IPullStreamService.class);
        LivePlayer player = pullStreamService.getPlayerController().getPlayerByTag(warmUpTag);

        // The tagged warm-up player is warmed only when the landing tab is not the first one and a
        // player with that tag exists.
        if (landTabPosition != 0 && player != null) {
            player.warmUp(warmUpTag, "landing_to_hangout_tab", true);
        }

        // Type 1 goes to index 0 and type 2 to index 1, and other types are ignored. A tab is
        // selected when its index equals landTabPosition. For example, landTabPosition 1 selects
        // the hangout tab. The list must be an ArrayList.
        for (LiveTab tab : (ArrayList<LiveTab>) (ArrayList) list) {
            TabLayoutItem tabItem = this.bottomTabLayout.newTab();
            tabItem.setTitle(tab.name);
            tabItem.maxWidth = 1;
            String tag = HangoutFragmentController.TAG;
            if (tab.type != 1) {
                if (tab.type == 2) {
                    Logger26.logInfo(tag, StringBuilderUtils.release(StringBuilderUtils.obtain().append("addTab 1, landTabPosition=").append(landTabPosition)));
                    this.bottomTabLayout.addTab(1, tabItem, 1 == landTabPosition);
                }

            } else {
                Logger26.logInfo(tag, StringBuilderUtils.release(StringBuilderUtils.obtain().append("addTab 0, landTabPosition=").append(landTabPosition)));
                this.bottomTabLayout.addTab(0, tabItem, landTabPosition == 0);
            }
        }
        // 0 is View.VISIBLE, so the tab container shows once the tabs are added.
        ViewUtils5.setViewVisibility(0, this.bottomTabContainer);
    }

    /**
     * Starts nearby polling with the given state and the entry's merge source, method and drawer
     * flag. It is a no-op when there is no manager or no nearby source.
     */
    public final void reportSkylightState(SkylightInitState skylightInitState, EnterRoomConfig enterRoomConfig) {
        SkylightContainerManager manager = skylightManager;
        if (manager != null) {
            NearbyDataSource nearbyDataManager = manager.getNearbyManager();
            if (nearbyDataManager != null) {
                Context context = host.getHostContext();
                EnterRoomConfig.RoomsData roomsData = enterRoomConfig.mRoomsData;
                nearbyDataManager.startPolling(context, skylightInitState, roomsData.enterFromMerge, roomsData.enterMethod, enterRoomConfig.drawParams.openLiveFromDrawer);
            }
        }
    }

    @Override
    public final void stopLoadingAnimation() {
        LoadingController loadingController = this.loadingController;
        if (loadingController != null) {
            loadingController.stopAnimation();
        }
    }

    @Override
    public final String getPageId() {
        String pageId = String.valueOf(hashCode());
        return pageId;
    }

    /**
     * Returns null unless a current room fragment with a room exists. avatar_thumb is added as
     * JSON of uri and url_list only when the owner has an avatar. adLiveJson is added only when
     * the enter config carries an ad config.
     */
    @Override
    public final Map<String, String> getPageParams() {
        LiveRoomController controller = roomController;
        if (controller != null && controller.getCurrentFragment() != null) {
            PageFragment currentFragment = roomController.getCurrentFragment();
            if (currentFragment.getRoom() != null) {
                Room room = currentFragment.getRoom();
                HashMap<String, String> params = new HashMap<>();
                params.put("room_id", Long.toString(room.getId()));
                if (room.getOwner() != null && room.getOwner().getAvatarThumb() != null) {
                    ImageModel avatarThumb = room.getOwner().getAvatarThumb();
                    HashMap avatarMap = new HashMap<>();
                    avatarMap.put("uri", avatarThumb.mUri);
                    avatarMap.put("url_list", ImageUrlHelper.getUrlList(avatarThumb));
                    params.put("avatar_thumb", JsonParser2.toJson(avatarMap));
                }

                if (currentFragment.getEnterConfig() != null && currentFragment.getEnterConfig().mRoomsData.adLiveEnterRoomConfig != null) {
                    params.put("adLiveJson", JsonParser2.toJson(currentFragment.getEnterConfig().mRoomsData.adLiveEnterRoomConfig));
                }

                return params;
            }
        }
        return null;
    }

    /**
     * The drawer is assigned inside the condition, and it is attached to the room container view
     * only when it is a PadCloseButtonState. A null lite service leaves liveDrawer as it was.
     */
    @Override
    public final void setupLiveDrawer() {
        LiveService liteService = Live.getLiteService();
        if (liteService != null
                && (liveDrawer = liteService.createPanel(host.getHostActivity(), pageContainer, R.id.mjl, ContainerType.LIVE_CONTAINER)) instanceof PadCloseButtonState) {
            View view = host.getHostActivity().findViewById(R.id.i4p);
            ((PadCloseButtonState) liveDrawer).attachView(view);
        }
    }

    @Override
    public final void addKeyListener(KeyEventListener listener) {
        this.onKeyListeners.add(listener);
    }

    /**
     * True only when all of these hold: the loading container is visible, the background show type
     * setting is 1, and loading is shown.
     */
    @Override
    public final boolean isVisibleToUser() {
        boolean visible = false;
        LoadingController controller = this.loadingController;
        if (controller != null) {
            View container = controller.loadingContainer;
            if (container != null && container.getVisibility() == View.VISIBLE && TopLiveNewLoadingStyleBackgroundSetting.INSTANCE.getBackgroundShowType() == 1 && this.loadingController.loadingShown) {
                visible = true;
            }

        }
        return visible;
    }

    /**
     * True only when the loading animation type setting is positive and loading is shown.
     */
    @Override
    public final boolean isLoading() {
        boolean loading = false;
        LoadingController controller = this.loadingController;
        if (controller != null) {
            int animType = TopLiveLoadingAnimTypeSetting.INSTANCE.getAnimType();
            if (animType > 0 && controller.loadingShown) {
                loading = true;
            }

        }
        return loading;
    }

    @Override
    public final LiveRoomController getRoomController() {
        return this.roomController;
    }

    /**
     * The host's pause runs first. Then both skylight pollings stop with the reason "onPause".
     */
    @Override
    public final void onPause(Runnable action) {
        action.run();

        removeKeyListener(resumeKeyListener);

        FeedbackDataManager dataManager = skylightDataManager;
        if (dataManager != null) {
            dataManager.stopPolling();
        }

        SkylightContainerManager manager = skylightManager;
        if (manager != null) {
            NearbyDataSource nearbyManager = manager.getNearbyManager();
            if (nearbyManager != null) {
                nearbyManager.stopPolling("onPause");
            }
        }
    }

    /**
     * Runs the host action, then refreshes the room layout if a room exists.
     */
    @Override
    public final void postOnDraw(Runnable action) {
        action.run();
        LiveRoomController controller = roomController;
        if (controller != null) {
            controller.refreshLayout();
        }
    }

    /**
     * Stops the running state and hides the close button (8 is View.GONE) before hiding the
     * loading view.
     */
    @Override
    public final void hideLoading() {
        LoadingController controller = loadingController;
        if (controller != null) {
            controller.running = false;
            ViewVisibility4.setVisibility(8, controller.closeButton);
            controller.hide();
        }
    }

    /**
     * The smooth_enter_room flag picks the theme style handed to the consumer.
     */
    @Override
    public final void setPageRequest(ActionConsumer2 consumer) {
        if (host.getStateHolder().getBooleanValue("smooth_enter_room")) {
            consumer.accept(R.style.acd);
            return;
        }
        consumer.accept(R.style.acc);
    }

    @Override
    public final void requestRefresh(boolean value, ActionConsumer2 consumer) {
        consumer.accept(value);
    }

    /**
     * The delegate always sees the result first. The listeners come next, in order, until one
     * returns true. The single callback runs only when no listener consumed the result.
     */
    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data, ActivityResultDelegate<Integer, Integer, Intent> delegate) {
        delegate.onResult(requestCode, resultCode, data);
        for (ActivityResultHandler handler : onActivityResultListeners) {
            if (handler.onActivityResult(requestCode, resultCode, data)) {
                return;
            }
        }

        ActivityResultCallback callback = activityResultCallback;
        if (callback != null) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void restoreState(Bundle bundle, ValueAcceptor<Bundle> superCall) {
        superCall.accept(bundle);
        RoomConfigHolder2.instance.restoreFromBundle(bundle);
    }

    /**
     * The value is also stored so that later findPage calls return it without asking their
     * provider.
     */
    @Override
    public final void setTargetRequest(int value, ActionConsumer2 consumer) {
        consumer.accept(value);
        this.style = value;
    }

    @Override
    public final void onEnter() {
        LiveRoomController controller = this.roomController;
        if (controller != null) {
            controller.onResumeRoom();
        }
    }

    /**
     * Looks up the drawer fragment by a tag built from a prefix and the drawer container id.
     * commitAllowingStateLoss lets the removal go through even after the state has been saved.
     */
    @Override
    public final void onExit() {
        FragmentManager fragmentManager = host.getHostActivity().getSupportFragmentManager();
        Fragment drawerFragment = fragmentManager.findFragmentByTag(StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("LiveDrawerHelper_drawer_fragment_").append(R.id.mjl)));
        if (drawerFragment != null) {
            FragmentTransaction3 transaction = fragmentManager.beginTransaction();
            transaction.remove(drawerFragment);
            transaction.commitAllowingStateLoss();
        }
        liveDrawer = null;
    }

    @Override
    public final LiveDrawer getLiveDrawer() {
        return liveDrawer;
    }

    /**
     * Caches the provider's value on the first call. If the provider returns -1, the next call
     * asks it again.
     */
    @Override
    public final int findPage(LivePlayDataGetter provider) {
        if (this.style == -1) {
            this.style = (Integer) provider.get();
        }

        return this.style;
    }

    @Override
    public final void getBtmPageCode() {
        return;
    }

    @Override
    public final void getPageType() {
        return;
    }

    /**
     * Under LiveNotSaveFragmentsSetting, the fragment state is removed from the saved-state
     * registry bundle so fragments are not rebuilt. The room id is saved so that onCreate can
     * prefer it when the rebuild setting is on.
     */
    @Override
    public final void saveState(Bundle bundle, ValueAcceptor<Bundle> superCall) {
        superCall.accept(bundle);

        if (LiveNotSaveFragmentsSetting.INSTANCE.getValue() && bundle != null) {
            Bundle savedState = bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
            if (savedState != null) {
                savedState.remove("android:support:fragments");
            }
        }

        EnterRoomSession session = RoomConfigHolder2.instance;
        EnterRoomConfig config = session.getSession().mEnterRoomConfig;

        if (bundle != null && config != null) {
            bundle.putLong("room_id", config.mRoomsData.roomId);
        }

        session.saveToBundle(bundle);
    }

    /**
     * freeVal is 1 only inside the bottom live tab with its release opt on. In that case the
     * global resets guarded by freeVal == 0 (the posted task, spark unmute, in-room flags,
     * resource release) are skipped.
     */
    @Override
    public final void onDestroy(Runnable action) {
        if (ServiceLocator26.getService(IHostPad.class).isPad()) {
            OrientationEventListener listener = OrientationHelper.orientationListener;
            if (listener != null) {
                listener.disable();
            }
            OrientationHelper.orientationListener = null;
        }

        int freeVal;
        if (ServiceLocator26.getService(IHostAppContext.class).isInBottomLiveTab()) {
            if (BottomLiveTabPerfOpt.INSTANCE.invoke().getOptResourceRelease()) {
                freeVal = 1;
            } else {
                freeVal = 0;
            }
        } else {
            freeVal = 0;
        }

        // A throw anywhere in this block skips the rest of the block and is reported with the
        // activity's debug info. The teardown after the block still runs.
        try {
            action.run();
            // The landing tab position is stored only when the top tabs were built.
            if (bottomTabLayout != null) {
                LiveTopTabHelper helper = tabHelper;
                if (helper != null) {
                    helper.storeLandingTabPosition();
                }
            }
            if (freeVal == 0) {
                Handler handler = MainHandlerProvider3.getMainHandler();
                CopyOnWriteArrayList<Integer> taskIds = TaskIdHolder.taskIds;
                ViewUtils5.postRunnable(handler, new ARunnableS79S0000000_4(47));
            }

            // The interact-view preload pool is released and its view cache cleared, so nothing
            // keeps views of this page once the holder is dropped.
            if (LiveInteractViewAsyncOpt.INSTANCE.enable()) {
                host.hashCode();
                LiveRoomHolder holder = LiveRoomHolder.instance;

                if (holder != null) {
                    PreloadPool pool = holder.pool;
                    if (pool != null) {
                        pool.release(holder.poolKey);
                    }
                    holder.pool = null;
                    ((LinkedHashMap) holder.viewCache).clear();
                    holder.poolKey = null;
                }

                LiveRoomHolder.instance = null;
            }

            ViewInflater6.clearCache();
            DrawerTracker.instance.reset();
            LazyValue<LiveRoomStore> storeHolder = LiveRoomStore.instanceHolder;
            // Resets the shared room store to its empty state and marks it released.
            LiveRoomStore store = RoomConfigHolder.get();
            store.room = null;
            store.state = 0;
            store.owner = null;
            store.session = null;
            store.clearFlag = false;
            store.cache = null;
            store.config = null;
            store.released = true;
            Live.getService().releaseResources();
            Live.getService().unbindLifecycle(host.getLifecycleOwner());

            if (freeVal == 0) {
                ServiceLocator26.getService(ILiveSparkService.class).setSparkMuted(false);
            }

            String playerTag = host.getStateHolder().getStringValue("player_tag");
            if (playerTag != null && Live.getService() != null) {
                Live.getService().releasePlayer(playerTag);
            }

            if (roomController == null) {
                RoomConfigHolder2.instance.getSession().addEvent(new Event("liveplay_activity_ondestory", 33817, BusinessApiSource.SdkInterfaceCall));
            }
            if (enterPreviewSmooth) {
                EventBus2.post(new PreviewCardDurationEvent(true, LiveCadSmoothExitSetting.INSTANCE.getPreviewCardDuration()));
            }

            FeedTracker.track();

            LoadingController controller = loadingController;
            if (controller != null) {
                ValueAnimator animator = controller.animator;

                if (animator != null) {
                    animator.cancel();
                }
                controller.animator = null;
            }

            // Drops everything posted on mainHandler. That includes the recovery runnable, the
            // lazy refresh runnable and any delayed skylight request.
            mainHandler.removeCallbacksAndMessages(null);

            DataEventDispatcher.notifyEnd(this, SceneType5.LIVE_PLAY);
            host.getHostActivity().removeOnPictureInPictureModeChangedListener(onPictureInPictureModeChangedConsumer);

            Live.getService().unregisterActivity(host.getHostActivity().getClass().getSimpleName());
            BroadcastCleaner.clean();

            ClickReportState.clickSource = "";
            ClickReportState.clickPage = "";
            ClickReportState.clickExtra = "";

            DataChannelGlobal dataChannelGlobal = DataChannelGlobal.INSTANCE;
            // The skylight offset is reset to 0. Visibility is forced to false unless the live tab
            // is active and auto-expand is on.
            dataChannelGlobal.put(TopLiveSkylightTransYChannel.class, 0.0F);

            if (!LiveTabDataManager.getState().liveTabActive || !LiveBottomTabStyleSetting.autoExpandSkylight()) {
                dataChannelGlobal.put(TopLiveSkylightVisibilityChannel.class, Boolean.FALSE);
            }

            if (VodStrategySceneSyncFlag.isEnabled()) {
                LazyInstanceHolder.getInstance().removeScene(pageId);
            }

            Fragment fragment = hangoutFragment;
            if (fragment != null) {
                // The fragment's onDestroy is called directly, and then it is removed with
                // commitNow. commitNow finishes the removal before the field is cleared and its
                // container is detached.
                fragment.onDestroy();

                FragmentTransaction3 transaction = host.getChildFragmentManager().beginTransaction();
                LiveHangoutFragment removedFragment = hangoutFragment;
                transaction.remove(removedFragment);
                transaction.commitNow();
                hangoutFragment = null;

                FrameLayout secondTabContainer = this.secondTabContainer;
                if (secondTabContainer != null) {
                    ViewUtils5.removeFromParent(secondTabContainer);
                    this.secondTabContainer = null;
                }
            }

        } catch (Throwable e) {
            EmptyRoomReporter.report(ActivityDebugInfo.getInfo(host.getHostActivity()));
            String name = ActivityDebugInfo.getName(host.getHostActivity());
            ErrorReporter22.reportError(e, StringBuilderUtils.release(StringBuilderUtils.obtain().append("LIVE_PLAY_ON_DESTROY:").append(name)));
        }

        RecycleLayeredElementManger.INSTANCE.release();

        // Undoes the flags onCreate set, except when inside the bottom live tab with the release
        // opt.
        if (freeVal == 0) {
            StaticInstanceHolder.instance.inRoom = false;
            CacheHelper.cacheActive = false;
        }

        Live.getService().onRoomExit();

        AppLogFlushOptSetting.INSTANCE.release();
        BaseDataChannel dataChannel = DataChannelGlobal.INSTANCE;
        // Removes every data-channel observer registered with this controller as owner. The host
        // activity and the tab layout are removed separately because they were registered under
        // their own keys.
        dataChannel.removeObserver(this);
        if (LivePlayActivityLeaksOptSetting.enableDataChannelLeakOpt()) {
            dataChannel.removeObserver(host.getHostActivity());
        }

        CacheControllerFactory.create();

        TabLayout6 tabLayout = bottomTabLayout;
        if (tabLayout != null) {
            dataChannel.removeObserver(tabLayout);
        }

        // Skylight polling keeps running when the live tab is active and the keep-polling config
        // is on. Otherwise both pollings stop with the reason "onDestroy".
        if (LiveTabDataManager.getState().liveTabActive && (Boolean) SkylightPollingConfig.keepPolling.getValue()) {
            Logger26.logInfo(TAG, "ignore skylight stopPolling");
        } else {
            FeedbackDataManager dataManager = skylightDataManager;
            if (dataManager != null) {
                dataManager.stopPolling();
            }

            SkylightContainerManager manager = skylightManager;
            if (manager != null) {
                NearbyDataSource nearbyDataSource = manager.getNearbyManager();
                if (nearbyDataSource != null) {
                    nearbyDataSource.stopPolling("onDestroy");
                }
            }
        }

        // isInPictureInPictureMode needs API 24. A destroyed page that is still in
        // picture-in-picture is finished.
        if (Build.VERSION.SDK_INT >= 24 && host.getHostActivity().isInPictureInPictureMode() && host.getHostActivity().isDestroyed()) {
            host.getHostActivity().finish();
        }

        if (freeVal == 0) {
            ResourceHelper.release();
        }

        ServiceLocator26.getService(IHostFrescoHelper.class).setImageListener(null);
        ServiceLocator26.getService(IPTFService.class).reportEvent(PreviewCardEvent.LEAVE_INNER_FLOW);

        if (LiveDedupOptExp.INSTANCE.saveFeatureWhenLeaveRoom()) {
            ServiceLocator26.getService(IWatchLiveService.class).saveFeatures(2000L);
        }

        ServiceLocator26.getService(ILoggerService.class).onLeaveRoom();

        // Clears the pending config and the shared helper caches, so the next room starts empty.
        pendingConfig = null;
        ((Map) MultiLiveEnterHelper.mapCache.getValue()).clear();
        ((Set) MultiLiveEnterHelper.setCache.getValue()).clear();
        ((ArrayList) HangupApplyStatusHelper.registeredItems).clear();
    }

    @Override
    public final ClearScreenHost getPageContainer() {
        return pageContainer;
    }

    /**
     * The host resume runs between the two trace points. The skylight is rebound and RESUME
     * polling reported only when the data manager and a current room fragment both exist.
     */
    @Override
    public final void onResume(Runnable runnable, boolean retryOnError) {
        EnterRoomTracer.trace(roomId, "live_activity_resume");
        runnable.run();

        addKeyListener(resumeKeyListener);

        FeedbackDataManager dataManager = skylightDataManager;
        if (dataManager != null) {
            dataManager.bindLifecycle(host.getLifecycleOwner(), true, SkylightSource.TOP_LIVE);
            LiveRoomController controller = roomController;
            if (controller != null && controller.getCurrentFragment() != null) {
                EnterRoomConfig config = roomController.getCurrentFragment().getEnterConfig();
                reportSkylightState(SkylightInitState.RESUME, config);
            }
        }

        EnterRoomTracer.trace(roomId, "live_activity_resume_end");
        LiveOuterServiceHelper.refreshLiveEntry();

        // On a pending resume the room is rebuilt from the current fragment's config and replaces
        // the old page. When FlagStore.value is set, other live-play activities are finished
        // first. This path expects roomController to be set. The flag is cleared even when no
        // fragment was found.
        if (retryOnError && LiveDebugFlags.pendingResume) {
            if (FlagStore.value) {
                for (ScenePageHost current : ActivityStack2.getAllHolders()) {
                    if (ServiceLocator26.getService(IHostAction.class).isLivePlayActivity(current)) {
                        ((ActivityContext2) current).activity.finish();
                        FlagStore.value = false;
                    }
                }
            }

            if (roomController.getCurrentFragment() != null) {
                EnterRoomConfig roomConfig = roomController.getCurrentFragment().getEnterConfig();
                EnterRoomLinkSession.createSession(roomConfig);

                (roomController = Live.getService().createLiveRoomFragment(roomConfig)).bindHost(host);

                FragmentTransaction3 transaction = host.getChildFragmentManager().beginTransaction();

                if (LiveViewTreeOptSetting.enableViewTreeOpt()) {
                    transaction.replace(R.id.t3b, roomController.getCurrentPage(), null);
                } else {
                    transaction.replace(R.id.i4p, roomController.getCurrentPage(), null);
                }

                transaction.commit();
            }

            LiveDebugFlags.pendingResume = false;
        }
    }

    /**
     * Inserting at index 0 lets this listener see each key before the listeners already present.
     */
    @Override
    public final void addKeyListenerFirst(KeyEventListener listener) {
        ListProtector.add(this.onKeyListeners, 0, listener);
    }

    /**
     * Runs after the host's create. Registers the page with BtmSDK, reads the enter config from
     * the shared session, sets the window up, and then either shows loading or builds the room.
     * roomId must already be set by onCreate.
     */
    @Override
    public final void afterCreate(boolean setContentView) {
        TopLiveStateHolder<?> stateHolder = host.getStateHolder();
        String sourceToken = stateHolder.getStringValue("source_btm_token");

        if (host instanceof Activity) {
            BtmSDK.INSTANCE.registerBtmPageOnCreate((Activity) host, "a2270.b4180", sourceToken);
        } else if (host instanceof Fragment) {
            BtmSDK.INSTANCE.registerBtmPageOnCreate((Fragment) host, "a2270.b4180", sourceToken);
        }

        EnterRoomTracer.trace(roomId, "live_activity_super_to_end");
        host.getLifecycleOwner().getLifecycle().addObserver(new LivePlayActivityObserver());

        JatoXL.optXmlCache(this.host.getHostActivity().getResources(), 200);

        EnterRoomSession session = RoomConfigHolder2.instance;
        EnterRoomConfig enterRoomConfig = session.getSession().mEnterRoomConfig;

        EnterRoomConfig.RoomsData roomsData = enterRoomConfig.mRoomsData;
        sourcePosition = roomsData.enterSourcePosition;
        isNewStyle = TextUtils.equals(roomsData.enterFromMerge, "push");
        enterPreviewSmooth = enterRoomConfig.mFeedCoverData.enterPreviewSmooth;

        Integer livePreviewEnterEntrance = enterRoomConfig.mLogData.livePreviewEnterEntrance;
        int delaySeconds = 0;
        if (livePreviewEnterEntrance != null) {
            hasLiveEnterEntrance = true;
        } else {
            hasLiveEnterEntrance = false;
        }

        host.getStateHolder().setRoomId(enterRoomConfig.mRoomsData.roomId);

        int enterAnim;
        int exitAnim;
        // Transition level 0 to 3 picks an enter and exit animation pair. Any other level, or a
        // smooth preview entry, uses no animation (0, 0).
        if (!enterPreviewSmooth) {
            int level = DownloadGate.getLevel();
            if (level == 0) {
                enterAnim = R.anim.fx;
                exitAnim = R.anim.g2;
            } else if (level == 1) {
                enterAnim = R.anim.ld;
                exitAnim = R.anim.lg;
            } else if (level == 2) {
                enterAnim = R.anim.le;
                exitAnim = R.anim.lh;
            } else if (level == 3) {
                enterAnim = R.anim.lf;
                exitAnim = R.anim.li;
            } else {
                enterAnim = 0;
                exitAnim = 0;
            }
        } else {
            enterAnim = 0;
            exitAnim = 0;
        }

        ViewUtils5.setActivityTransition(host.getHostActivity(), enterAnim, exitAnim);

        String schema = this.host.getStateHolder().getStringValue("schema");
        if (!TextUtils.isEmpty(schema)) {
            enterRoomConfig.mRoomsData.extraSchema = schema;
        }

        markHomepageEnter(enterRoomConfig);
        fillBtmReportParams(enterRoomConfig);

        View decorView = host.getHostActivity().getWindow().getDecorView();
        if (decorView != null) {
            decorView.setBackgroundColor(0);
            host.getHostActivity().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }

        // getLayoutId runs here only when the host asks for the content view. That call is also
        // where topTabShown gets set.
        if (setContentView) {
            host.getHostActivity().setContentView(this.getLayoutId());
        }

        pageContainer = (ClearScreenHost) host.getHostActivity().findViewById(R.id.t3b);
        pageContainer.setPageContainer(1);

        // 48 is SOFT_INPUT_ADJUST_NOTHING and 128 is FLAG_KEEP_SCREEN_ON.
        host.getHostActivity().getWindow().setSoftInputMode(48);
        host.getHostActivity().getWindow().addFlags(128);

        boolean hasNotch = LiveWatchPreloadSettings.INSTANCE.reGetGOpt() ? NotchUtils.hasNotch(host.getHostContext()) : ImmersiveModeHelper.isImmersive(host.getHostContext());

        // Large screens get an opaque black status bar (-16777216 is 0xFF000000). Other screens
        // lay out behind the system bars: 0x500 combines LAYOUT_STABLE and LAYOUT_FULLSCREEN. The
        // status bar helper runs only when no notch or immersive mode is detected.
        if (ServiceLocator26.getService(IHostPad.class).isLargeScreen()) {
            ImmersionBarManager.getActivityBar(host.getHostActivity()).setStatusColor(-16777216);
        } else {
            if (!hasNotch) {
                StatusBarHelper.applyStatusBar(host.getHostActivity());
            }

            View windowDecorView = host.getHostActivity().getWindow().getDecorView();
            windowDecorView.setSystemUiVisibility(windowDecorView.getSystemUiVisibility() | 0x500);
        }

        // Mode 1 is the short-edges cutout mode, so the page can draw into a display cutout. It
        // needs API 28.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams attributes = this.host.getHostActivity().getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = 1;
            this.host.getHostActivity().getWindow().setAttributes(attributes);
        }

        EnterRoomConfig config = session.getSession().mEnterRoomConfig;

        // A room id of -3 shows the loading controller instead of a room. For a live-cover entry,
        // running is cleared, so its close button stays hidden.
        if (this.roomId == -3L) {
            EnterRoomConfig currentConfig = session.getSession().mEnterRoomConfig;
            boolean fromLiveCover;
            if (TextUtils.equals(currentConfig.mRoomsData.enterFromMerge, "live_merge")
                    && TextUtils.equals(currentConfig.mRoomsData.enterMethod, "live_cover")) {
                fromLiveCover = true;
            } else {
                fromLiveCover = false;
            }

            HostActivity activity;
            LoadingController controller = new LoadingController(activity = this.host.getHostActivity(), fromLiveCover, new AObjectS368S0100000_6(this, 13));
            loadingController = controller;

            if (fromLiveCover) {
                controller.running = false;
            }

            if (controller.running && activity != null) {
                ViewVisibility4.setVisibility(0, controller.closeButton);
            }

            LoadingController shownController = loadingController;
            shownController.onVisibilityChanged(0);
            View loadingView = shownController.loadingView;
            // The loading view is shown (0) only while the controller is pending, and hidden (8)
            // otherwise.
            ViewVisibility4.setVisibility(shownController.pending ? 0 : 8, loadingView);

            LoadingController activeController = loadingController;
            if (activeController.active && activeController.activity != null) {
                ViewVisibility4.setVisibility(0, activeController.loadingContainer);
            }

        } else {
            // A real room clears any loading state first. The config gets this controller's roomId
            // and the shared enter start time, and the real start time only if it was still 0.
            hideLoading();
            releaseLoading();
            stopLoadingAnimation();

            EnterRoomLinkSession linkSession = session.getSession();
            Event event = new Event("live_play_create_room_fg", 2819, BusinessApiSource.BussinessApiCall);
            event.setStep("onCreate");
            linkSession.addEvent(event);
            host.notifyPageReady();

            FragmentTransaction3 transaction = host.getChildFragmentManager().beginTransaction();
            EnterRoomConfig.RoomsData configRoomsData = config.mRoomsData;
            configRoomsData.roomId = roomId;
            EnterRoomConfig.TimeStamp timeStamps = configRoomsData.timeStamps;
            long startTime = timeStamps.enterRoomStarTime = enterStartTime;
            if (timeStamps.enterRoomStarTimeReal == 0L) {
                timeStamps.enterRoomStarTimeReal = startTime;
            }

            String warmUpTag = stateHolder.getStringValue("player_tag");
            if (warmUpTag != null) {
                config.mRoomsData.warmUpPlayerTag = warmUpTag;
            }

            (roomController = Live.getService().createLiveRoomFragment(config)).bindHost(host);

            // The room page goes into the view-tree container or the plain container, to match the
            // inflated layout.
            if (LiveViewTreeOptSetting.enableViewTreeOpt()) {
                transaction.add(R.id.t3b, roomController.getCurrentPage());
            } else {
                transaction.add(R.id.i4p, roomController.getCurrentPage());
            }

            transaction.commit();
            // The top tabs are built only here and in onNewIntent, both behind the hangout
            // setting.
            if (MultiGuestCentralizedEntranceStyleSetting.INSTANCE.hangoutEnable()) {
                initTopLiveTab(config);
            }
        }

        initSkylight(config);
        IdleTaskScheduler.post(new ARunnableS80S0000000_6(5));

        LazyValue delayConfig = DelayRecoveryConfig.delaySeconds;
        // A negative configured delay posts nothing. For example, a value of 5 posts after 5000
        // ms, while 90 is clamped and posts after 60000 ms.
        if (((Number) delayConfig.getValue()).intValue() >= 0) {
            BPEAHandler handler = mainHandler;
            ARunnableS85S0000000_12 recoveryRunnable = delayRecoveryRunnable;
            int configuredSeconds = ((Number) delayConfig.getValue()).intValue();
            // Delay is capped at 60 seconds.
            if (configuredSeconds >= 0) {
                delaySeconds = configuredSeconds;
                if (delaySeconds > 60) {
                    delaySeconds = 60;
                }
            }
            ViewUtils5.postDelayed(delaySeconds * 1000, handler, recoveryRunnable);
        }

        Live.getService().bindLifecycle(host.getLifecycleOwner());
        // The created notifications go out only when this call also set the content view.
        if (setContentView) {
            ServiceManager.get().getService(ISearchCardLiveService.class).onLivePlayCreated();
            EventBus2.post(new LivePlayCreatedEvent());
        }

        host.getHostActivity().addOnPictureInPictureModeChangedListener(onPictureInPictureModeChangedConsumer);
        Live.getService().registerActivity(host.getHostActivity().getClass().getSimpleName(), host);
        LiveTimeRecorder.createTime = SystemClock.elapsedRealtime();
        EnterRoomTracer.trace(roomId, "live_activity_create_end");

        if (VodStrategySceneSyncFlag.isEnabled()) {
            LazyInstanceHolder.getInstance().addScene(pageId, null);
            LazyInstanceHolder.getInstance().enterScene(pageId);
        }

        if (!BackgroundTrackGate.isRegistered()) {
            BackgroundTimeTracker.register(host.getLifecycleOwner());
        }
    }

    /**
     * Sets the process-wide in-room and cache flags that onDestroy later resets. It restores the
     * enter session from a saved bundle when one is present.
     */
    @Override
    public final void onCreate(Bundle bundle, Runnable runnable) {
        Logger26.logInfo("MultiTopLive", "LivePlayRootManager onCreate");
        ResourceHelper.init();
        DisplayUtils3.init();
        OrientationHelper.init(host.getHostActivity());
        EnterRoomTracer.trace(createStartTime, "live_activity_begin_to_super");
        StaticInstanceHolder.instance.inRoom = true;
        CacheHelper.cacheActive = true;
        DataEventDispatcher.notifyStart(this, SceneType5.LIVE_PLAY);
        LiveBroadcastPictureMemOpt.INSTANCE.setAnchor(false);
        AnchorState.isAnchor = false;
        DataChannelGlobal.INSTANCE.set(PlayActivityClosedChannel.class, Boolean.FALSE);

        if (bundle != null && bundle.containsKey("enter_room_session")) {
            RoomConfigHolder2.instance.restoreFromBundle(bundle);
        }

        // Layout and toolbar preloading starts unless disabled. With the toolbar reuse opt it
        // preloads 2 views, and 4 otherwise.
        if (!LiveWatchPreloadSettings.INSTANCE.xmlResDisable()) {
            Context context = host.getHostContext();
            ViewInflater6.preload(context);
            ViewInflater6.stage = PreloadStage.ACTIVITY_CREATED;
            ViewInflater6.startPreload();
            ToolbarPreloader.instance.preload(host.getHostContext());
            LiveService service = Live.getService();
            Context serviceContext = host.getHostContext();
            service.preloadViews(LiveToolbarReuseOptimizeSetting.INSTANCE.enable() ? 2 : 4, serviceContext);
        }

        LiveInteractViewAsyncOpt opt = LiveInteractViewAsyncOpt.INSTANCE;
        if (opt.enable()) {
            LayoutPreloader.preload(host.getHostContext(), opt.getThreadPriority(LiveLayoutPreloadThreadPriority.INSTANCE.getPriority()),
                    new LiveInflaterFactory(), host.hashCode());
        }

        host.activityConfiguration(new AObjectS123S0000000_6(4));

        TopLiveStateHolder<?> stateHolder = host.getStateHolder();
        if (stateHolder.getBooleanValue("from_push")) {
            isFromPush = stateHolder.getBooleanValue("from_push");
            landingPage = stateHolder.getIntValue("landing_page");
        }
        followStatus = stateHolder.getIntValue("follow_status");

        // The intent's room id is used by default. With the rebuild setting, a saved room_id
        // greater than 0 wins. For example, a saved 0 keeps the intent value.
        long intentRoomId = stateHolder.getLongValue("room_id");
        if (LiveActivityRebuildOptSetting.INSTANCE.getValue()) {
            if (bundle == null) {
                EnterRoomTracer.trace(intentRoomId, "live_activity_create_super");
                runnable.run();
                roomId = intentRoomId;
                return;
            }
            long savedRoomId = bundle.getLong("room_id", 0L);
            if (savedRoomId > 0L) {
                intentRoomId = savedRoomId;
            }
        } else if (bundle == null) {
            EnterRoomTracer.trace(intentRoomId, "live_activity_create_super");
            runnable.run();
            roomId = intentRoomId;
            return;
        }

        // Swaps in an empty fragment state before the host's create runs, so the saved fragments
        // are not restored.
        Bundle savedState = bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        if (savedState != null) {
            ViewUtils5.putBundle(savedState, new Bundle(), "android:support:fragments");
        }

        EnterRoomTracer.trace(intentRoomId, "live_activity_create_super");
        // roomId is assigned only after the host body runs. afterCreate relies on it.
        runnable.run();
        roomId = intentRoomId;
    }

    @Override
    public final void addActivityResultListener(ActivityResultHandler listener) {
        ((ArrayList<ActivityResultHandler>) this.onActivityResultListeners).add(listener);
    }

    /**
     * The host's handling runs first, and nothing else happens unless the room is active. A
     * top-live jump flagged by is_from_mg_toplive moves to tab 0 and hides the tab container until
     * initTopLiveTab shows it again.
     */
    @Override
    public final <T> void onNewIntent(TopLiveStateHolder<T> stateHolder, T intent, ValueAcceptor<T> superCall) {
        Logger26.logInfo("MultiTopLive", "LivePlayRootManager onNewIntent");
        superCall.accept(intent);
        if (!stateHolder.isActiveRoom()) {
            return;
        }

        String fromMgToplive = stateHolder.getStringValue("is_from_mg_toplive");
        String tag = TAG;
        Logger26.logDebug(tag, StringBuilderUtils.release(StringBuilderUtils.obtain().append("isFromMgToplive=").append(fromMgToplive)));
        boolean enable = LiveTopTabSwitch.isEnable();
        boolean fromNewStyle = false;
        if (enable && TextUtils.equals(fromMgToplive, "1")) {
            TabLayout6 tabLayout = bottomTabLayout;
            if (tabLayout != null && tabLayout.getSelectedTabPosition() != 0 && bottomTabContainer != null) {
                tabSwitchPending = true;
                TabLayout6 layout = bottomTabLayout;
                layout.selectTab(layout.getTabAt(0), false);
                ViewUtils5.setViewVisibility(8, bottomTabContainer);
            }
        }

        // A picture-in-picture resume keeps the current room and stops after the tab handling.
        if (stateHolder.getBooleanValue("is_pip_resume")) {
            return;
        }

        Event event = new Event("live_play_create_room_fg", 2820, BusinessApiSource.SdkInterfaceCall);
        event.setStep("onNewIntent");
        EnterRoomSession session = RoomConfigHolder2.instance;
        session.getSession().addEvent(event);

        LiveRoomController controller = roomController;
        LiveRoomController previousController;
        // Remembers the old controller and its fromNewStyle value before the controller is
        // replaced below.
        if (controller != null && controller.getCurrentFragment() != null) {
            EnterRoomConfig currentConfig = roomController.getCurrentFragment().getEnterConfig();
            if (currentConfig != null) {
                fromNewStyle = currentConfig.mRoomsData.fromNewStyle;
            }
            previousController = roomController;
            if (!(previousController instanceof LiveRoomController)) {
                previousController = null;
            }
        } else {
            previousController = null;
        }

        EnterRoomConfig enterRoomConfig = session.getSession().mEnterRoomConfig;
        long newRoomId = stateHolder.getLongValue("room_id");
        // -3 is the loading placeholder and -4 asks to finish. With -4, the page stays open only
        // while it shows a real room and its loading controller is null or detached. Otherwise the
        // activity finishes.
        if (newRoomId == -3L) {
            return;
        }

        if (newRoomId == -4L) {
            if (host.getStateHolder().isActiveRoom() && host.getStateHolder().getLongValue("room_id") != -3L) {
                LoadingController loading = loadingController;
                if (loading == null || !loading.isAttached()) {
                    return;
                }
            }
            host.getHostActivity().finish();
            return;
        }

        // When a real room is showing, any loading controller is stopped and released, and a new
        // back_router_schema is copied across. Otherwise the new intent data is stored first and
        // the check runs again under the inner-feed background setting.
        if (host.getStateHolder().isActiveRoom() && host.getStateHolder().getLongValue("room_id") != -3L) {
            LoadingController loading = loadingController;
            if (loading != null) {
                loading.stopAnimation();
                loadingController.release();
            }
            loadingController = null;
            TopLiveStateHolder<?> currentHolder = host.getStateHolder();
            if (currentHolder.isActiveRoom() && !TextUtils.isEmpty(stateHolder.getStringValue("back_router_schema"))) {
                currentHolder.putBackRouterSchema(stateHolder.getStringValue("back_router_schema"));
            }
        } else {
            stateHolder.setData(intent);
            if (host.getStateHolder().isActiveRoom() && host.getStateHolder().getLongValue("room_id") != -3L
                    && TopliveInnerFeedBackgroundSetting.INSTANCE.getConfig()) {
                LoadingController loading = loadingController;
                if (loading != null) {
                    loading.stopAnimation();
                    loadingController.release();
                }
                loadingController = null;
            }
        }

        String sourceToken = stateHolder.getStringValue("source_btm_token");
        if (!TextUtils.isEmpty(sourceToken)) {
            if (host instanceof Activity) {
                BtmSDK.INSTANCE.updateBtmPage((Activity) host, sourceToken);
            } else if (host instanceof Fragment) {
                BtmSDK.INSTANCE.updateBtmPage((Fragment) host, sourceToken);
            }
        }

        // The new-style flag carries over only for a push entry, judged by merge source or method.
        if (fromNewStyle && ("push".equals(enterRoomConfig.mRoomsData.enterFromMerge)
                || "push".equals(enterRoomConfig.mRoomsData.enterMethod))) {
            enterRoomConfig.mRoomsData.fromNewStyle = true;
        }

        EnterRoomConfig.RoomsData roomsData = enterRoomConfig.mRoomsData;
        roomsData.roomId = newRoomId;
        EnterRoomConfig.TimeStamp timeStamps = roomsData.timeStamps;
        long startTime = timeStamps.enterRoomStarTime = enterStartTime;
        if (timeStamps.enterRoomStarTimeReal == 0L) {
            timeStamps.enterRoomStarTimeReal = startTime;
        }

        String warmUpTag = stateHolder.getStringValue("player_tag");
        if (warmUpTag != null) {
            enterRoomConfig.mRoomsData.warmUpPlayerTag = warmUpTag;
        }

        TopLiveSkylightManager manager = skylightManager;
        if (manager != null) {
            EnterRoomConfig.RoomsData targetRoomsData = enterRoomConfig.mRoomsData;
            long previousRoomId = roomId;
            // The new room starts at the skylight's translation offset only while the skylight is
            // showing, is not dismissing, and opens top lives at once for the previous room.
            // Otherwise the offset is 0.
            targetRoomsData.translationRoomFragment = manager.isShowing && !manager.isDismissing
                    && LiveForuTopLivesEnterOptSetting.INSTANCE.enableOpenTopLiveImmediately(previousRoomId) ? manager.getTranslationOffset() : 0.0F;
        }

        (roomController = Live.getService().createLiveRoomFragment(enterRoomConfig)).bindHost(host);
        TabLayout6 tabLayout = bottomTabLayout;
        if (tabLayout != null) {
            roomController.setTopTabLayout(tabLayout);
            roomController.setPageChangeListener(onPageChangeListener);
        }

        // The previous controller is told about the new config after its replacement has been
        // created.
        if (previousController != null) {
            previousController.onNewConfig(enterRoomConfig);
        }

        FragmentTransaction3 transaction = host.getChildFragmentManager().beginTransaction();
        if (LiveViewTreeOptSetting.enableViewTreeOpt()) {
            transaction.replace(R.id.t3b, roomController.getCurrentPage(), null);
        } else {
            transaction.replace(R.id.i4p, roomController.getCurrentPage(), null);
        }
        transaction.commit();

        Logger26.logInfo(tag,
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("onNewIntent replace fragment")
                .append(enterRoomConfig.mRoomsData.roomId)));

        if (MultiGuestCentralizedEntranceStyleSetting.INSTANCE.hangoutEnable()) {
            initTopLiveTab(enterRoomConfig);
        }

        // Dialog fragments of the old room are removed with asynchronous commits, so the list
        // being looped over doesn't change during the loop.
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                FragmentTransaction3 dialogTransaction = host.getChildFragmentManager().beginTransaction();
                dialogTransaction.remove(fragment);
                dialogTransaction.commit();
            }
        }

        markHomepageEnter(enterRoomConfig);
        fillBtmReportParams(enterRoomConfig);

        if (skylightManager != null) {
            boolean fromTopliveClick = stateHolder.getBooleanValue("from_toplive_click");
            // The skylight gets the new id and the still-unchanged previous roomId. A runnable
            // carrying that previous id is posted as well.
            skylightManager.onJumpRoom(newRoomId, roomId, "jumpRoom_newIntent", fromTopliveClick);
            long previousRoomId = roomId;
            ViewUtils5.postRunnable(mainHandler, new ARunnableS16S0100100_6(this, previousRoomId, 8));
        }

        // initSkylight only restarts polling here, because its request guard is already set from
        // the first call.
        roomId = newRoomId;
        initSkylight(enterRoomConfig);
    }

    @Override
    public final void removeKeyListener(KeyEventListener listener) {
        this.onKeyListeners.remove(listener);
    }

    /**
     * Back is tried in order: the active screen in multi-screen mode, or else an open drawer, and
     * either one ends handling. Next comes the hangout tab, then the room page's own back handler.
     * With no room at all, a leave event is sent before exiting.
     */
    @Override
    public final void onBackPressed(Runnable action) {
        LiveDrawer drawer = liveDrawer;
        if (!ServiceLocator26.getService(IHostPad.class).isMultiScreenMode()) {
            if (drawer != null && drawer.isOpen()) {
                DrawerTracker.instance.closeSource = "close_btn";
                drawer.close(false, true);
                return;
            }
        } else {
            PadCloseButtonState screenState = (PadCloseButtonState) ServiceLocator26.getService(IPadMultiScreenService.class).getActiveScreen().get();
            if (screenState != null) {
                screenState.handleBack("BackPressed");
                return;
            }
        }

        if (hangoutFragment != null) {
            TabLayout6 tabLayout = bottomTabLayout;
            if (tabLayout != null && tabLayout.getSelectedTabPosition() == 1) {
                LiveHangoutFragment fragment = hangoutFragment;
                // Tab 1 is the hangout tab. Its exit report uses collectTraceParams, which uses up
                // the link trace.
                fragment.onBackPressed();
                EnterRoomConfig config = RoomConfigHolder2.instance.getSession().mEnterRoomConfig;
                Pair<TopModuleLinkParams, LiveCardLinkParams> pair = collectTraceParams();
                TopLiveReporter.reportTopTabExit(config, bottomTabLayout.getSelectedTabPosition(), false, true, tabHelper.getCurrentTabType(),
                        pair.getFirst(), pair.getSecond(), "back_press", null);
            }
        }

        // The host's default back runs only when the room page handles back and declines it.
        LiveRoomController controller = roomController;
        if (controller != null && controller.getCurrentPage() instanceof BackPressHandler2
                && !((BackPressHandler2) roomController.getCurrentPage()).onBackPressed()) {
            action.run();
        }

        if (roomController == null && LiveForuTopLivesEnterOptSetting.INSTANCE.enableOpenTopLiveImmediately(roomId)) {
            EnterRoomConfig config = RoomConfigHolder2.instance.getSession().mEnterRoomConfig;
            EnterRoomConfig.TimeStamp timeStamps = config.mRoomsData.timeStamps;
            long backgroundDuration = BackgroundTimeTracker.backgroundDuration;
            String topliveEnterTimestamp = config.mLogData.topliveEnterTimestamp;
            long enterTime;
            // Prefer the top-live enter timestamp, then the room timestamps.
            resolveEnterTime: {
                if (topliveEnterTimestamp != null) {
                    try {
                        enterTime = CastLongProtector.parseLong(topliveEnterTimestamp);
                        if (enterTime > 0L) {
                            break resolveEnterTime;
                        }
                    } catch (Exception e) {
                        enterTime = 0L;
                    }
                } else {
                    enterTime = 0L;
                }
                if (timeStamps != null) {
                    long roomStartTime = timeStamps.enterRoomStarTimeReal;
                    if (roomStartTime > 0L || (roomStartTime = timeStamps.enterRoomStarTime) > 0L) {
                        enterTime = roomStartTime;
                    }
                }
            }
            // Duration is now minus enter time minus time spent in background. For example,
            // entered at 10000, now 70000 and 20000 in background gives 40000. With no positive
            // enter time it is -1.
            long duration = enterTime > 0L ? System.currentTimeMillis() - enterTime - backgroundDuration : -1L;

            EventBuilder2 event = EventFactory.createEvent("livesdk_toplive_leave");
            event.putValue(duration, "duration");
            event.putValue("return", "quit_type");
            event.putValue("slide", "leave_method");
            event.putValue(config.mLogData.liveTabSource, "enter_method");
            event.putValue(WindowShowState.hasWindowShow, "has_window_show");
            event.putValue(TopLiveReporter.currentTopTab, "top_tab");
            event.putValue("0", "has_first_frame");
            // The window-show flag is reset after it is reported, so the next leave starts from 0.
            WindowShowState.hasWindowShow = 0;

            EnterRoomConfig.LogData logData = config.mLogData;
            if (logData != null) {
                event.putValue(logData.topliveHomepageType, "enter_from_merge");
                event.putValue(config.mLogData.fromTopliveGuide, "is_following_live_guide");
                event.putValue(config.mLogData.fromFollowRelationShipTopliveGuide, "is_new_follow_live_guide");
                if (TextUtils.equals(config.mLogData.fromTopliveGuide, "1")) {
                    event.putValue("coldstart", "guide_scene");
                } else if (TextUtils.equals(config.mLogData.fromFollowRelationShipTopliveGuide, "1")) {
                    event.putValue("newfollow", "guide_scene");
                }
            }

            event.send();
            leftFromSkylight = true;
            ServiceLocator26.getService(ILiveFeedApiService.class).getFeedHelper();
            if (LiveForuTopLivesEnterOptSetting.INSTANCE.cancelFeed()) {
                LiveFeedToggle.disable();
            }
            LiveFeedToggle.feedEnabled = false;
            // Marks the exit as coming from the skylight, so onFinish won't refresh a room page,
            // and turns the feed flag off before the default back runs.
            action.run();
        }

        // Reported on every path that did not return early above.
        LiveRouteTracker.reportRoute("live_2_feed", LiveRouteTracker.routeParams(host.getHostActivity()));
    }

    /**
     * With the hook enabled, asking for layout_inflater on a live activity returns one cached
     * CustomLayoutInflater that wraps the platform inflater. The platform inflater also gets
     * LiveInflaterFactory when it has no factory. Any failure falls back to the plain service.
     */
    @Override
    public final Object getSystemService(String name, LivePlayStringMapper mapper) {
        if (!LiveInflaterHookSetting.getEnable()) {
            return mapper.apply(name);
        }
        try {
            if ("layout_inflater".equals(name) && !host.getHostActivity().isFinishing() && host.getHostActivity().getBaseContext() != null) {
                CustomLayoutInflater inflater = customLayoutInflater;
                if (inflater != null) {
                    return inflater;
                }

                LayoutInflater layoutInflater = (LayoutInflater) mapper.apply(name);
                if (layoutInflater != null) {
                    customLayoutInflater = new CustomLayoutInflater(layoutInflater);
                    if (ViewUtils5.getInflaterFactory(layoutInflater) == null) {
                        ViewUtils5.setInflaterFactory(layoutInflater, new LiveInflaterFactory());
                    }
                    return customLayoutInflater;
                }
            }

            return mapper.apply(name);

        } catch (Throwable e) {
            ErrorLogger8.report("LiveHookLayoutInflater error", e);
            return mapper.apply(name);
        }
    }

    @Override
    public void onEvent(BroadcastEvent event) {
        if (Live.getService() != null) {
            Live.getService().onBroadcastEvent();
        }
    }

    @Override
    public final void postAfterLayout(Runnable action) {
        action.run();

        AppLogFlushOptSetting.INSTANCE.backgroundFlush();
    }

    /**
     * The first listener that returns true consumes the key. Otherwise the host's own handling
     * decides.
     */
    @Override
    public final Boolean onKeyEvent(int keyCode, KeyEvent keyEvent, KeyEventFunction<Integer, KeyEvent, Boolean> superCall) {
        ArrayList<KeyEventListener> listeners = onKeyListeners;
        if (listeners != null) {
            for (KeyEventListener listener : listeners) {
                if (listener.onKeyDown(keyCode, keyEvent)) {
                    return Boolean.TRUE;
                }
            }
        }
        return superCall.apply(keyCode, keyEvent);
    }

    @Override
    public final boolean shouldIntercept(LivePlayActivityGetter callback) {
        return (Boolean) callback.get();
    }

    /**
     * The back URL and router schema are read only for an active room, and are empty otherwise.
     */
    @Override
    public final void onFinish(Runnable action) {
        String backUrl;
        String backRouterSchema;

        if (host.getStateHolder().isActiveRoom()) {
            backUrl = host.getStateHolder().getStringValue("backurl");
            backRouterSchema = host.getStateHolder().getStringValue("back_router_schema");
        } else {
            backUrl = "";
            backRouterSchema = "";
        }

        if (!leftFromSkylight) {
            LiveRoomController controller = roomController;
            if (controller != null && controller.getCurrentFragment() != null) {
                roomController.getCurrentFragment().refreshPage();
            }
        }

        // With no back URL, the room exit is announced with the room status. A slide event for the
        // current room is also posted if the page slid and a source position exists.
        if (TextUtils.isEmpty(backUrl)) {
            TopLiveStateHolder<?> stateHolder = host.getStateHolder();
            if (stateHolder.isActiveRoom()) {
                RoomStatus status = (RoomStatus) stateHolder.toParcelable();
                if (status != null) {
                    HangoutTimedEvent message = new HangoutTimedEvent();
                    message.anchorId = status.anchorId;
                    message.roomId = status.roomId;
                    message.isFinish = status.isFinish;
                    EventBus2.post(message);
                    ServiceManager.get().getService(ILiveHostOuterService.class).onLiveRoomExit(host.getHostActivity(), message.isFinish, isNewStyle);
                }
            }
            if (sourcePosition != null && host.getStateHolder().isActiveRoom()) {
                long currentRoomId = host.getStateHolder().getLongValue("current_room_id");
                boolean hasPageSlide = host.getStateHolder().getBooleanValue("has_page_slide");
                if (currentRoomId > 0L && hasPageSlide) {
                    EventBus2.post(new LongValueEvent(currentRoomId));
                }
            }
        }

        // Picks one return route in priority order: back router schema, cold push entry at task
        // root, back-to-home config, follow return config, back URL, task root. 67108864 is
        // FLAG_ACTIVITY_CLEAR_TOP. For a push entry, landingPage 0 yields "Following" and any
        // other value "For You".
        boolean empty = TextUtils.isEmpty(backRouterSchema);
        boolean smoothExit = true;
        if (!empty) {
            SmartRoute route = SmartRouter.buildRoute(host.getHostContext(), backRouterSchema);
            route.withParam("check_activity_finish", true);
            route.open();
        } else if (!ServiceManager.get().getService(IAwemeApplicationService.class).isAppHot() && isFromPush
                && host.getHostActivity().isTaskRoot()) {
            SmartRoute route = SmartRouter.buildRoute(host.getHostContext(), "//main");
            route.addFlags(67108864);
            route.withParam("tab", landingPage);
            route.withParam("com.ss.android.ugc.aweme.intent.extra.EXTRA_AWEME_PUSH_TAB",
                    landingPage != 0 ? "For You" : "Following");
            route.open();
        } else if (ServiceManager.get().getService(ILiveOuterService.class).getLiveConfig().shouldBackToHome()) {
            ServiceLocator26.getService(IHybridContainerManageService.class).setWebViewDebugging(false);
            SmartRoute route = SmartRouter.buildRoute(host.getHostContext(), "//main");
            route.withParam("tab", 1);
            route.withParam("com.ss.android.ugc.aweme.intent.extra.EXTRA_AWEME_PUSH_TAB", "HOME");
            route.addFlags(67108864);
            route.open();
        } else if (followStatus == 1 && ServiceManager.get().getService(ILiveOuterService.class).getLiveConfig().shouldBackToHomeFromFollow()) {
            bringTaskToFront();
            SmartRoute route = SmartRouter.buildRoute(host.getHostContext(), "//main");
            route.withParam("tab", 0);
            route.withParam("com.ss.android.ugc.aweme.intent.extra.EXTRA_AWEME_PUSH_TAB", "HOME");
            route.addFlags(67108864);
            route.open();
        } else if (!TextUtils.isEmpty(backUrl)) {
            StartPage.open(host.getHostActivity(), null);
        } else if (host.getHostActivity().isTaskRoot() && host.getStateHolder().isActiveRoom()) {
            StartPage.open(host.getHostActivity(), null);
            bringTaskToFront();
        }

        AppLogFlushOptSetting.INSTANCE.leaveRoomFlush();
        action.run();

        // Smooth exit needs its setting and the intent flag together. An exit-and-swipe entry
        // drops the transition. Otherwise, when the entry has a preview entrance and either
        // back-card opt or smooth exit holds, a SmoothExitEvent is posted, and smooth exit also
        // drops the transition.
        if (!LiveRoomBackLiveCardFix.INSTANCE.fixed()) {
            TopLiveStateHolder<?> stateHolder = host.getStateHolder();
            if (stateHolder.isActiveRoom()) {
                boolean smoothExitRoom = stateHolder.getBooleanValue("intent_smooth_exit_room");
                boolean backCardOpt = LiveRoomBackLiveCardOpt.INSTANCE.enable();
                if (!LiveCadSmoothExitSetting.INSTANCE.enable() || !smoothExitRoom) {
                    smoothExit = false;
                }
                if (stateHolder.getBooleanValue("intent_exit_and_swipe_feed")) {
                    ViewUtils5.setActivityTransition(host.getHostActivity(), 0, 0);
                } else if ((backCardOpt || smoothExit) && hasLiveEnterEntrance) {
                    long enterRoomId = stateHolder.getLongValue("intent_cur_enter_room_id");
                    EventBus2.post(new SmoothExitEvent(Long.valueOf(enterRoomId), backCardOpt, smoothExit));
                    if (smoothExit) {
                        ViewUtils5.setActivityTransition(host.getHostActivity(), 0, 0);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Only one callback is kept. It is called last, after the listeners in handleActivityResult.
     */
    @Override
    public final void setActivityResultListener(ActivityResultCallback callback) {
        activityResultCallback = callback;
    }
}
