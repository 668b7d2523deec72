/*
 * Acts as one callback type whose integer kind, fixed at construction, picks one of sixty-three
 * static handlers that all receive the same delivered value. Most handlers wrap their work in a
 * TraceLogger begin call and an end call that share one label, and many do nothing between the
 * two. The others log or report a Throwable, write shared static state (the drawer tab list, the
 * category holder's items and extra, or a timestamp in the global data channel), or post a
 * room-entry event. No handler reads the consumer passed to it, so the result depends only on kind
 * and the delivered value.
 */
package Y;

import app.ui.ActivityUtils;
import app.ui.ApiCallType;
import app.ui.ApiException4;
import app.ui.CategoryMapHolder;
import app.ui.Consumer2;
import app.ui.DrawerFeedController;
import app.ui.DurationHelper;
import app.ui.EnterRoomEvent;
import app.ui.ErrorReporter5;
import app.ui.EventBus10;
import app.ui.ListUtils4;
import app.ui.LivePlayRootManager;
import app.ui.Logger26;
import app.ui.LongValueHolder3;
import app.ui.PageResult2;
import app.ui.ResultWrapper2;
import app.ui.RoomConfigHolder2;
import app.ui.RoomJumpTask;
import app.ui.ServiceLocator26;
import app.ui.StringBuilderUtils;
import app.ui.ToastUtils;
import app.ui.TraceLogger;

import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;

import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.live.network.response.BaseListResponse;
import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;
import com.bytedance.android.livesdk.chatroom.ui.LandscapeAudienceInteractionFragment;
import com.bytedance.android.livesdk.function.LiveRoomNotifyWidget;
import com.bytedance.android.livesdk.liveroom.RoomStatusController;
import com.bytedance.android.livesdk.model.FeedItem;
import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget;
import com.bytedance.android.livesdkapi.host.IHostAction;
import com.bytedance.android.livesdkapi.session.Event;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.ss.android.ugc.aweme.live.root.tab.room.skylight.SkylightController;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One class serves many unrelated callbacks, so what obj must be changes with kind: a Throwable
 * for the error loggers, a Boolean, a Pair, a response or a fragment for others. Pairing an
 * instance with the wrong kind of value shows up as a ClassCastException inside the handler.
 */
public class SwitchingConsumer implements Consumer2 {
    /**
     * Final and set once, so an instance always routes to the same handler for its whole life.
     */
    public final int kind;

    /**
     * The value is stored without a range check; a kind outside 0 to 62 is only noticed in accept,
     * where it falls through to the default branch.
     */
    public SwitchingConsumer(int i) {
        this.kind = i;
    }

