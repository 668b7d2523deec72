/*
 * Routes each value passed to accept to one of nineteen static handlers, chosen by the fixed kind
 * code given at construction. Each handler reads its context from the three captured slots and
 * casts them to the types it expects, so the constructor's argument order and the kind must match
 * the handler that will run. The handlers cover resume checks for overlay-permission dialogs,
 * responses for room, user, ban, card, feed and account requests, player warm-up, and bridge
 * callbacks for dislike and follow actions. Every handler pairs a TraceLogger begin with an end,
 * including on early returns.
 */
package Y;

import X.ElapsedTime;
import X.CollectionUtils2;
import X.BooleanHolder;
import X.EventBus2;
import X.ToastUtils;
import X.StringBuilderUtils;
import X.TraceLogger;
import X.LivePlayFragmentLoggerHolder;
import X.LivePageType;
import X.AceAccountInfo;
import X.LiveHostAction2;
import X.Consumer2;
import X.PullStreamPlayer2;
import X.SwipeGuide;
import X.RoomPreviewManager;
import X.GuideFrequencyConsumer;
import X.LiveRoomDataSource;
import X.BackupDataManager;
import X.FeedType;
import X.RxCacheDataSource;
import X.CacheState3;
import X.LoadState39;
import X.InitialResultCallback;
import X.PageResultCallback;
import X.LoadParams;
import X.LoadInitialParams;
import X.ServiceLocator12;
import X.UserNameFormatter;
import X.LiveRepostManager;
import X.BridgeCallbacks;
import X.LiveUtilsKt;
import X.RoomSetting;
import X.UserActionMethod;
import X.UserActionResult;
import X.LiveDialogDismisser;
import X.GuestListController;
import X.BanCapability;
import X.UserSession;
import X.LiveFloatWindowWidget;
import X.OverlayPermissionPresenter;
import X.VisibleScopeState;
import X.LiveSubUtils;
import X.LiveCombineRequest;
import X.DislikeResultModel;
import X.ChannelHolder;
import X.VisibleScopeSelection;
import X.DislikeParam;
import X.BridgeSdkContext;
import X.ResponseMapper2;
import X.ViewUtils5;
import X.PopupView2;
import X.ModelFactory;
import X.SparkContextCompanion;
import X.ToolbarView;
import X.AlertDialogBuilder;
import X.DisplayUtils3;
import X.ApiServerException;
import X.DeleteAwemeEvent;
import X.KeyValueStore11;
import X.StorageType3;
import X.ServiceLocator26;
import X.EmptySet;
import X.ObservableSubscribeKt;
import X.Observable4;
import X.IoScheduler2;
import X.MainScheduler;
import X.TuxDialogHelper;
import X.Logger26;
import X.PermissionChecker5;
import X.ToastBuilder6;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.bytedance.android.feed.api.GuideFrequencyControlApi;
import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.livepullstream.api.IPullStreamService;
import com.bytedance.android.live.network.response.BaseListResponse;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.LiveDialogFragment;
import com.bytedance.android.livesdk.broadcast.floatwindow.FloatWindowTipsDialog;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragment;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheet;
import com.bytedance.android.livesdk.chatroom.slide.v1.LiveCustomizedSlideGuideEnterFromFollowSkySetting;
import com.bytedance.android.livesdk.chatroom.slide.v1.LiveCustomizedSlideGuideSetting;
import com.bytedance.android.livesdk.chatroom.ui.extracard.LiveExtraCardFrequencyManager;
import com.bytedance.android.livesdk.dataChannel.LiveBanCapabilityChannel;
import com.bytedance.android.livesdk.dataChannel.VisibleScopeSelectedChannel;
import com.bytedance.android.livesdk.livesetting.feed.LiveBottomTabPlayerSetting;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveMockCurTime;
import com.bytedance.android.livesdk.model.FeedItem;
import com.bytedance.android.livesdk.usercard.TryModeLiveProfileDialog;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.IHostResource;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.live.livehostimpl.LiveHostWatch;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import alrelin.api.perception.MultiViolationStatusResponse;

import webcast.api.room.CrowdSelectionResponse;
import webcast.api.room.EncourageGoLiveCard;
import webcast.api.room.StrategyCheckData;

/**
 * Consumer that runs one of several callbacks, chosen by {@code kind}, on three captured values.
 */
public class DispatchConsumer implements Consumer2 {
    /**
     * Selects the handler in accept. Values 0 to 18 each map to one handler; any other value makes
     * accept return without doing anything.
     */
    public final int kind;
    /**
     * First context slot, filled from the constructor's second argument. Each handler casts it to
     * its own expected type, so a kind that does not match the stored objects fails with
     * ClassCastException.
     */
    public Object captured0;
    /**
     * Second context slot, filled from the constructor's third argument.
     */
    public Object captured1;
    /**
     * Third context slot, filled from the constructor's first argument, not its third, so the
     * order is rotated when building an instance.
     */
    public Object captured2;


    @Override
    public final void accept(Object obj) {
        // Dispatch depends on kind alone. The emitted value is passed through unchanged and each
        // handler casts it as it needs, so the source for a given kind must emit the type that
        // handler expects. Case 4 ends with break rather than return, which has the same effect
        // here.
        switch (kind) {
            case 0:
                dismissFloatWindowTipOnResume(this, obj);
                return;
            case 1:
                dismissPreviewTipOnResume(this, obj);
                return;
            case 2:
                dismissPreviewSheetTipOnResume(this, obj);
                return;
            case 3:
                onVisibleScopeConfirmed(this, obj);
                return;
            case 4:
                showCustomizedSlideGuide(this, obj);
                break;
            case 5:
                queryLatestUser(this, obj);
                return;
            case 6:
                watchLive(this, obj);
                return;
            case 7:
                queryBanCapability(this, obj);
                return;
            case 8:
                checkExtraCardStrategy(this, obj);
                return;
            case 9:
                startPullStreamTimer(this, obj);
                return;
            case 10:
                checkCombine(this, obj);
                return;
            case 11:
                handleRepostBubble(this, obj);
                return;
            case 12:
                tryLoadMore(this, obj);
                return;
            case 13:
                checkPermissionV2(this, obj);
                return;
            case 14:
                handleDislike(this, obj);
                return;
            case 15:
                loadAfter(this, obj);
                return;
            case 16:
                handleObservable(this, obj);
                return;
            case 17:
                requestAceAccountInfo(this, obj);
                return;
            case 18:
                followFromWeb(this, obj);
                return;
            default:
                return;
        }
    }

