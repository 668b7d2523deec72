/*
 * Routes asynchronous results such as responses, errors, timer ticks and bitmaps to one of
 * eighteen static handlers, chosen by the integer kind fixed at construction. Each instance
 * carries a long token and an Object target. Each handler casts target to the type it expects and
 * reads token as a request token, a start timestamp, a countdown end value, a play time or an id,
 * depending on kind. Every handler brackets its work with a TraceLogger begin and end pair.
 * Several handlers also record timing through RoomStatsReporter or MultiGuestLogger before or
 * after they update view models, fragments or dialogs.
 */
package Y;

import common.Consumer2;
import common.ConfigGate;
import app.ui.ConfigSource3;
import app.ui.EnterRoomRequest;
import app.ui.EnterRoomRequestBuilder;
import app.ui.ErrorReport2;
import common.EventLogBuilder;
import app.ui.FeedCallback;
import app.ui.LiveCardCache;
import app.ui.LiveEventFactory;
import app.ui.LivePrePullConfig;
import app.ui.LongValueHolder;
import app.ui.ItemTypeSource;
import app.ui.AsyncPullState;
import app.ui.CacheKeyBuilder4;
import app.ui.CastReporter;
import app.ui.MainThreadPoster6;
import app.ui.ModeratorHostListCallback;
import app.ui.MultiGuestLogger;
import app.ui.MultiLiveEnterHelper;
import app.ui.PreviewLiveContextData;
import common.PullStrategy;
import app.ui.PushCardController;
import app.ui.PushRequestResultLoggerParams;
import app.ui.RequestErrorInfo;
import app.ui.RequestInfoBundle;
import app.ui.ResultWrapper2;
import app.ui.RoomStatsReporter;
import app.ui.ScalableTextView2;
import app.ui.ServiceLocator26;
import app.ui.SkylightEvent;
import common.SkylightResultHolder;
import common.StringBuilderUtils;
import app.ui.TraceLogger;
import app.ui.AnchorReportLogger;
import app.ui.DebugLog4;
import app.ui.Logger26;
import app.ui.ViewUtils5;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.live.broadcast.model.RoomCreateInfo;
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.linkmicmatch.fragment.MultiGuestLinkMicMatchFragmentAuto;
import com.bytedance.android.live.liveinteract.multilive.social.model.TopLiveRecommendRoomResp;
import com.bytedance.android.live.network.response.BaseListResponse;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.broadcast.preview.LiveBroadcastPreviewFragment;
import com.bytedance.android.livesdk.dataChannel.FeaturedHashTagCountDownRemindEvent;
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoFailEvent;
import com.bytedance.android.livesdk.feed.skylight.CommonSkylightDataManager;
import com.bytedance.android.livesdk.game.broadcast.fragment.GameDualDeviceQRCodeFragment;
import com.bytedance.android.livesdk.hashtag.BroadcastHashTagWidget;
import com.bytedance.android.livesdk.hashtag.HashtagAudienceDialog;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostEnableNetControlSetting;
import com.bytedance.android.livesdk.livesetting.watchlive.player.LivePausePrePullStreamExp;
import com.bytedance.android.livesdk.model.FeedItem;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.IHostNetwork;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.aweme.ab.PullConfig;
import com.ss.android.ugc.aweme.ab.PullSegment;
import com.ss.android.ugc.aweme.ab.Range;
import com.ss.android.ugc.aweme.feed.adapter.viewholdervm.FeedLiveViewHolderVM;
import com.ss.android.ugc.aweme.feed.adapter.widget.openlive.GoLiveGuideVM;
import com.ss.android.ugc.aweme.feed.adapter.widget.player.LivePreviewPlayerVM;
import com.ss.android.ugc.aweme.feed.adapter.widget.player.LivePreviewPlayerWidget;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.toplive.cell.multi.MultiGuestTopLivePushCardFragment;
import com.ss.android.ugc.aweme.toptabv2.ui.LiveHangoutFragment;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import alrelin.api.anchor.DelHostRelationResponse;

import webcast.api.room.PreviewGoLiveAnchorPoint;
import webcast.api.room.ShowMode;
import webcast.api.room.StrategyCheckData;

/**
 * One instance serves one callback. The kind must match the type target holds, because every
 * handler casts target without checking it, and a mismatch throws ClassCastException when accept
 * runs.
 */
public class ResultConsumer implements Consumer2 {
    /**
     * Selects the handler in accept. A value outside 0 to 17 makes accept return without doing
     * anything.
     */
    public final int kind;
    /**
     * Its meaning depends on kind. It is a request token for 0, a wall-clock start time for 1, 8,
     * 9 and 10, an elapsedRealtime start for 15, a countdown value compared with each tick for 2
     * and 17, a play time for 4 and 5, an id handed back to the callback for 11 and 12, and the
     * first argument to RoomStatsReporter for 3, 6, 13 and 14.
     */
    public long token;
    /**
     * Usually the object the result is delivered to. For kind 1 it is a SkylightEvent that is
     * compared by identity, and for kinds 11 and 12 it is a WeakReference to the callback.
     */
    public Object target;

    /**
     * Both branches store the same two values, so the resulting instance is identical for every
     * kind.
     */
    public ResultConsumer(long token, PushCardController target, int kind) {
        this.kind = kind;
        if (8-kind != 0) {
            this.token = token;
            this.target = target;
        } else {
            this.target = target;
            this.token = token;
        }
    }