    // Dispatches to the handler selected by kind.
    @Override
    public final void accept(Object obj) {
        // Each case returns right after its handler, so exactly one handler runs per call. The
        // instance is passed along, but every handler takes what it needs from obj and static
        // state.
        switch (this.kind) {
            case 0:
                handle0(this, obj);
                return;
            case 1:
                handle1(this, obj);
                return;
            case 2:
                handle2(this, obj);
                return;
            case 3:
                handle3(this, obj);
                return;
            case 4:
                handle4(this, obj);
                return;
            case 5:
                handle5(this, obj);
                return;
            case 6:
                handle6(this, obj);
                return;
            case 7:
                handle7(this, obj);
                return;
            case 8:
                handle8(this, obj);
                return;
            case 9:
                handle9(this, obj);
                return;
            case 10:
                handle10(this, obj);
                return;
            case 11:
                handle11(this, obj);
                return;
            case 12:
                handle12(this, obj);
                return;
            case 13:
                handle13(this, obj);
                return;
            case 14:
                handle14(this, obj);
                return;
            case 15:
                handle15(this, obj);
                return;
            case 16:
                handle16(this, obj);
                return;
            case 17:
                handle17(this, obj);
                return;
            case 18:
                handle18(this, obj);
                return;
            case 19:
                handle19(this, obj);
                return;
            case 20:
                handle20(this, obj);
                return;
            case 21:
                handle21(this, obj);
                return;
            case 22:
                handle22(this, obj);
                return;
            case 23:
                handle23(this, obj);
                return;
            case 24:
                handle24(this, obj);
                return;
            case 25:
                handle25(this, obj);
                return;
            case 26:
                handle26(this, obj);
                return;
            case 27:
                handle27(this, obj);
                return;
            case 28:
                handle28(this, obj);
                return;
            case 29:
                handle29(this, obj);
                return;
            case 30:
                handle30(this, obj);
                return;
            case 31:
                handle31(this, obj);
                return;
            case 32:
                handle32(this, obj);
                return;
            case 33:
                handle33(this, obj);
                return;
            case 34:
                handle34(this, obj);
                return;
            case 35:
                handle35(this, obj);
                return;
            case 36:
                handle36(this, obj);
                return;
            case 37:
                handle37(this, obj);
                return;
            case 38:
                handle38(this, obj);
                return;
            case 39:
                handle39(this, obj);
                return;
            case 40:
                handle40(this, obj);
                return;
            case 41:
                handle41(this, obj);
                return;
            case 42:
                handle42(this, obj);
                return;
            case 43:
                handle43(this, obj);
                return;
            case 44:
                handle44(this, obj);
                return;
            case 45:
                handle45(this, obj);
                return;
            case 46:
                handle46(this, obj);
                return;
            case 47:
                handle47(this, obj);
                return;
            case 48:
                handle48(this, obj);
                return;
            case 49:
                handle49(this, obj);
                return;
            case 50:
                handle50(this, obj);
                return;
            case 51:
                handle51(this, obj);
                return;
            case 52:
                handle52(this, obj);
                return;
            case 53:
                handle53(this, obj);
                return;
            case 54:
                handle54(this, obj);
                return;
            case 55:
                handle55(this, obj);
                return;
            case 56:
                handle56(this, obj);
                return;
            case 57:
                handle57(this, obj);
                return;
            case 58:
                handle58(this, obj);
                return;
            case 59:
                handle59(this, obj);
                return;
            case 60:
                handle60(this, obj);
                return;
            case 61:
                handle61(this, obj);
                return;
            case 62:
                handle62(this, obj);
                return;
            // An unknown kind drops the value silently, with no log, trace or exception.
            default:
                return;
        }
    }

    /**
     * Records only a trace begin/end pair, so obj is never touched and may be any value, null
     * included.
     */
    public static final void handle0(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("RoomManager@6c79.preEnterRoom$2L");
        TraceLogger.end("RoomManager@6c79.preEnterRoom$2L");
    }

    public static final void handle1(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("RoomManager@6c79.notifyEnterRoomToRemote$1");
        TraceLogger.end("RoomManager@6c79.notifyEnterRoomToRemote$1");
    }

    /**
     * The value is ignored; only the paused flag on DrawerFeedController decides whether any work
     * runs.
     */
    public static final void handle2(SwitchingConsumer switchingConsumer, Object obj) {
        // TraceLogger.end is not in a finally block in this handler or any other, so an exception
        // thrown between begin and end leaves that trace label open.
        TraceLogger.begin("DrawerFeedLiveAdapterProviderV2$DrawerFollowingViewHolder@3b55.registerScrollEvent$1L");
        // When the feed is paused, a delayed refresh is scheduled first and pending work is
        // flushed second. When it is not paused, only the trace pair is recorded.
        if (DrawerFeedController.paused) {
            DrawerFeedController.postDelayedRefresh();
            DrawerFeedController.flushPending();
        }
        TraceLogger.end("DrawerFeedLiveAdapterProviderV2$DrawerFollowingViewHolder@3b55.registerScrollEvent$1L");
    }

    public static final void handle3(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("DrawerFeedLiveAdapterProviderV2$DrawerFollowingViewHolder@3b55.registerScrollEvent$2L");
        TraceLogger.end("DrawerFeedLiveAdapterProviderV2$DrawerFollowingViewHolder@3b55.registerScrollEvent$2L");
    }