    /**
     * Stores the three context values rotated: obj goes to captured2, obj2 to captured0 and obj3
     * to captured1. For example, new DispatchConsumer(context, config, watcher, 6) gives watchLive
     * the config in captured0, the watcher in captured1 and the context in captured2.
     */
    public DispatchConsumer(Object obj,  Object obj2,  Object obj3, int i) {
        this.kind = i;
        this.captured0 = obj2;
        this.captured1 = obj3;
        this.captured2 = obj;
    }

    /**
     * Only ON_RESUME does anything; other lifecycle events are ignored. On resume, the tip dialog
     * in captured1 is dismissed if the overlay permission is now granted and the dialog is still
     * showing. The flag in captured2 is then cleared, whether or not the dialog was dismissed.
     */
    public static final void dismissFloatWindowTipOnResume(DispatchConsumer consumer, Object event) {
        TraceLogger.begin("ToolbarFloatWindowBehavior@fa46.showPermissionTipDialog$dispose$1");
        if (event == Lifecycle.Event.ON_RESUME) {
            View view = ((LiveFloatWindowWidget)consumer.captured0).contentView;
            // The widget's contentView may be null, and in that case a null context is passed to
            // the permission check.
            Context context = view != null ? view.getContext() : null;
            if (PermissionChecker5.hasOverlayPermission(context) && ((FloatWindowTipsDialog)consumer.captured1).isShowing()) {
                ((FloatWindowTipsDialog)consumer.captured1).dismiss();
            }
             ((BooleanHolder)consumer.captured2).element = false;
        }
        TraceLogger.end("ToolbarFloatWindowBehavior@fa46.showPermissionTipDialog$dispose$1");
    }

    /**
     * Same resume check as the float-window handler, but the context comes from the preview
     * settings fragment in captured0. Fragment.getContext returns null when the fragment is not
     * attached.
     */
    public static final void dismissPreviewTipOnResume(DispatchConsumer consumer, Object event) {
        TraceLogger.begin("BasePreviewSettingMainFragment@5a3c.showPermissionTipDialog$dispose$1");
        if (event == Lifecycle.Event.ON_RESUME) {
            Context context = ((BasePreviewSettingMainFragment)consumer.captured0).getContext();
            if (PermissionChecker5.hasOverlayPermission(context) && ((FloatWindowTipsDialog)consumer.captured1).isShowing()) {
                ((FloatWindowTipsDialog)consumer.captured1).dismiss();
            }
            ((BooleanHolder)consumer.captured2).element = false;
        }
        TraceLogger.end("BasePreviewSettingMainFragment@5a3c.showPermissionTipDialog$dispose$1");
    }

    /**
     * Same resume check again, this time for the bottom-sheet form of the preview settings
     * fragment held in captured0.
     */
    public static final void dismissPreviewSheetTipOnResume(DispatchConsumer consumer, Object event) {
        TraceLogger.begin("BasePreviewSettingMainFragmentSheet@622c.showPermissionTipDialog$dispose$1");
        if (event == Lifecycle.Event.ON_RESUME) {
            Context context = ((BasePreviewSettingMainFragmentSheet)consumer.captured0).getContext();
            if (PermissionChecker5.hasOverlayPermission(context) && ((FloatWindowTipsDialog)consumer.captured1).isShowing()) {
                ((FloatWindowTipsDialog)consumer.captured1).dismiss();
            }
            ((BooleanHolder)consumer.captured2).element = false;
        }
        TraceLogger.end("BasePreviewSettingMainFragmentSheet@622c.showPermissionTipDialog$dispose$1");
    }

    /**
     * Runs after a contact selection is confirmed. It reports the number of selected users to the
     * callback in captured0, publishes the whole selection in captured1 to the data channel held
     * in captured2, and shows a confirmation toast.
     */
    public static final void onVisibleScopeConfirmed(DispatchConsumer consumer,  Object obj) {
        TraceLogger.begin("LiveVisibleScopeHelper@97dd.openContactorSelector$2$onSelectedConfirm$disposable$2");
        // The LiveSubUtils flags change only while the selection is marked open, so a repeated
        // call leaves them as they already are.
        if (LiveSubUtils.isSelectionOpen()) {
            LiveSubUtils.setSelectionOpen(false);
            LiveSubUtils.setConfirmed(true);
            LiveSubUtils.setPending(false);
        }
        ((Function1)consumer.captured0).invoke(((VisibleScopeSelection)consumer.captured1).selectedUsers.size());
        DataChannel dataChannel = ((ChannelHolder)consumer.captured2).channel;
        // The holder may hold no channel. In that case the selection is not published, but the
        // callback and the toast still run.
        if (dataChannel != null) {
            // The published state is built with 2 as its first argument, plus the users, groups,
            // tags and extra taken from the same selection object.
            dataChannel.put((Class) VisibleScopeSelectedChannel.class, (Object)new VisibleScopeState(2, ((VisibleScopeSelection)consumer.captured1).selectedUsers, ((VisibleScopeSelection)consumer.captured1).selectedGroups, ((VisibleScopeSelection)consumer.captured1).selectedTags, ((VisibleScopeSelection)consumer.captured1).extra));
        }
        ToastUtils.showToast(R.string.xg6);
        TraceLogger.end("LiveVisibleScopeHelper@97dd.openContactorSelector$2$onSelectedConfirm$disposable$2");
    }