    /**
     * Does no validation. Pairing a kind with a target of the wrong type only fails later, inside
     * accept.
     */
    public ResultConsumer(long token, Object target, int kind) {
        this.kind = kind;
        this.token = token;
        this.target = target;
    }

    @Override
    public final void accept(Object it) {
        // Each case returns at once, so exactly one handler runs per accepted value.
        switch (kind) {
            case 0: checkStrategy(this, it); return;
            case 1: refreshSkylightData(this, it); return;
            case 2: onHashTagCountdown(this, it); return;
            case 3: fetchFeedRefresh(this, it); return;
            case 4: onPauseStreamTimeout(this, it); return;
            case 5: onStartPreStream(this, it); return;
            case 6: fetchFeedLoadMore(this, it); return;
            case 7: onQrCodeLoaded(this, it); return;
            case 8: onPushCardDataLoaded(this, it); return;
            case 9: onPushCardDataError(this, it); return;
            case 10: onPushCardDataLoadedHangout(this, it); return;
            case 11: onDeleteHostModeratorSuccess(this, it); return;
            case 12: onDeleteHostModeratorError(this, it); return;
            case 13: fetchData(this, it); return;
            case 14: realFetchFeedData(this, it); return;
            case 15: onPreviewCreateInfoSuccess(this, it); return;
            case 16: onPreviewCreateInfoError(this, it); return;
            case 17: onMatchCountdownTick(this, it); return;
            default: return;
        }
    }

    // ===== 实现方法 =====

    public static final void checkStrategy(ResultConsumer self, Object data) {
        // Kind 0 applies a strategy-check response to GoLiveGuideVM only when decision is 1. Any
        // other decision, or null data, leaves the view model untouched.
        TraceLogger.begin("GoLiveGuideVM@bf6d.checkStrategy$1");
        BaseResponse result = (BaseResponse) data;
        StrategyCheckData checkData = (StrategyCheckData) result.data;
        if (checkData != null && checkData.decision == 1L) {
            GoLiveGuideVM guideVM = (GoLiveGuideVM) self.target;
            // Drops responses to older requests. For example, if token is 5 but latestRequestToken
            // has moved on to 6, nothing changes.
            if (self.token == guideVM.latestRequestToken) {
                ShowMode showMode;
                if (checkData == null || (showMode = checkData.showMode) == null) {
                    showMode = null;
                }
                PreviewGoLiveAnchorPoint previewGoLive = showMode != null
                        ? showMode.previewGoLive : null;

                // Stored before the style is examined, so a response without a preview anchor
                // clears any earlier value.
                guideVM.previewGoLive = previewGoLive;
                if (previewGoLive != null) {
                    int style = previewGoLive.style;
                    // Style 0, or no anchor at all, shows the plain guide. Style 1 publishes the
                    // anchor through previewGoLiveData. Any other style only updates the stored
                    // field.
                    if (style != 0) {
                        if (style == 1) {
                            if (previewGoLive != null) {
                                // Stamps the anchor with the request token before publishing it,
                                // so observers can tie it to the request that produced it.
                                previewGoLive.requestToken = self.token;
                            }
                            guideVM.previewGoLiveData.setValue(previewGoLive);
                        }
                    } else {
                        guideVM.guideVisible.setValue(Boolean.TRUE);
                    }
                } else {
                    guideVM.guideVisible.setValue(Boolean.TRUE);
                }
            }
        }
        TraceLogger.end("GoLiveGuideVM@bf6d.checkStrategy$1");
    }