    public static final void handle4(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("LiveServiceAdapter@4348.<init>$1L");
        // A null value is replaced by an IllegalStateException so the reporter still gets a stack
        // trace. A non-null value must be a Throwable, or the cast fails before anything is
        // reported.
        ErrorReporter5.report("Live", Log.getStackTraceString(obj == null ? new IllegalStateException("unknown error") : (Throwable) obj));
        TraceLogger.end("LiveServiceAdapter@4348.<init>$1L");
    }

    public static final void handle5(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("SlideUpGuideManager@27ba.startPlayCustomizedSlideGuide$2L");
        TraceLogger.end("SlideUpGuideManager@27ba.startPlayCustomizedSlideGuide$2L");
    }

    public static final void handle6(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("SlideUpGuideManager@27ba.updateCustomizedFrequencyControl$1L");
        TraceLogger.end("SlideUpGuideManager@27ba.updateCustomizedFrequencyControl$1L");
    }

    public static final void handle7(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("SlideUpGuideManager@27ba.updateCustomizedFrequencyControl$2L");
        TraceLogger.end("SlideUpGuideManager@27ba.updateCustomizedFrequencyControl$2L");
    }

    public static final void handle8(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("LivePlayFragment@afba.registerRxBus$2");
        TraceLogger.end("LivePlayFragment@afba.registerRxBus$2");
    }

    public static final void handle9(SwitchingConsumer switchingConsumer, Object obj) {
        String str = LandscapeAudienceInteractionFragment._pnsPageId;
        TraceLogger.begin("LandscapeAudienceInteractionFragment@c63d.loadPollEffectWidget$1L$2L");
        // The whole stack trace text goes to the warning log, not just the message; handle11 does
        // the same under its own trace label.
        Logger26.warn(Log.getStackTraceString((Throwable) obj));
        TraceLogger.end("LandscapeAudienceInteractionFragment@c63d.loadPollEffectWidget$1L$2L");
    }

    public static final void handle10(SwitchingConsumer switchingConsumer, Object obj) {
        // The cast comes before the trace begin, so a value that is not an
        // AbsAudienceInteractionFragment fails with no trace recorded.
        AbsAudienceInteractionFragment absAudienceInteractionFragment = (AbsAudienceInteractionFragment) obj;
        TraceLogger.begin("AbsAudienceInteractionFragment@61ad.onActivityCreated$1L");
        // A report goes out only when DurationHelper is enabled for this fragment's data channel
        // and both the room and its author exist. The short-circuit order keeps author() from
        // being called on a null room.
        if (DurationHelper.isEnabled(absAudienceInteractionFragment.dataChannel) && absAudienceInteractionFragment.room != null && absAudienceInteractionFragment.room.author() != null) {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("anchor_id", String.valueOf(absAudienceInteractionFragment.room.author().getId()));
            hashMap.put("room_id", String.valueOf(absAudienceInteractionFragment.room.getId()));
            // Every value is turned into a string because the report takes a string map. The
            // duration is read from the fragment's own tracker at the moment this runs.
            hashMap.put("duration", String.valueOf(absAudienceInteractionFragment.durationTracker.getDuration()));
            DurationHelper.instance.report("live_ad", "live_watch_onemin", null, hashMap);
        }
        TraceLogger.end("AbsAudienceInteractionFragment@61ad.onActivityCreated$1L");
    }

    public static final void handle11(SwitchingConsumer switchingConsumer, Object obj) {
        String str = LandscapeAudienceInteractionFragment._pnsPageId;
        TraceLogger.begin("LandscapeAudienceInteractionFragment@c63d.loadPollEffectWidget$2L");
        Logger26.warn(Log.getStackTraceString((Throwable) obj));
        TraceLogger.end("LandscapeAudienceInteractionFragment@c63d.loadPollEffectWidget$2L");
    }