    /**
     * Decides whether to show the slide-up guide for the pager owned by the manager in captured0,
     * anchored at the view in captured1 inside the container in captured2. A setting value picks
     * the path. Values up to 3 show the guide at once. Values above 3 first require that no show
     * was recorded for the current user in the last 24 hours; after that, 5 shows the guide
     * directly and 4 or 6 ask a frequency-control service first.
     */
    public static final void showCustomizedSlideGuide(final DispatchConsumer consumer, Object obj) {
        RoomPreviewManager manager = (RoomPreviewManager)consumer.captured0;
        View view = (View)consumer.captured1;
        View container = (View)consumer.captured2;
        int position;
        TraceLogger.begin("SlideUpGuideManager@27ba.showCustomizedSlideGuide$1L");

        // guideEnabled is set before any check runs and is not reset on any of the early returns
        // below.
        manager.guideEnabled = true;
        // All of these must hold: the guide is not blocked, the pager and host are present,
        // nothing is pending, no guide is already showing, and the manager is not locked.
        if (!manager.isGuideBlocked() && manager.pager != null && manager.host != null && !manager.pending && !manager.guideShowing && !manager.locked && manager.guideEnabled) {
            LiveRoomDataSource dataSource = manager.roomList;
            // A missing room list, or a list with fewer than two rooms, ends the method here.
            if (dataSource == null || dataSource.size() < 2) {
                TraceLogger.end("SlideUpGuideManager@27ba.showCustomizedSlideGuide$1L");
                return;
            }
            position = manager.pager.getCurrentItem();

            // Only the first pager item qualifies; at any other position the method returns.
            if (position != 0) {
                TraceLogger.end("SlideUpGuideManager@27ba.showCustomizedSlideGuide$1L");
                return;
            }
            // The host can veto the guide for the current position, ending the method.
            if (manager.host.isGuideBlockedAt(position, 1, true)) {
                TraceLogger.end("SlideUpGuideManager@27ba.showCustomizedSlideGuide$1L");
                return;
            }
            if (manager.hasPendingGuide()) {
                TraceLogger.end("SlideUpGuideManager@27ba.showCustomizedSlideGuide$1L");
                return;
            }
            // The anchor view is recorded before the entrance setting is checked, so it is kept
            // even when that check stops the guide.
            manager.anchorView = view;
            if (!LiveCustomizedSlideGuideSetting.INSTANCE.isEntranceEnable(manager.sourceId)) {
                TraceLogger.end("SlideUpGuideManager@27ba.showCustomizedSlideGuide$1L");
                return;
            }
            int value = LiveCustomizedSlideGuideEnterFromFollowSkySetting.INSTANCE.getValue();
            // Any value of 3 or below, including zero and negatives, shows the guide with no
            // frequency check. Only value 1 adds the room owner's formatted name.
            if (value <= 3) {
                String format = value == 1 ? UserNameFormatter.format(manager.host.getRoomHolder().getRoom().getOwner()) : null;
                manager.shown = true;
                SwipeGuide.INSTANCE.getClass();
                SwipeGuide.showGuide(view, container, value, false, format);
                // Because guideShowing is part of the check at the top, a later call cannot show a
                // second guide while this one is marked as showing.
                manager.guideShowing = true;
            } else {
                SwipeGuide.INSTANCE.getClass();
                // If there is no host context or no store, nothing is shown.
                Context context = DisplayUtils3.getHostContext();
                if (context != null) {
                    KeyValueStore11 store = KeyValueStore11.getStore(context);
                    if (store != null) {
                        // A positive mock time from settings replaces the clock; zero or a
                        // negative value falls back to the system time.
                        long currentTime = LiveMockCurTime.INSTANCE.getCurTime();
                        if (currentTime <= 0) {
                            currentTime = System.currentTimeMillis();
                        }
                        // Reads the set of past show timestamps stored under a key built from the
                        // current user id. A missing set defaults to an empty one, which counts as
                        // no recent show.
                        Iterator<String> iterator = ((Set)store.getSet(SwipeGuide.getLastShowTimesKey(UserService.getInstance().user().getCurrentUserId()), StorageType3.STRING_SET, (Set)EmptySet.INSTANCE)).iterator();
                        int count = 0;
                        // Count the guide shows recorded within the last 24 hours; unparsable entries are skipped.
                        while (iterator.hasNext()) {
                            String timestamp = iterator.next();
                            try {
                                long shownAt = CastLongProtector.parseLong(timestamp);
                                // 86400000 ms is 24 hours, and timestamps of zero or below are
                                // ignored. With now at 90,000,000, a stored 10,000,000 counts
                                // (difference 80,000,000) but 3,000,000 does not (87,000,000). A
                                // timestamp later than now also counts, because the difference is
                                // negative.
                                if (shownAt > 0L && currentTime - shownAt < 86400000L) {
                                    ++count;
                                }
                            } catch (Exception e) {
                                continue;
                            }
                        }
                        // A single show inside the last day is enough to suppress the guide on
                        // every path above 3.
                        if (count <= 0) {
                            // Value 5 shows the guide at once. It passes true as the fourth
                            // argument, where the path for values up to 3 passes false, and it
                            // passes no owner name.
                            if (value == 5) {
                                manager.shown = true;
                                SwipeGuide.INSTANCE.getClass();
                                SwipeGuide.showGuide(view, container, value, true, null);
                                manager.guideShowing = true;
                            } else if (value == 4 || value == 6) {
                                // Reached only for values 4 and 6; a value above 3 other than 4, 5
                                // or 6 shows nothing. The room id comes from the room held in the
                                // global data channel.
                                Long roomId = ((Room)DataChannelGlobal.INSTANCE.get((Class) RoomSetting.class)).getId();
                                ServiceLocator12.getInstance().getClass();
                                Observable4 frequencyControl = ((GuideFrequencyControlApi)ServiceLocator12.getService(GuideFrequencyControlApi.class)).getFrequencyControl(4, roomId, manager.sourceId, 0);
                                final int i2 = position;
                                final int i3 = value;
                                // The request runs on the IO scheduler and its result is observed
                                // on the main scheduler. A GuideFrequencyConsumer built with the
                                // manager, position, value and both views receives the result, and
                                // errors go to a SwitchingConsumer built with 5.
                                frequencyControl.subscribeOn(IoScheduler2.scheduler()).observeOn(MainScheduler.scheduler()).subscribe((Consumer2)new GuideFrequencyConsumer(manager, i2, i3, view, container), (Consumer2)new SwitchingConsumer(5));
                            }
                        }
                    }
                }
            }
        }
        TraceLogger.end("SlideUpGuideManager@27ba.showCustomizedSlideGuide$1L");
    }