    public static final void refreshSkylightData(ResultConsumer self, Object data) {
        // Kind 1 stores a fresh skylight list. Token holds the request's wall-clock start, and
        // target is the SkylightEvent that triggered the refresh.
        TraceLogger.begin("CommonSkylightDataManager@25b.refreshData$1");
        BaseListResponse result = (BaseListResponse) data;
        if (self.target == SkylightEvent.ENTER_TOPLIVE
                || self.target == SkylightEvent.MULTI_TOPLIVE_MANUAL_REFRESH) {
            // Cost is logged only for the two top-live events and only when token is positive. For
            // example, a token of 1000 with a current time of 1250 logs a cost of 250.
            if (self.token > 0) {
                long cost = System.currentTimeMillis() - self.token;
                Logger26.info("MultiTopLive", StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                                .append("CommonSkylightDataManager skyLight cost:").append(cost)));
            }
        }
        SkylightResultHolder holder = CommonSkylightDataManager.resultHolder;
        // The refreshing flag, cached response and fetch time are all updated before listeners are
        // notified, so listeners already see the new cache.
        holder.setRefreshing(false);
        CommonSkylightDataManager.cachedResponse = result;
        // Uptime is used so that the freshness check does not shift when the wall clock changes.
        CommonSkylightDataManager.lastFetchTime = SystemClock.uptimeMillis();
        CommonSkylightDataManager.cachedResponseWithTime = null;
        Logger26.debug("SkylightDataManager", StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                        .append("refreshData success, ").append(CommonSkylightDataManager.lastFetchTime)));
        CommonSkylightDataManager cdm = CommonSkylightDataManager.instance;
        CommonSkylightDataManager.notifyListeners((SkylightEvent) self.target, true);
        // A null response still posts a result, with both the item list and the extra set to null.
        holder.postResult(new ConfigSource3(
                result != null ? (List<FeedItem>) result.data : null,
                result != null ? (FeedExtra) result.extra : null));
        TraceLogger.end("CommonSkylightDataManager@25b.refreshData$1");
    }

    public static final void onPushCardDataLoadedHangout(ResultConsumer self, Object data) {
        // Kind 10 shows a push card on LiveHangoutFragment when the response holds a room, then
        // reports the outcome. Token is the request's wall-clock start.
        TraceLogger.begin("LiveHangoutFragment@2b9f.getPushCardData$1");
        BaseResponse result = (BaseResponse) data;
        TopLiveRecommendRoomResp.ResponseData responseData = (TopLiveRecommendRoomResp.ResponseData) result.data;
        Room room = responseData != null ? responseData.room : null;
        if (room != null) {
            LiveHangoutFragment fragment = (LiveHangoutFragment) self.target;
            long startTimeMs = self.token;
            Fragment pushCard = fragment.pushCardFragment;
            // A visible card is dismissed before it is replaced. A card that is not visible is
            // simply overwritten without being dismissed.
            if (pushCard != null && pushCard.isVisible()) {
                DialogFragment dialog = fragment.pushCardFragment;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            // A card is created and shown for any non-null room. The id check below only changes
            // what is reported, not whether the card appears.
            fragment.pushCardFragment = new MultiGuestTopLivePushCardFragment(room);
            FragmentManager fm = fragment.getChildFragmentManager();
            DialogFragment dialog = fragment.pushCardFragment;
            if (dialog != null) {
                dialog.show(fm, "multi_guest_top_live_push_card");
            }
            // A room id above zero is reported as success and anything else as error. In both
            // cases the cost is the current millis minus token, and a null logId is sent as an
            // empty string.
            if (room.getId() > 0) {
                String logId = result.logId;
                MultiGuestLogger.reportPushRequestResult(
                        new PushRequestResultLoggerParams(96, System.currentTimeMillis() - startTimeMs,
                                "LiveHangoutFragment # getPushCardData, room.id > 0",
                                "success", logId != null ? logId : "", null));
            } else {
                String logId = result.logId;
                MultiGuestLogger.reportPushRequestResult(
                        new PushRequestResultLoggerParams(32, System.currentTimeMillis() - startTimeMs,
                                "LiveHangoutFragment # getPushCardData, room.id <= 0",
                                "error", logId != null ? logId : "", "room.id <= 0"));
                Logger26.info("LiveHangoutFragment",
                        "Room id is invalid, cannot show push card.");
            }
        } else {
            // With no room, no dialog is touched, and the request is reported as empty.
            long startTimeMs = self.token;
            Logger26.warn("LiveHangoutFragment", "Room data is null, cannot show push card.");
            String logId = result.logId;
            MultiGuestLogger.reportPushRequestResult(
                    new PushRequestResultLoggerParams(32, System.currentTimeMillis() - startTimeMs,
                            "LiveHangoutFragment # getPushCardData, result.data?.room == null",
                            "empty", logId != null ? logId : "",
                            "result.data?.room == null"));
        }
        TraceLogger.end("LiveHangoutFragment@2b9f.getPushCardData$1");
    }

    public static final void onDeleteHostModeratorSuccess(ResultConsumer self, Object data) {
        // Kind 11 delivers a successful delete to a callback held through a WeakReference. If the
        // callback's owner has been collected, the result is dropped without any error.
        TraceLogger.begin("AdminManager@fd5f.deleteHostIModerator$1");
        DelHostRelationResponse result = (DelHostRelationResponse) data;
        WeakReference<ModeratorHostListCallback> ref =
                (WeakReference<ModeratorHostListCallback>) self.target;
        ModeratorHostListCallback cb = ref.get();
        if (cb != null) {
            // Token goes back as the first argument so the callback can match the result to its
            // request. The error argument is null on this path.
            cb.onDeleteResult(self.token, result, null);
        }
        TraceLogger.end("AdminManager@fd5f.deleteHostIModerator$1");
    }

    public static final void onDeleteHostModeratorError(ResultConsumer self, Object data) {
        // Kind 12 is the failure counterpart of kind 11. The response argument is null, and a
        // Throwable that is not an Exception, such as an Error, is passed on as a null error.
        TraceLogger.begin("AdminManager@fd5f.deleteHostIModerator$2");
        Throwable throwable = (Throwable) data;
        WeakReference<ModeratorHostListCallback> ref =
                (WeakReference<ModeratorHostListCallback>) self.target;
        ModeratorHostListCallback cb = ref.get();
        if (cb != null) {
            cb.onDeleteResult(self.token, null,
                    throwable instanceof Exception ? (Exception) throwable : null);
        }
        TraceLogger.end("AdminManager@fd5f.deleteHostIModerator$2");
    }

    public static final void fetchData(ResultConsumer self, Object data) {
        // Kind 13 records request stats for a feed load and then hands the decoded feed to
        // FeedCallback. Stats are sent before the callback, so they are recorded even if the
        // callback throws.
        TraceLogger.begin("FeedApiManager@9905.fetchData$3");
        ResultWrapper2 wrapper = (ResultWrapper2) data;
        // Two clocks are sampled: wall time and uptime. The reporter receives both alongside the
        // token.
        long startTime = System.currentTimeMillis();
        long startMs = SystemClock.uptimeMillis();
        EnterRoomRequestBuilder builder = new EnterRoomRequestBuilder();
        builder.traceId = wrapper.traceId;
        builder.scene = "live_merge";
        builder.channel = "live_cover";
        builder.params = wrapper.params;
        builder.path = "/webcast/feed/";
        builder.source = wrapper.source;
        EnterRoomRequest request = builder.build();
        RequestInfoBundle requestInfo = wrapper.requestInfo;
        ErrorReport2 errorInfo = wrapper.errorReport;
        RoomStatsReporter.report(self.token, startTime, startMs, request, errorInfo, requestInfo);
        ConfigSource3 feedData = (ConfigSource3) wrapper.value;
        ((FeedCallback) self.target).onSuccess(feedData);
        TraceLogger.end("FeedApiManager@9905.fetchData$3");
    }

    public static final void realFetchFeedData(ResultConsumer self, Object data) {
        // Kind 14 does the same as kind 13, but with a different scene and channel. The feed value
        // is read before reporting, and the callback runs only after reporting.
        TraceLogger.begin("FeedApiManager@9905.realFetchFeedData$3");
        ResultWrapper2 wrapper = (ResultWrapper2) data;
        ConfigSource3 feedData = (ConfigSource3) wrapper.value;
        long startTime = System.currentTimeMillis();
        long startMs = SystemClock.uptimeMillis();
        EnterRoomRequestBuilder builder = new EnterRoomRequestBuilder();
        builder.traceId = wrapper.traceId;
        builder.scene = "referral_task";
        builder.channel = "H5";
        builder.params = wrapper.params;
        builder.path = "/webcast/feed/";
        builder.source = wrapper.source;
        EnterRoomRequest request = builder.build();
        RequestInfoBundle requestInfo = wrapper.requestInfo;
        ErrorReport2 errorInfo = wrapper.errorReport;
        RoomStatsReporter.report(self.token, startTime, startMs, request, errorInfo, requestInfo);
        ((FeedCallback) self.target).onSuccess(feedData);
        TraceLogger.end("FeedApiManager@9905.realFetchFeedData$3");
    }

    public static final void onPreviewCreateInfoSuccess(ResultConsumer self, Object data) {
        // Kind 15 handles a successful room create-info request for the broadcast preview.
        TraceLogger.begin("LiveBroadcastPreviewFragment@146.requestCreateInfoInPreview$2");
        BaseResponse result = (BaseResponse) data;
        Logger26.info("HostNetCtrl", "preview suc");
        // The network-control registration is removed on both the success and the failure path,
        // but only while the setting is enabled.
        if (LiveHostEnableNetControlSetting.INSTANCE.enable()) {
            ServiceLocator26.get(IHostNetwork.class)
                    .unRegisterNetworkControl("biz_live_broadcast_preview");
        }
        // Token must be an elapsedRealtime reading taken when the request started. For example, a
        // token of 10000 with an elapsed time of 10450 reports 450.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        LiveBroadcastPreviewFragment fragment = (LiveBroadcastPreviewFragment) self.target;
        // A null response passes null create-info to the fragment rather than skipping the call.
        RoomCreateInfo roomCreateInfo = result != null ? (RoomCreateInfo) result.data : null;
        fragment.onRoomCreateInfo(roomCreateInfo);
        fragment.getContext();
        CacheKeyBuilder4.reportPreviewResult(1, "", elapsedRealtime - self.token);
        TraceLogger.end("LiveBroadcastPreviewFragment@146.requestCreateInfoInPreview$2");
    }

    public static final void onPreviewCreateInfoError(ResultConsumer self, Object data) {
        // Kind 16 handles a failed create-info request. It unregisters network control, posts two
        // runnables carrying the throwable to the main-thread poster, and then signals the failure
        // through the fragment's data channel.
        TraceLogger.begin("LiveBroadcastPreviewFragment@146.requestCreateInfoInPreview$3");
        Throwable throwable = (Throwable) data;
        Logger26.info("HostNetCtrl", "preview fail");
        if (LiveHostEnableNetControlSetting.INSTANCE.enable()) {
            ServiceLocator26.get(IHostNetwork.class)
                    .unRegisterNetworkControl("biz_live_broadcast_preview");
        }
        MainThreadPoster6.post(new SingleCaptureRunnable(throwable, 320));
        LiveBroadcastPreviewFragment fragment = (LiveBroadcastPreviewFragment) self.target;
        // Only this second runnable receives the token and the fragment, so any follow-up that
        // needs the request start time or the fragment happens there.
        MainThreadPoster6.post(new DoubleCaptureRunnable(throwable, self.token, fragment, 5));

        // The failure event is posted after both runnables are scheduled, keyed by the
        // RoomCreateInfoFailEvent class.
        DataChannel dc = ((LiveBroadcastPreviewFragment) self.target).dataChannel;
        (dc != null ? dc : null).post(RoomCreateInfoFailEvent.class);
        TraceLogger.end("LiveBroadcastPreviewFragment@146.requestCreateInfoInPreview$3");
    }

    public static final void onMatchCountdownTick(ResultConsumer self, Object data) {
        // Kind 17 receives each countdown tick and closes the match dialog only when a tick equals
        // token exactly. For example, with a token of 10, ticks 8 and 9 are ignored and tick 10
        // dismisses the dialog. A null tick, or a sequence that skips 10, never dismisses it. The
        // dismissal allows state loss, so it does not throw after the fragment's state has been
        // saved.
        TraceLogger.begin("MultiGuestLinkMicMatchFragmentAuto@9bfa.startCountdown$1");
        Long currentTime = (Long) data;
        long dialogTime = self.token;
        if (currentTime != null && currentTime.longValue() == dialogTime) {
            AnchorReportLogger.log(StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                            .append("autoDialogCurrentTimeSec == ").append(self.token)));
            ((MultiGuestLinkMicMatchFragmentAuto) self.target).dismissAllowingStateLoss();
        }
        TraceLogger.end("MultiGuestLinkMicMatchFragmentAuto@9bfa.startCountdown$1");
    }

    public static final void onHashTagCountdown(ResultConsumer self, Object data) {
        // Kind 2 works the same way for the hashtag countdown. Only a tick equal to token posts
        // the remind event, logs, dismisses the tag and resets the countdown, in that order.
        TraceLogger.begin("BroadcastHashTagWidget@2985.startCountdown$1");
        Long remain = (Long) data;
        long endTime = self.token;
        if (remain != null && remain.longValue() == endTime) {
            DataChannel dc = ((BroadcastHashTagWidget) self.target).dataChannel;
            dc.post(FeaturedHashTagCountDownRemindEvent.class);
            Logger26.info("featured-tag", "Countdown finish, send event");
            BroadcastHashTagWidget widget = (BroadcastHashTagWidget) self.target;
            widget.dismissTag();
            widget.resetCountdown();
        }
        TraceLogger.end("BroadcastHashTagWidget@2985.startCountdown$1");
    }

    public static final void fetchFeedRefresh(ResultConsumer self, Object data) {
        // Kind 3 handles the first page of the hashtag audience feed. It reports stats without
        // setting a scene or channel, fills the dialog, and then always updates maxTime and logs a
        // duration event.
        TraceLogger.begin("HashtagAudienceDialog@6ad8.fetchFeedRefresh$2");
        ResultWrapper2 wrapper = (ResultWrapper2) data;
        ConfigSource3 feedData = (ConfigSource3) wrapper.value;
        long startTime = System.currentTimeMillis();
        long startMs = SystemClock.uptimeMillis();
        EnterRoomRequestBuilder builder = new EnterRoomRequestBuilder();
        builder.traceId = wrapper.traceId;
        builder.params = wrapper.params;
        builder.path = "/webcast/feed/";
        builder.source = wrapper.source;
        EnterRoomRequest request = builder.build();
        RequestInfoBundle requestInfo = wrapper.requestInfo;
        ErrorReport2 errorInfo = wrapper.errorReport;
        RoomStatsReporter.report(self.token, startTime, startMs, request, errorInfo, requestInfo);
        // A null feed or null item list skips every UI update. The maxTime update and the duration
        // event below still run.
        if (feedData != null && feedData.items != null) {
            HashtagAudienceDialog dialog = (HashtagAudienceDialog) self.target;
            List<FeedItem> items = feedData.items;
            // An empty first page only reports whether the user can go live. The adapter is left
            // unchanged.
            if (items.isEmpty()) {
                if (dialog.hasGoLivePerm) {
                    dialog.getLogger().reportPermission("WithGoLivePerm");
                } else {
                    dialog.getLogger().reportPermission("WithoutGoLivePerm");
                }
            } else {
                dialog.getLogger().reportLoaded();
                FeedExtra fExtra = feedData.extra;
                if (fExtra != null) {
                    String hashTagTitle = fExtra.hashtag_text;
                    if (hashTagTitle != null) {
                        ScalableTextView2 titleTv = dialog.titleView;
                        // The title view is looked up once and cached. If the dialog has no view
                        // yet, the cache stays null and the lookup is tried again on the next
                        // refresh.
                        if (titleTv == null) {
                            View view = dialog.getView();
                            titleTv = view != null ? (ScalableTextView2) view.findViewById(R.id.j2i) : null;
                            dialog.titleView = titleTv;
                        }
                        if (titleTv != null) {
                            titleTv.setText(hashTagTitle);
                            ViewUtils5.setVisibility(titleTv, 0);
                        }
                    }
                }
                // New items are appended to any already held by the adapter, not substituted for
                // them.
                ItemTypeSource adapter = dialog.adapter;
                (adapter != null ? adapter : null).items.addAll(items);
                adapter.notifyDataSetChanged();
            }
        }
        HashtagAudienceDialog dialog = (HashtagAudienceDialog) self.target;
        FeedExtra fExtra;
        long maxTime;
        // maxTime is always overwritten. It becomes 0 whenever the feed or its extra is null.
        if (feedData != null && (fExtra = feedData.extra) != null) {
            maxTime = fExtra.maxTime;
        } else {
            maxTime = 0L;
        }
        dialog.maxTime = maxTime;

        DataChannel dc = dialog.dataChannel;
        // Reads a stored millis value from the data channel. If it is absent, 0 is used, which
        // makes the logged duration equal to the current time. For example, a stored 1000 with a
        // current time of 1600 logs 600.
        Long firstFrameTime = (Long) (dc != null ? dc.get(LongValueHolder.class) : null);
        long duration = firstFrameTime != null ? firstFrameTime : 0;
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_topic_duration");
        event.setDataChannelLogs(((HashtagAudienceDialog) self.target).dataChannel);
        event.putValue(System.currentTimeMillis() - duration, "duration");
        event.commit();
        TraceLogger.end("HashtagAudienceDialog@6ad8.fetchFeedRefresh$2");
    }

    public static final void onPauseStreamTimeout(ResultConsumer self, Object data) {
        // Kind 4 fires when the pause timer expires. The incoming data is ignored, and token is
        // forwarded as the play time with the reason "time out".
        TraceLogger.begin("LivePreviewPlayerWidget@e362.startPauseStreamTimer$2");
        LivePreviewPlayerWidget widget = (LivePreviewPlayerWidget) self.target;
        long token = self.token;
        widget.startPreStream(token, "time out");
        TraceLogger.end("LivePreviewPlayerWidget@e362.startPauseStreamTimer$2");
    }

    public static final void onStartPreStream(ResultConsumer self, Object data) {
        // Kind 5 stops the current preview pull, restarts the preview, and may schedule one
        // re-pre-pull based on how much of the previous video is left. Token is the play time.
        TraceLogger.begin("LivePreviewPlayerWidget@e362.onStartPreStream$1");
        // The shared card cache's pending room is cleared first, before any widget state is
        // touched.
        LiveCardCache.getInstance().pendingRoom = null;

        LivePreviewPlayerWidget widget = (LivePreviewPlayerWidget) self.target;
        widget.unregisterVideoActionObserver();
        // Exactly one of three branches runs. With the gate on, pre-pull is disabled only the
        // first time, guarded by isFirstFrameReported. Otherwise the experiment decides whether
        // pre-pull starts or stops, and either way isPlaying is cleared.
        if (ConfigGate.isEnabled()) {
            LivePreviewPlayerVM pvm = widget.getPreviewPlayerVm();
            if (pvm != null && !pvm.isFirstFrameReported) {
                pvm.isFirstFrameReported = true;
                pvm.livePlayHelper.setPrePullEnabled(false);
            }
        } else if (LivePausePrePullStreamExp.INSTANCE.isEnable()) {
            LivePreviewPlayerVM pvm = widget.getPreviewPlayerVm();
            if (pvm != null) {
                pvm.livePlayHelper.startPrePull();
                pvm.isPlaying = false;
            }
        } else {
            LivePreviewPlayerVM pvm = widget.getPreviewPlayerVm();
            if (pvm != null) {
                pvm.livePlayHelper.stopPrePull();
                pvm.isPlaying = false;
            }
        }
        // The preview is started whichever branch ran above.
        LivePreviewPlayerVM pvm = widget.getPreviewPlayerVm();
        if (pvm != null) {
            pvm.startPreview();
        }
        FeedLiveViewHolderVM fvm = widget.getFeedHolderVm();
        if (fvm != null) {
            // The holder is marked stopped and the stop time is recorded from uptime.
            fvm.streamState = AsyncPullState.STOP;
        }
        FeedLiveViewHolderVM fvm2 = widget.getFeedHolderVm();
        if (fvm2 != null) {
            fvm2.stopTimeMillis = SystemClock.uptimeMillis();
        }
        // Cancelling the pause timer here stops a later kind 4 timeout from starting the stream
        // again.
        widget.cancelPauseStreamTimer();
        LivePreviewPlayerWidget widget2 = (LivePreviewPlayerWidget) self.target;
        long token = self.token;
        // The pending flag is set before the context and video checks. The block therefore runs at
        // most once until something else clears isPendingPull, even when no pull ends up
        // scheduled.
        if (LivePrePullConfig.getConfig().enableRePrePull && !widget2.isPendingPull) {
            widget2.isPendingPull = true;
            PreviewLiveContextData ctx = widget2.getPreviewContextData();
            if (ctx != null) {
                Aweme aweme = ctx.previousAweme;
                if (aweme != null) {
                    Video video = aweme.getVideo();
                    long duration = video != null ? (long) video.getDuration() : 0;
                    // The time remaining is the previous video's duration minus the play time. For
                    // example, a duration of 15000 and a token of 9000 give 6000. A missing video
                    // counts as duration 0, which gives a negative remainder.
                    long restTime = duration - token;
                    long predictRestTime = widget2.predictPrePullTime();
                    long usedRemindTime = predictRestTime;
                    // The prediction is used only when it lies between 0 and restTime. Continuing
                    // the example, a prediction of 8000 or -1 becomes 6000, while 3000 stays 3000.
                    if (usedRemindTime < 0 || usedRemindTime > restTime) {
                        usedRemindTime = restTime;
                    }
                    DebugLog4.log("ttlive_preview_LivePreviewPlayerWidget",
                            StringBuilderUtils.build(
                                    StringBuilderUtils.newBuilder()
                                            .append("tryRePrePullStream: playTime=").append(token)
                                            .append(", restTime=").append(restTime)
                                            .append(", predictRestTime=").append(predictRestTime)
                                            .append(", predictUseRemindTime = ").append(usedRemindTime)));

                    List<PullSegment> pullSegments = LivePrePullConfig.getConfig().endPullSegments;
                    if (pullSegments != null) {
                        // Segments with a null range are dropped, so the loop below can read
                        // range.start and range.end without a null check.
                        ArrayList<PullSegment> filtered = new ArrayList<>();
                        for (PullSegment element : pullSegments) {
                            PullSegment seg = (PullSegment) element;
                            if (seg.range != null) {
                                filtered.add(element);
                            }
                        }
                        // Only the first segment whose range contains the remaining time is used
                        for (PullSegment segment : filtered) {
                            Range rr = segment.range;
                            PullConfig cfg = segment.config;
                            // Both ends of the range are inclusive. For example, 6000 matches a
                            // segment with a range of 5000 to 6000.
                            if (usedRemindTime > rr.end || rr.start > usedRemindTime) continue;
                            // The break comes after this check, so the first matching segment ends
                            // the search even when its config is null, and in that case nothing is
                            // scheduled.
                            if (cfg != null) {
                                DebugLog4.log("ttlive_preview_LivePreviewPlayerWidget",
                                        StringBuilderUtils.build(
                                                StringBuilderUtils.newBuilder()
                                                        .append("tryRePrePullStream: delayTime=").append(cfg.delayTime)
                                                        .append(", keepTime=").append(cfg.pullTime)));
                                FeedLiveViewHolderVM fvm3 = widget2.getFeedHolderVm();
                                if (fvm3 != null) {
                                    fvm3.isFirstLoad = true;
                                }
                                // Schedules a fast-predict pull with the segment's delay and keep
                                // times, tagged with the play time.
                                widget2.schedulePull(PullStrategy.FAST_PREDICT, cfg.delayTime, cfg.pullTime, token);
                            }
                            break;
                        }
                    }
                }
            }
        }
        PreviewLiveContextData previewCtx = ((LivePreviewPlayerWidget) self.target).getPreviewContextData();
        if (previewCtx != null) {
            // The pending pre-pull task reference is cleared on every path, after any new pull has
            // been scheduled.
            previewCtx.pendingPrePullTask = null;
        }
        TraceLogger.end("LivePreviewPlayerWidget@e362.onStartPreStream$1");
    }

    public static final void fetchFeedLoadMore(ResultConsumer self, Object data) {
        // Kind 6 handles a later page of the hashtag audience feed. It reports stats like kind 3,
        // but it sets the adapter's loadState instead of touching the title or logging duration.
        TraceLogger.begin("HashtagAudienceDialog@6ad8.fetchFeedLoadMore$2");
        ResultWrapper2 wrapper = (ResultWrapper2) data;
        ConfigSource3 feedData = (ConfigSource3) wrapper.value;
        long startTime = System.currentTimeMillis();
        long startMs = SystemClock.uptimeMillis();
        EnterRoomRequestBuilder builder = new EnterRoomRequestBuilder();
        builder.traceId = wrapper.traceId;
        builder.params = wrapper.params;
        builder.path = "/webcast/feed/";
        builder.source = wrapper.source;
        EnterRoomRequest request = builder.build();
        RequestInfoBundle requestInfo = wrapper.requestInfo;
        ErrorReport2 errorInfo = wrapper.errorReport;
        RoomStatsReporter.report(self.token, startTime, startMs, request, errorInfo, requestInfo);
        if (feedData != null && feedData.items != null) {
            HashtagAudienceDialog dialog = (HashtagAudienceDialog) self.target;
            List<FeedItem> items = feedData.items;
            // An empty page sets loadState to 3 and adds nothing. A non-empty page sets it to 2
            // and appends the items. Both cases refresh the whole adapter.
            if (items.isEmpty()) {
                ItemTypeSource adapter = dialog.adapter;
                (adapter != null ? adapter : null).loadState = 3;
                ItemTypeSource a = adapter != null ? adapter : null;
                a.notifyDataSetChanged();
            } else {
                ItemTypeSource adapter = dialog.adapter;
                (adapter != null ? adapter : null).loadState = 2;
                (adapter != null ? adapter : null).items.addAll(items);
                ItemTypeSource a = adapter != null ? adapter : null;
                a.notifyDataSetChanged();
            }
        }
        HashtagAudienceDialog dialog = (HashtagAudienceDialog) self.target;
        FeedExtra fExtra;
        long maxTime;
        if (feedData != null && (fExtra = feedData.extra) != null) {
            maxTime = fExtra.maxTime;
        } else {
            maxTime = 0L;
        }
        // maxTime follows the same rule as on refresh and becomes 0 when the page has no extra.
        dialog.maxTime = maxTime;
        TraceLogger.end("HashtagAudienceDialog@6ad8.fetchFeedLoadMore$2");
    }

    public static final void onQrCodeLoaded(ResultConsumer self, Object data) {
        // Kind 7 puts a loaded QR bitmap into the ImageView held by the fragment's live data. A
        // null bitmap is ignored completely, including the report.
        TraceLogger.begin("GameDualDeviceQRCodeFragment@4acc.initView$4$3");
        Bitmap bitmap = (Bitmap) data;
        if (bitmap != null) {
            GameDualDeviceQRCodeFragment fragment = (GameDualDeviceQRCodeFragment) self.target;
            ImageView imageView = (ImageView) fragment.qrCodeLiveData.getValue();
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
            long timestamp = self.token;
            // Token is reported as its decimal string, so a token of 1700 is sent as "1700".
            String tsText = String.valueOf(timestamp);
            CastReporter.reportQrShown(tsText);
        }
        TraceLogger.end("GameDualDeviceQRCodeFragment@4acc.initView$4$3");
    }

    public static final void onPushCardDataLoaded(ResultConsumer self, Object data) {
        // Kind 8 is the controller version of kind 10. It replaces or shows the push card only
        // while the host is ready, and it catches IllegalStateException from the fragment
        // transactions.
        TraceLogger.begin("LiveHangoutPushCardController@96eb.getPushCardData$1");
        BaseResponse result = (BaseResponse) data;
        TopLiveRecommendRoomResp.ResponseData responseData = (TopLiveRecommendRoomResp.ResponseData) result.data;
        Room room = responseData != null ? responseData.room : null;
        if (room != null) {
            PushCardController controller = (PushCardController) self.target;
            long startTimeMs = self.token;
            Fragment pushCard = controller.pushCardDialog;
            // Breaking out of this block skips only the card handling. The result reporting after
            // the block always runs.
            showCard:
            {
                if (pushCard != null && pushCard.isVisible()) {
                    // A visible card that cannot be replaced is left as it is
                    if (!controller.isHostReady()) {
                        break showCard;
                    }
                    try {
                        DialogFragment dialog = controller.pushCardDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    } catch (IllegalStateException e) {
                        // A failed dismissal keeps the old reference and shown flag, and no new
                        // card is created.
                        Logger26.exception(controller.tag, "dismiss pushCardDialog failed", e);
                        break showCard;
                    }
                    // The controller's state is reset only after a successful dismissal.
                    controller.pushCardDialog = null;
                    controller.pushCardShown = false;
                }
                // Readiness is checked again because the host may have changed since the earlier
                // check.
                if (controller.isHostReady()) {
                    MultiGuestTopLivePushCardFragment newFragment =
                            new MultiGuestTopLivePushCardFragment(room);
                    // Assigned before show and cleared if show throws or the host is no longer
                    // ready, so the field does not keep a card that was never shown.
                    controller.pushCardDialog = newFragment;
                    if (controller.isHostReady()) {
                        try {
                            FragmentManager fm = controller.hostFragment.getChildFragmentManager();
                            newFragment.show(fm, "multi_guest_top_live_push_card");
                        } catch (IllegalStateException e) {
                            Logger26.exception(controller.tag, "show pushCardDialog failed", e);
                            controller.pushCardDialog = null;
                        }
                    } else {
                        controller.pushCardDialog = null;
                    }
                }
            }
            // Reporting matches kind 10 and runs whether or not a card was actually shown.
            if (room.getId() > 0) {
                String logId = result.logId;
                MultiGuestLogger.reportPushRequestResult(
                        new PushRequestResultLoggerParams(96, System.currentTimeMillis() - startTimeMs,
                                "LiveHangoutFragment # getPushCardData, room.id > 0",
                                "success", logId != null ? logId : "", null));
            } else {
                String logId = result.logId;
                MultiGuestLogger.reportPushRequestResult(
                        new PushRequestResultLoggerParams(32, System.currentTimeMillis() - startTimeMs,
                                "LiveHangoutFragment # getPushCardData, room.id <= 0",
                                "error", logId != null ? logId : "", "room.id <= 0"));
                Logger26.info(controller.tag, "Room id is invalid, cannot show push card.");
            }
        } else {
            PushCardController controller = (PushCardController) self.target;
            long startTimeMs = self.token;
            // With no room, the existing card is left untouched, and the request is only logged
            // and reported as empty.
            Logger26.warn(controller.tag, "Room data is null, cannot show push card.");
            String logId = result.logId;
            MultiGuestLogger.reportPushRequestResult(
                    new PushRequestResultLoggerParams(32, System.currentTimeMillis() - startTimeMs,
                            "LiveHangoutFragment # getPushCardData, result.data?.room == null",
                            "empty", logId != null ? logId : "",
                            "result.data?.room == null"));
        }
        TraceLogger.end("LiveHangoutPushCardController@96eb.getPushCardData$1");
    }

    public static final void onPushCardDataError(ResultConsumer self, Object data) {
        // Kind 9 reports a failed push-card request, with the cost measured from token. A null
        // message is sent as empty, and the error code is sent as a decimal string. This
        // constructor takes its arguments in a different order from the success path.
        TraceLogger.begin("LiveHangoutPushCardController@96eb.getPushCardData$2");
        Throwable exception = (Throwable) data;
        RequestErrorInfo error = MultiLiveEnterHelper.toErrorInfo(exception);
        long startTimeMs = self.token;
        long costMs = System.currentTimeMillis() - startTimeMs;
        String msg = error.message != null ? error.message : "";
        String logId = error.logId;
        String errorCode = String.valueOf(error.errorCode);
        MultiGuestLogger.reportPushRequestResult(
                new PushRequestResultLoggerParams("LiveHangoutFragment # getPushCardData, error",
                        costMs, "error", msg, errorCode, logId));
        Logger26.error(((PushCardController) self.target).tag,
                StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                                .append("get push card data fail:").append(exception.getMessage())));
        TraceLogger.end("LiveHangoutPushCardController@96eb.getPushCardData$2");
    }
}