    public static final void handle12(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("FeedUrlService@38bc.requestTabInNetWorkState$2L");
        // The fixed prefix is joined to the Throwable's toString with no separator: an IOException
        // with message timeout becomes the prefix followed directly by java.io.IOException:
        // timeout.
        Logger26.info("LiveIconGeneratorLog", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("there is error").append(((Throwable) obj).toString())));
        TraceLogger.end("FeedUrlService@38bc.requestTabInNetWorkState$2L");
    }

    public static final void handle13(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("FeedUrlService@38bc.delayInit$1L");
        TraceLogger.end("FeedUrlService@38bc.delayInit$1L");
    }

    public static final void handle14(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("FeedUrlService@38bc.delayInit$2L");
        // The Throwable itself goes to the error log, so its stack trace is kept, unlike the
        // string-only messages in handle12 and handle15.
        Logger26.error("Tab Request", (Throwable) obj);
        TraceLogger.end("FeedUrlService@38bc.delayInit$2L");
    }

    public static final void handle15(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("FeedUrlService@38bc.requestTabListForyouPage$2L");
        // Builds the same message as handle12, but under the trace label of the tab-list request.
        Logger26.info("LiveIconGeneratorLog", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("there is error").append(((Throwable) obj).toString())));
        TraceLogger.end("FeedUrlService@38bc.requestTabListForyouPage$2L");
    }

    public static final void handle16(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("FeedTabRepository@2822.initLocalForyouTab$1L");
        // obj is unboxed as a Boolean and handed to the host-action service, which is looked up at
        // call time; a value that is not a Boolean fails the cast.
        ServiceLocator26.getService(IHostAction.class).notifyShowLiveIconEntrance((Boolean) obj);
        TraceLogger.end("FeedTabRepository@2822.initLocalForyouTab$1L");
    }

    public static final void handle17(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("RoomStatusControllerV2@20d0.reportDeleteRoom$1");
        TraceLogger.end("RoomStatusControllerV2@20d0.reportDeleteRoom$1");
    }

    public static final void handle18(SwitchingConsumer switchingConsumer, Object obj) {
        // Kinds 18 to 21 forward the error straight to RoomStatusController helpers and, unlike
        // most handlers, record no trace pair here.
        RoomStatusController._lambda$refreshRoomRecommendStats$11((Throwable) obj);
    }

    public static final void handle19(SwitchingConsumer switchingConsumer, Object obj) {
        RoomStatusController._lambda$refreshRoomStats$7((Throwable) obj);
    }

    public static final void handle20(SwitchingConsumer switchingConsumer, Object obj) {
        RoomStatusController._lambda$checkRoom$13((Throwable) obj);
    }

    public static final void handle21(SwitchingConsumer switchingConsumer, Object obj) {
        RoomStatusController._lambda$refreshAllRoomStatus$3((Throwable) obj);
    }

    public static final void handle22(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("RoomTaskController@30d2.onCreate$1$accept$1L");
        // Only the value's runtime class is logged, not its contents; a null obj throws a
        // NullPointerException at getClass.
        Logger26.log(String.valueOf(obj.getClass()));
        TraceLogger.end("RoomTaskController@30d2.onCreate$1$accept$1L");
    }

    public static final void handle23(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("FeedItemFetcher@682d.reportLastUnread$1");
        TraceLogger.end("FeedItemFetcher@682d.reportLastUnread$1");
    }

    public static final void handle24(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("PreviewMaskLayerVM@969b.reportPaidEventPreViewTime$1$1");
        TraceLogger.end("PreviewMaskLayerVM@969b.reportPaidEventPreViewTime$1$1");
    }

    public static final void handle25(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("PreviewMaskLayerVM@969b.reportPaidEventPreViewTime$1$2");
        TraceLogger.end("PreviewMaskLayerVM@969b.reportPaidEventPreViewTime$1$2");
    }

    public static final void handle26(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("LivePlayRootManager@663a.initTopLivesSkylight$4L");
        // Logs under LivePlayRootManager's tag with a fixed message plus the Throwable; handle52
        // does the same under SkylightController's tag.
        Logger26.errorWithTag(LivePlayRootManager.logTag, "followStateChanged error", (Throwable) obj);
        TraceLogger.end("LivePlayRootManager@663a.initTopLivesSkylight$4L");
    }

    public static final void handle27(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("LiveStateManager@a4a7.refreshSingleUser$2L");
        // The report text is the prefix onResult: followed directly by the full stack trace.
        // handle28 builds identical text for the user-list refresh, so the trace label is what
        // tells the two apart.
        ErrorReporter5.report("LiveStateManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onResult:").append(Log.getStackTraceString((Throwable) obj))));
        TraceLogger.end("LiveStateManager@a4a7.refreshSingleUser$2L");
    }

    public static final void handle28(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("LiveStateManager@a4a7.refreshUserList$2L");
        ErrorReporter5.report("LiveStateManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onResult:").append(Log.getStackTraceString((Throwable) obj))));
        TraceLogger.end("LiveStateManager@a4a7.refreshUserList$2L");
    }

    public static final void handle29(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("TabFeedViewModel@444c.realStart$6L");
        TraceLogger.end("TabFeedViewModel@444c.realStart$6L");
    }

    public static final void handle30(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("LiveNewAudienceEndFragmentV2@97bd.registerUserFollowStatus$4");
        TraceLogger.end("LiveNewAudienceEndFragmentV2@97bd.registerUserFollowStatus$4");
    }

    public static final void handle31(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("LiveNewAudienceEndMonitor@da9f.logLiveShow$2L");
        TraceLogger.end("LiveNewAudienceEndMonitor@da9f.logLiveShow$2L");
    }

    public static final void handle32(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("CommentWidget@f00c.requestOpenComment$2L");
        // The value is never looked at: any delivery, whatever its content, shows the same string
        // resource as a toast.
        ToastUtils.show(R.string.omh);
        TraceLogger.end("CommentWidget@f00c.requestOpenComment$2L");
    }

    public static final void handle33(SwitchingConsumer switchingConsumer, Object obj) {
        String str = LiveRoomUserInfoWidget.TAG;
        TraceLogger.begin("LiveRoomUserInfoWidget@476a.onLoginEvent$2L");
        TraceLogger.end("LiveRoomUserInfoWidget@476a.onLoginEvent$2L");
    }

    public static final void handle34(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("MultiRoomIdListProvider@e61e.<init>$2L");
        Logger26.error("MultiRoomIdListProvider", (Throwable) obj);
        TraceLogger.end("MultiRoomIdListProvider@e61e.<init>$2L");
    }

    public static final void handle35(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("UserPermissionCheckWidget@d53a.checkPermission$1L");
        TraceLogger.end("UserPermissionCheckWidget@d53a.checkPermission$1L");
    }

    public static final void handle36(SwitchingConsumer switchingConsumer, Object obj) {
        // The cast and the read of LiveRoomNotifyWidget.zeroValue come before the trace begin, so
        // a wrongly typed value fails with no trace recorded.
        RoomJumpTask roomJumpTask = (RoomJumpTask) obj;
        int i = LiveRoomNotifyWidget.zeroValue;
        TraceLogger.begin("LiveRoomNotifyWidget@7138.registerJumpEvent$1L");
        // A null task, or a task without a request, skips all work but still gets the trace pair.
        if (!(roomJumpTask == null || roomJumpTask.request == null)) {
            EnterRoomEvent enterRoomEvent = roomJumpTask.request;
            // A session event with the widget label, the code 1280 and the MessageReceived call
            // type is recorded before the request is changed or reposted.
            RoomConfigHolder2.instance.getSession().addEvent(new Event("live_room_notify_widget", 1280, ApiCallType.MessageReceived));
            // This writes into the config object held by the incoming request, so the original
            // request sees the changed source too.
            enterRoomEvent.config.mRoomsData.enterLiveSource = "live_detail";
            // The new event reuses that same config object along with the original room id, so
            // subscribers get the live_detail source.
            EventBus10.getInstance().post(new EnterRoomEvent(enterRoomEvent.config, enterRoomEvent.roomId));
        }
        TraceLogger.end("LiveRoomNotifyWidget@7138.registerJumpEvent$1L");
    }

    public static final void handle37(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("ToolbarShareBehavior@28ff.onLoad$3L");
        TraceLogger.end("ToolbarShareBehavior@28ff.onLoad$3L");
    }

    public static final void handle38(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("ToolbarShareBehavior@28ff.showRepostButtonAnimation$2");
        TraceLogger.end("ToolbarShareBehavior@28ff.showRepostButtonAnimation$2");
    }

    public static final void handle39(SwitchingConsumer switchingConsumer, Object obj) {
    }

    public static final void handle40(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("DrawerBannerViewHolder@7922.<init>$2L");
        // Only the Throwable's message is logged, and getMessage may return null; handle41 and
        // handle42 repeat this under their own trace labels.
        Logger26.logWithTag("DrawerBannerViewHolder", ((Throwable) obj).getMessage());
        TraceLogger.end("DrawerBannerViewHolder@7922.<init>$2L");
    }

    public static final void handle41(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("DrawerBannerViewHolder@7922.<init>$4L");
        Logger26.logWithTag("DrawerBannerViewHolder", ((Throwable) obj).getMessage());
        TraceLogger.end("DrawerBannerViewHolder@7922.<init>$4L");
    }

    public static final void handle42(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("DrawerBannerViewHolder@7922.<init>$6L");
        Logger26.logWithTag("DrawerBannerViewHolder", ((Throwable) obj).getMessage());
        TraceLogger.end("DrawerBannerViewHolder@7922.<init>$6L");
    }

    public static final void handle43(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("DrawerSmallLiveViewHolder@3368.bind$2L");
        TraceLogger.end("DrawerSmallLiveViewHolder@3368.bind$2L");
    }

    public static final void handle44(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("WalletCenter@6213.syncExchangeInfo$2L");
        // Only an ApiException4 reaches the getErrorCode call; any other Throwable just passes
        // through the trace pair.
        if (((Throwable) obj) instanceof ApiException4) {
            ((ApiException4) obj).getErrorCode();
        }
        TraceLogger.end("WalletCenter@6213.syncExchangeInfo$2L");
    }

    public static final void handle45(SwitchingConsumer switchingConsumer, Object obj) {
    }

    public static final void handle46(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("LiveServiceApiImpl@eb22.bindLiveEvent$1L");
        // Stores the current elapsedRealtime, a clock that keeps running through deep sleep and is
        // not changed by wall-clock edits, under the LongValueHolder3 key in the global data
        // channel each time this fires. obj is ignored.
        DataChannelGlobal.instance.put(LongValueHolder3.class, SystemClock.elapsedRealtime());
        TraceLogger.end("LiveServiceApiImpl@eb22.bindLiveEvent$1L");
    }

    public static final void handle47(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("LiveServiceApiImpl@eb22.bindLiveEvent$2L");
        TraceLogger.end("LiveServiceApiImpl@eb22.bindLiveEvent$2L");
    }

    public static final void handle48(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("TTLiveSDK@e12b.updateLiveSettings$1");
        TraceLogger.end("TTLiveSDK@e12b.updateLiveSettings$1");
    }

    public static final void handle49(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("BaseFeedAdapter@cd27.<init>$2L");
        TraceLogger.end("BaseFeedAdapter@cd27.<init>$2L");
    }

    public static final void handle50(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("FeedOwnerAdapter@fa07.init$2L");
        TraceLogger.end("FeedOwnerAdapter@fa07.init$2L");
    }

    public static final void handle51(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("FeedOwnerAdapter@fa07.init$4L");
        TraceLogger.end("FeedOwnerAdapter@fa07.init$4L");
    }

    public static final void handle52(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("SkylightController@4636.initTopLivesSkylight$4L");
        // Matches handle26 except for the tag, so the tag is what shows which controller logged
        // the follow-state error.
        Logger26.errorWithTag(SkylightController.TAG, "followStateChanged error", (Throwable) obj);
        TraceLogger.end("SkylightController@4636.initTopLivesSkylight$4L");
    }

    public static final void handle53(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("RxCacheDataSource@388c.<init>$4L");
        TraceLogger.end("RxCacheDataSource@388c.<init>$4L");
    }

    public static final void handle54(SwitchingConsumer switchingConsumer, Object obj) {
        // The value must be a Pair whose second element, when present, is a PageResult2; the first
        // element is not read.
        Pair pair = (Pair) obj;
        TraceLogger.begin("FeedRepository@ae97.<init>$1L");
        // Items are added only when the pair and its second element exist and the page count is
        // exactly 1. A count of 0 or 2 leaves the shared list as it was.
        if (!(pair == null || pair.second == null || ((PageResult2) pair.second).count != 1)) {
            ((AbstractCollection) CategoryMapHolder.instance.items.getValue()).addAll(((PageResult2) pair.second).items);
        }
        TraceLogger.end("FeedRepository@ae97.<init>$1L");
    }

    public static final void handle55(SwitchingConsumer switchingConsumer, Object obj) {
        // Replaces the shared extra with whatever arrives, null included, with no trace pair and
        // no type check beyond the cast.
        CategoryMapHolder.instance.extra = (FeedExtra) obj;
    }

    public static final void handle56(SwitchingConsumer switchingConsumer, Object obj) {
        Pair pair = (Pair) obj;
        // Applies the same count-equals-1 rule as handle54 to the same shared list, but without
        // tracing.
        if (pair != null && pair.second != null && ((PageResult2) pair.second).count == 1) {
            ((AbstractCollection) CategoryMapHolder.instance.items.getValue()).addAll(((PageResult2) pair.second).items);
        }
    }

    public static final void handle57(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("FeedRepository$DefaultPagingLoadCallback@834b.<init>$2L");
        TraceLogger.end("FeedRepository$DefaultPagingLoadCallback@834b.<init>$2L");
    }

    public static final void handle58(SwitchingConsumer switchingConsumer, Object obj) {
        // The Pair is unwrapped from ResultWrapper2. Its first element holds the feed items and
        // its second the FeedExtra whose log payload is copied onto them.
        Pair pair = (Pair) ((ResultWrapper2) obj).value;
        // A null pair or an empty item list skips the loop, so no item is touched.
        if (pair != null && !ListUtils4.isEmpty((List) pair.first)) {
            for (FeedItem feedItem : (List<FeedItem>) pair.first) {
                // getLogPb is checked again for every item. When it is null, items keep their
                // existing logPb; when it is set, each item gets the same toString text, so three
                // items all end up with one identical string.
                if (((FeedExtra) pair.second).getLogPb() != null) {
                    feedItem.logPb = ((FeedExtra) pair.second).getLogPb().toString();
                }
            }
        }
    }

    public static final void handle59(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("LiveDrawerHelper@85f9.initDrawer$1L");
        // Copies the response data into a new ArrayList, so later changes to the response's list
        // do not reach the shared drawer tabs.
        ActivityUtils.drawerTabs = new ArrayList<>(((BaseListResponse) obj).data);
        TraceLogger.end("LiveDrawerHelper@85f9.initDrawer$1L");
    }

    public static final void handle60(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("LiveDrawerHelper@85f9.initDrawer$2L");
        // On this failure path the shared tabs become a new empty list rather than null, and any
        // tabs loaded earlier are dropped.
        ActivityUtils.drawerTabs = new ArrayList<>();
        TraceLogger.end("LiveDrawerHelper@85f9.initDrawer$2L");
    }

    public static final void handle61(SwitchingConsumer switchingConsumer, Object obj) {
        TraceLogger.begin("LiveDrawerHelper@85f9.tryUpdateDrawerTabs$1L");
        // Makes the same defensive copy as handle59, for the update path.
        ActivityUtils.drawerTabs = new ArrayList<>(((BaseListResponse) obj).data);
        TraceLogger.end("LiveDrawerHelper@85f9.tryUpdateDrawerTabs$1L");
    }

    public static final void handle62(SwitchingConsumer switchingConsumer, Object obj) {
        // Unlike the init failure path in handle60, this failure keeps the drawer tabs that were
        // already there.
        TraceLogger.begin("LiveDrawerHelper@85f9.tryUpdateDrawerTabs$2L");
        TraceLogger.end("LiveDrawerHelper@85f9.tryUpdateDrawerTabs$2L");
    }
}