    /**
     * Stores the session's latest user on the dialog in captured0, then runs the callback in
     * captured2. The emitted value itself is ignored.
     */
    public static final void queryLatestUser(DispatchConsumer consumer, Object dta) {
        TraceLogger.begin("TryModeLiveProfileDialog@d53f.queryLatestUser$1");
        ((TryModeLiveProfileDialog) consumer.captured0).latestUser = ((UserSession) consumer.captured1).getLatestUser();
        Function0 onQueried = (Function0)consumer.captured2;
        // The callback is optional and is skipped when null.
        if (onQueried != null) {
            onQueried.invoke();
        }
        TraceLogger.end("TryModeLiveProfileDialog@d53f.queryLatestUser$1");
    }

    /**
     * Chooses how to enter a live room from the user a lookup returned. It enters by room id if
     * there is one, by username otherwise, and shows a failure toast when there is neither.
     */
    public static final void watchLive(DispatchConsumer consumer, Object response) {
        TraceLogger.begin("LiveHostWatch@2a8.watchLive$2");
        User user = (User)response;
        long roomId = ((User)response).getLiveRoomId();
        // A positive room id wins. It is written into both the room data and the log data of the
        // config before entering through the schema path; zero or a negative id falls through to
        // the username check.
        if (roomId > 0) {
            ((EnterRoomConfig)consumer.captured0).mRoomsData.roomId = roomId;
            ((EnterRoomConfig)consumer.captured0).mLogData.userFrom = roomId;
            ((LiveHostWatch)consumer.captured1).watchLiveFromSchema((Context) consumer.captured2, (EnterRoomConfig)consumer.captured0);
        }
        else if (LiveUtilsKt.hasText(user.getUsername())) {
            ((LiveHostWatch)consumer.captured1).watchLive((Context) consumer.captured2, (EnterRoomConfig)consumer.captured0, user.getUsername());
        }
        else {
            ((LiveHostWatch)consumer.captured1).getClass();
            // With neither a room id nor a username, the failure is logged against the config and
            // a toast is shown using the captured context.
            LiveHostWatch.logWatchFailure((EnterRoomConfig)consumer.captured0, "failed_by_userid");
            ToastUtils.showToast((Context) consumer.captured2, DisplayUtils3.getHostContext().getString(R.string.vw0));
        }
        TraceLogger.end("LiveHostWatch@2a8.watchLive$2");
    }

    /**
     * Builds a new BanCapability from a violation-status response and publishes it to the data
     * channel in captured0. Only scenes listed in captured1 are read. For scenes 11 to 15, a
     * status of 1 sets the matching banned flag; scene 3 sets the countdown flag and may start a
     * timer on the controller in captured2.
     */
    public static final void queryBanCapability(DispatchConsumer consumer, Object response) {
        TraceLogger.begin("BanInfoHelp@499e.queryBanCapability$1");
        MultiViolationStatusResponse token = (MultiViolationStatusResponse)response;
        MultiViolationStatusResponse multiViolationStatusResponse = token;
        // Any flag that no matching entry in this response sets keeps the value given by
        // BanCapability(0).
        BanCapability capability = new BanCapability(0);

        List<MultiViolationStatusResponse.ViolationData> violationDataList = multiViolationStatusResponse.data;
        List data = (List)consumer.captured1;

        GuestListController helper = (GuestListController) consumer.captured2;

        // If the same scene appears more than once, the flag from the later entry overwrites the
        // earlier one.
        for (MultiViolationStatusResponse.ViolationData violationData : violationDataList) {
            // The int scene is boxed to Integer for contains, so captured1 must hold Integer
            // values for a scene to match.
            boolean isScenePresent = data.contains(violationData.scene);
            if (isScenePresent) {
                int scene = violationData.scene;
                boolean isActive = false;
                // Scenes other than 3 and 11 to 15 match no case and leave the capability
                // unchanged.
                if (scene != 3) {
                    switch(scene) {
                        case 11: {
                            if (violationData.status == 1) {
                                isActive = true;
                            }
                            capability.scene11Banned = isActive;
                            break;
                        }
                        case 12: {
                            isActive = violationData.status == 1 ? true : false;
                            capability.scene12Banned = isActive;
                            break;
                        }
                        case 13: {
                            if (violationData.status == 1) {
                                isActive = true;
                            }
                            capability.scene13Banned = isActive;
                            break;
                        }
                        case 14: {
                            if (violationData.status == 1) {
                                isActive = true;
                            }
                            capability.scene14Banned = isActive;
                            break;
                        }
                        case 15: {
                            if (violationData.status == 1) {
                                isActive = true;
                            }
                            capability.scene15Banned = isActive;
                            break;
                        }
                    }
                }
                else {
                    // For scene 3, the countdown is active only when the status is 1 and the end
                    // time passes GuestListController.isValidEndTime.
                    if (violationData.status == 1) {
                        isActive = true;
                    }
                    if (isActive) {
                        Long endTime = violationData.endTime;
                        helper.getClass();
                        isActive = GuestListController.isValidEndTime(endTime);
                    }
                    capability.countdownActive = isActive;
                    if (isActive) {
                        Long endTime = violationData.endTime;
                        helper.getClass();
                        if (!GuestListController.isValidEndTime(endTime)) {
                            Logger26.log("perception", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(GuestListController.class.getSimpleName()).append("_startCountDown endTime invalid")));
                            // continue moves on to the next response entry; the capability is
                            // still published after the loop.
                            continue;
                        }
                        Logger26.log("perception", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(GuestListController.class.getSimpleName()).append("_startCountDown endTime:").append(endTime).append(" isNeedToUpdateAfterFinish:").append(true)));
                        // The delay is the end time minus the current epoch seconds, so endTime is
                        // treated as seconds; an end 120 seconds from now gives a 120-second
                        // timer. The subscription is added to the controller's disposables, and
                        // its result goes to a SingleCaptureConsumer built with the controller and
                        // 159.
                        ObservableSubscribeKt.subscribe(Observable4
                            .timer((endTime != null ? endTime.longValue() : 0L) - System.currentTimeMillis() / 1000L, TimeUnit.SECONDS)
                            .compose(new ResponseMapper2<>()), helper.disposables, new SingleCaptureConsumer(helper, 159), null, null, null, 60);
                    }
                }
            }
        }
        // The capability is published after the whole list is read, even when no scene matched.
        DataChannel channel = (DataChannel)consumer.captured0;
        channel.put(LiveBanCapabilityChannel.class, capability);
        TraceLogger.end("BanInfoHelp@499e.queryBanCapability$1");
    }

    /**
     * Handles the strategy-check response for the card in captured1. A decision of 1 passes the
     * card to the success callback in captured0 and reports success. Any other decision, or a null
     * response or data, sends a message to the failure callback in captured2 and reports failure
     * with code 401.
     */
    public static final void checkExtraCardStrategy(DispatchConsumer consumer, Object response) {
        TraceLogger.begin("LiveExtraCardFrequencyManager@260.checkExtraCardStrategy$5");
        BaseResponse baseResponse = (BaseResponse)response;
        Logger26.logWarn("LiveExtraCardFrequencyManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("check api success, resp: ").append(baseResponse)));
        // decision is compared as a long, so only exactly 1 counts as approval.
        if (baseResponse != null && baseResponse.data != null && ((StrategyCheckData) baseResponse.data).decision == 1L) {
            ((Function1) consumer.captured0).invoke((EncourageGoLiveCard) consumer.captured1);

            LiveExtraCardFrequencyManager manager = LiveExtraCardFrequencyManager.instance;
            EncourageGoLiveCard card = (EncourageGoLiveCard) consumer.captured1;
            LiveExtraCardFrequencyManager.reportCardResult(card, 4, true, 0, "success", LiveExtraCardFrequencyManager.getSessionKey(manager));
        } else {
            ((Function1) consumer.captured2).invoke(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("check api failed, decision").append(baseResponse != null && (baseResponse.data != null) ? ((StrategyCheckData) baseResponse.data).decision : null)));
            LiveExtraCardFrequencyManager manager = LiveExtraCardFrequencyManager.instance;
            EncourageGoLiveCard card = (EncourageGoLiveCard) consumer.captured1;
            // The report message is built again with the same text given to the failure callback.
            // It ends with the decision value, or with null when no data came back.
            String string = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("check api failed, decision").append(baseResponse != null && (baseResponse.data != null) ? ((StrategyCheckData) baseResponse.data).decision : null));
            LiveExtraCardFrequencyManager.reportCardResult(card, 4, false, 401, string, LiveExtraCardFrequencyManager.getSessionKey(manager));
        }
        TraceLogger.end("LiveExtraCardFrequencyManager@260.checkExtraCardStrategy$5");
    }

    /**
     * Runs on each timer tick to keep a muted, pre-pulled stream ready for the room described by
     * captured1 and captured2. Once the time since the player's first event passes the configured
     * maximum, all player state is cleared. While paused nothing happens; otherwise a player is
     * created on first use, or restarted if it has stopped.
     */
    public static final void startPullStreamTimer(DispatchConsumer consumer, Object obj) {
        TraceLogger.begin("PlayerPreHandleStrategy@cbf4.startPullStreamTimer$1");
        long time = SystemClock.elapsedRealtime() - ((PullStreamPlayer2)consumer.captured0).firstEventTime;
        // The setting is multiplied by 1000 to compare with elapsedRealtime milliseconds, so a
        // setting of 30 allows 30,000 ms.
        long playLive = LiveBottomTabPlayerSetting.INSTANCE.pullMaxLifeTime() * 1000;
        // The age check comes before the pause check, so a paused player is still cleared once it
        // is too old.
        if (time > playLive) {
            ((PullStreamPlayer2)consumer.captured0).getClass();
            ((PullStreamPlayer2)consumer.captured0).clearAll();
            TraceLogger.end("PlayerPreHandleStrategy@cbf4.startPullStreamTimer$1");
            return;
        }
        if (((PullStreamPlayer2)consumer.captured0).paused) {
            TraceLogger.end("PlayerPreHandleStrategy@cbf4.startPullStreamTimer$1");
            return;
        }
        if (((PullStreamPlayer2)consumer.captured0).player == null) {
            IPullStreamService iPullStreamService = (IPullStreamService) ServiceLocator26.getService(IPullStreamService.class);
            PullStreamPlayer2 sender2 = (PullStreamPlayer2)consumer.captured0;
            Context context = sender2.context;
            EnterRoomConfig room = (EnterRoomConfig) consumer.captured1;
            long t = room.mRoomsData.roomId;
            // The stream is started with the room id held in the config from captured1.
            sender2.player = iPullStreamService.startPullStream(context, room, t);
            LivePlayFragmentLoggerHolder created = ((PullStreamPlayer2)consumer.captured0).player;
            ((EnterRoomConfig) consumer.captured1).mRoomsData.warmUpPlayerTag = created != null ? created.getPlayerTag() : null;
            ((PullStreamPlayer2)consumer.captured0).playerTag = created != null ? created.getPlayerTag() : null;
            // The new player is muted straight away. Its tag, or null when no player was created,
            // has been written to both the config and the holder.
            if (created != null) {
                created.setMute(true, "bottom tab pre pull stream");
            }
            ((PullStreamPlayer2)consumer.captured0).getClass();
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("startPullStreamTimer create roomPlayer=").append(((PullStreamPlayer2)consumer.captured0).player).append(" roomId = ").append(((Room) consumer.captured2) ==null ? null :  ((Room) consumer.captured2).getId()).append(" playerTag = ").append(created != null ? created.getPlayerTag() : null));

        } else {
            LivePlayFragmentLoggerHolder player = ((PullStreamPlayer2)consumer.captured0).player;
            // A reused player is started and muted again only when it is not already playing.
            if (!((LivePlayFragmentLoggerHolder)player).isPlaying()) {
                ((PullStreamPlayer2)consumer.captured0).player.start();
                ((PullStreamPlayer2)consumer.captured0).player.setMute(true, "bottom tab pre pull stream");
            }
            ((PullStreamPlayer2)consumer.captured0).getClass();
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("startPullStreamTimer reuse roomPlayer=").append(((PullStreamPlayer2)consumer.captured0).player).append(" roomId = ").append(((PullStreamPlayer2)consumer.captured0).playDuration).append(" playerTag = ").append(((PullStreamPlayer2)consumer.captured0).player.getPlayerTag()));
        }
        ((PullStreamPlayer2)consumer.captured0).startTime = System.currentTimeMillis();
        ((PullStreamPlayer2)consumer.captured0).started = true;
        ((PullStreamPlayer2)consumer.captured0).playDuration = consumer.captured2 != null ? ((Room)consumer.captured2).getId() : 0L;
        TraceLogger.end("PlayerPreHandleStrategy@cbf4.startPullStreamTimer$1");
    }

    /**
     * Merges a batch result map into the request's keyValues. It then asks the request to fetch
     * whatever is still missing for the key list in captured1, with captured2 as the callback.
     */
    public static final void checkCombine(DispatchConsumer consumer, Object response) {
        TraceLogger.begin("LiveCombineReqeust@92d7.checkCombine$3");
        Map<Object, Object> response2 = (Map<Object, Object>)response;
        for (Object object : response2.keySet()) {
            Object data = response2.get(object);
            // A null value removes the key instead of storing null.
            if (data != null) {
                ((LiveCombineRequest) consumer.captured0).keyValues.put(object, data);
            } else {
                ((LiveCombineRequest) consumer.captured0).keyValues.remove(object);
            }


        }

        ((LiveCombineRequest) consumer.captured0).requestMissing((List)consumer.captured1, (Function2)consumer.captured2);

        TraceLogger.end("LiveCombineReqeust@92d7.checkCombine$3");
    }

    /**
     * Ignores the emitted value and forwards the toolbar view in captured1 and the data channel in
     * captured2 to the manager's repost bubble handling.
     */
    public static final void handleRepostBubble(DispatchConsumer consumer, Object response) {
        TraceLogger.begin("LiveRepostManager@c2f7.handleRepostBubble$1");
        LiveRepostManager manager = (LiveRepostManager)consumer.captured0;
        ToolbarView view = (ToolbarView)consumer.captured1;
        DataChannel channel = (DataChannel)consumer.captured2;
        manager.handleRepostBubble(view, channel);
        TraceLogger.end("LiveRepostManager@c2f7.handleRepostBubble$1");
    }

    /**
     * Handles a backup feed response. It logs the room ids in the response, clears the manager's
     * loading flag, and hands the items, extra and the callback in captured1 to sendCachedFeed. It
     * then reports the count sendCachedFeed returns.
     */
    public static final void tryLoadMore(DispatchConsumer consumer, Object response) {
        TraceLogger.begin("BackupDataManager@227c.tryLoadMore$2");
        BaseListResponse baseListResponse = (BaseListResponse)response;
        StringBuilder sb = new StringBuilder();
        sb.append("tryLoadMore: result=");
        List<FeedItem> list = (List<FeedItem>)((BaseListResponse)baseListResponse).data;
        ArrayList<Long> arrayList = null;
        // A null data list is logged as null rather than as an empty list.
        if (list != null) {
            // The value from CollectionUtils2.limitedSize is only the list's starting capacity;
            // the loop still adds the room id of every item.
            ArrayList<Long> list2 = new ArrayList<>(CollectionUtils2.limitedSize((Iterable)list, 10));
            for (FeedItem feedItem : list) {
                list2.add(Long.valueOf(feedItem.getRoom().getId()));
            }
            arrayList = list2;
        }
        Logger26.log("BackupDataManager", sb.append(arrayList).toString());
        ((BackupDataManager)consumer.captured0).loading = false;
        // Loading is cleared before the feed is sent. The report uses the time elapsed since the
        // start time in captured2, so a start 350 ms ago reports 350.
        int feedItems = ((BackupDataManager)consumer.captured0).sendCachedFeed(FeedType.FEED, (List<FeedItem>)((BaseListResponse)baseListResponse).data, (FeedExtra)((BaseListResponse)baseListResponse).extra, (Function2)consumer.captured1);
        ((BackupDataManager)consumer.captured0).reportLoadResult(feedItems, "backup_req", System.currentTimeMillis() - ((ElapsedTime) consumer.captured2).element, null);
        TraceLogger.end("BackupDataManager@227c.tryLoadMore$2");
    }

    /**
     * On resume after the overlay-permission flow, the dialog in captured1 is dismissed if
     * permission is now granted. If the flag in captured2 is false and permission is still
     * missing, the presenter finishes its flow with the reason back_from_overlay. The flag is
     * cleared on each resume.
     */
    public static final void checkPermissionV2(DispatchConsumer consumer, Object event) {
        TraceLogger.begin("OverlayPermissionController@3298.checkPermissionV2$2$dispose$1");
        if (event == Lifecycle.Event.ON_RESUME) {
            // The host fragment's activity serves as the context; getActivity returns null when
            // the fragment is not attached.
            boolean hasPermission = PermissionChecker5.hasOverlayPermission((Context)((OverlayPermissionPresenter)consumer.captured0).hostFragment.getActivity());
            if (hasPermission && (LiveDialogFragment)consumer.captured1 != null) {
                if (((LiveDialogFragment)consumer.captured1).isShowing()) {
                    ((LiveDialogFragment)consumer.captured1).dismiss();
                }
            }
            // A true flag skips the finish step for this one resume, because it is set back to
            // false just below.
            if (!((BooleanHolder)consumer.captured2).element) {
                if (!hasPermission) {
                    ((OverlayPermissionPresenter)consumer.captured0).reason = "back_from_overlay";
                    ((OverlayPermissionPresenter)consumer.captured0).finishFlow();
                }
            }
            ((BooleanHolder)consumer.captured2).element = false;
        }
        TraceLogger.end("OverlayPermissionController@3298.checkPermissionV2$2$dispose$1");
    }

    /**
     * Completes the ad dislike bridge call. It posts a delete event for the aweme in captured0,
     * closes the host found by the container id from the parameters in captured1, and reports
     * success with code 1 to the completion block in captured2.
     */
    public static final void handleDislike(DispatchConsumer consumer, Object response) {
        TraceLogger.begin("AdSubmitAdDislikeMethod@561.handle$1");
        EventBus2.post(new DeleteAwemeEvent("homepage_hot", "FUNCTION_FROM_DEFAULT", "not_interested", (Aweme)consumer.captured0));
        SparkContextCompanion companion = SparkContext.Companion;
        BridgeSdkContext bridgeSdkContext = ((DislikeParam) consumer.captured1).IBridgeSdkContext;
        String str = null;
        // Without a bridge context, a null container id is used both for the host lookup and for
        // creating the result model.
        if (bridgeSdkContext != null) {
            BridgeSdkContext bridgeSdkContext2 = bridgeSdkContext;
            str = bridgeSdkContext2.getContainerID();
        }
        companion.getClass();
        PopupView2 popupView = SparkContextCompanion.findHost(str);
        // If no host is found there is nothing to close, and success is still reported.
        if (popupView != null) {
            popupView.close();
        }
        BridgeSdkContext bridgeSdkContext3 = ((DislikeParam) consumer.captured1).IBridgeSdkContext;
        DislikeResultModel dislikeResultModel = (DislikeResultModel)ModelFactory.create((Class) DislikeResultModel.class, bridgeSdkContext3 != null ? bridgeSdkContext3.getContainerID() : null);
        dislikeResultModel.setCode(1);
        BridgeCallbacks.success((CompletionBlock<DislikeResultModel>)(CompletionBlock)consumer.captured2, dislikeResultModel);
        TraceLogger.end("AdSubmitAdDislikeMethod@561.handle$1");
    }

    /**
     * Marks the initial load state as failed and stores a pending task built from the source,
     * params, callback and 15. The emitted value is not read.
     */
    public static final void loadAfter(DispatchConsumer consumer, Object ignored) {
        RxCacheDataSource source = (RxCacheDataSource) consumer.captured0;
        LoadParams params = (LoadParams)consumer.captured1;
        InitialResultCallback callback = (InitialResultCallback)consumer.captured2;
        TraceLogger.begin("RxCacheDataSource@388c.loadAfter$2L");
        source.initialLoadState.postValue(new CacheState3(LoadState39.FAILED));
        source.pendingTask = new TripleCaptureRunnable(source, params, callback, 15);
        TraceLogger.end("RxCacheDataSource@388c.loadAfter$2L");
    }

    /**
     * Handles a load error. It clears the pending flag and marks both the page and initial load
     * states as failed. Then, only if this source's request is still the current one, it stores a
     * pending task whose form depends on whether the flag was set before.
     */
    public static final void handleObservable(DispatchConsumer consumer, Object paramId) {
        RxCacheDataSource source = (RxCacheDataSource) consumer.captured0;
        LoadInitialParams params = (LoadInitialParams)consumer.captured1;
        PageResultCallback callback = (PageResultCallback)consumer.captured2;
        Throwable throwable = (Throwable)paramId;
        TraceLogger.begin("RxCacheDataSource@388c.handleObservable$2L");
        // The flag is read before it is cleared, so the branch below still sees its earlier value.
        boolean wasPending = source.flags.pending;
        source.flags.pending = false;
        source.pageLoadState.postValue(new CacheState3(LoadState39.FAILED));
        source.initialLoadState.postValue(new CacheState3(LoadState39.FAILED));

        // An error from a request that is no longer current only logs its message; both states
        // have already been marked failed above.
        if (!source.isCurrentRequest()) {

            Throwable message = throwable;
            Logger26.log("RxCacheDataSource", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("exception not my generation ").append(message.getMessage())));
            TraceLogger.end("RxCacheDataSource@388c.handleObservable$2L");

            return ;
        }

        // When the flag was set, the cache entry for the key is evicted and a snapshot is stored
        // under that key before the task built with 315 is set. Otherwise the task is built from
        // params, callback and 14.
        if (wasPending) {
            if (wasPending) {
                source.cache.evict(source.key);
                source.snapshots.store(source.key);
                source.flags.pending = false;
            }
            source.pendingTask = new SingleCaptureRunnable(source, 315);
        } else {
            source.pendingTask = new TripleCaptureRunnable(source, params, callback, 14);
        }
        TraceLogger.end("RxCacheDataSource@388c.handleObservable$2L");
    }

    /**
     * Copies the entry source and method from the page type in captured2, and the anchor crowd
     * from the response, into the account info in captured1. It then passes the info to the host
     * action in captured0.
     */
    public static final void requestAceAccountInfo(DispatchConsumer consumer, Object response) {
        LiveHostAction2 hostAction = (LiveHostAction2) consumer.captured0;
        AceAccountInfo accountInfo = (AceAccountInfo)consumer.captured1;
        LivePageType pageType = (LivePageType) consumer.captured2;
        BaseResponse<?> baseResponse = (BaseResponse<?>)response;
        TraceLogger.begin("LiveHostAction@d608.requestAceAccountInfo$1L");
        // A null host action, null response data or an anchorCrowd of -1 leaves the account info
        // untouched and skips handleAceInfo.
        if (hostAction != null) {
            Object obj1 = baseResponse.data;
            if (obj1 != null) {
                CrowdSelectionResponse.Data data = (CrowdSelectionResponse.Data)obj1;
                CrowdSelectionResponse.Data crowdData = data;
                if (crowdData.anchorCrowd != -1L) {
                    accountInfo.enterFrom = pageType.enterFrom;
                    accountInfo.enterMethod = pageType.enterMethod;
                    accountInfo.anchorCrowd = crowdData.anchorCrowd;
                    hostAction.handleAceInfo(accountInfo);
                }
            }
        }
        TraceLogger.end("LiveHostAction@d608.requestAceAccountInfo$1L");
    }

    /**
     * Handles a failed follow request from a web bridge. A server error with code 20065 shows a
     * toast and fails with the error code, 4002173 offers a dialog, and other server codes fail
     * with the server message. Any other throwable fails with its message.
     */
    public static final void followFromWeb(DispatchConsumer consumer, Object throwable) {
        TraceLogger.begin("UserActionMethod@38d4.followFromWeb$4");
        Throwable throwable2 = (Throwable)throwable;
        UserActionMethod action = (UserActionMethod) consumer.captured0;
        Context context = (Context) consumer.captured1;
        CompletionBlock completionBlock = (CompletionBlock) consumer.captured2;

        String string;
        if (throwable2 instanceof ApiServerException) {
            ApiServerException apiServerException = (ApiServerException)throwable2;
            int errorCode = apiServerException.getErrorCode();
            // Code 20065 falls through to the toast branch below, code 4002173 goes to the dialog
            // branch, and every other server code fails at once.
            if (errorCode != 20065) {
                if (errorCode != 4002173) {
                    BridgeCallbacks.fail(completionBlock, 0, apiServerException.getErrorMsg(), null, 4);
                    TraceLogger.end("UserActionMethod@38d4.followFromWeb$4");
                    return ;
                }

                IHostResource hostResource = (IHostResource) ServiceLocator26.getService((Class)IHostResource.class);
                Context captured0 = context;
                string = hostResource.getFollowErrorMessage(captured0);
                FollowPair pair = action.followPair;
                // Without a follow pair, no dialog is shown and the completion block is not called
                // on this path.
                if (pair == null) {
                    TraceLogger.end("UserActionMethod@38d4.followFromWeb$4");
                    return ;
                }
                AlertDialogBuilder builder = (AlertDialogBuilder)new AlertDialogBuilder(captured0);
                builder.setMessage(string);
                // The positive button gets a RemoveFollowDialogListener built with the action,
                // context, pair, completion block and 1. The negative button uses the shared
                // LiveDialogDismisser.
                builder.setPositiveButton(R.string.uxh, new RemoveFollowDialogListener(action, captured0, pair, completionBlock, 1));
                builder.setNegativeButton(R.string.pzw, LiveDialogDismisser.INSTANCE);
                ViewUtils5.showDialog(builder.create());
                TraceLogger.end("UserActionMethod@38d4.followFromWeb$4");
                return ;
            }
            // The toast needs an activity. If none is found from the context, the toast is
            // skipped, but the failure is still reported to the completion block.
            Activity activity = TuxDialogHelper.findActivity(context);
            if (activity != null) {
                ToastBuilder6 builder = new ToastBuilder6(activity);
                String prompt = apiServerException.getPrompt();
                // A null or empty prompt falls back to a string resource.
                if (prompt != null && (prompt.length() != 0)) {
                    builder.setText(prompt);
                } else {
                    builder.setText(DisplayUtils3.getStringResource(R.string.vv9));
                }
                builder.show();
            }
            string = apiServerException.getErrorMsg();
            // The failure model carries the server error code along with the server's error
            // message.
            XBaseModel model = ModelFactory.create(UserActionResult.class, null);
            ((UserActionResult) model).setErrorCode(errorCode);
            completionBlock.onFailure(0, string, (XBaseResultModel) model);
        } else {
            String message = throwable2.getMessage();
            // A throwable with a null message is reported with an empty string.
            BridgeCallbacks.fail(completionBlock, 0, message == null ? "" : message, null, 4);
        }
        TraceLogger.end("UserActionMethod@38d4.followFromWeb$4");
    }
}
