/*
 * Turns a room enter response into a delivered result. It first chooses between the response
 * captured before the request and the fresh one. When a handler is present, it wraps the chosen
 * room and its extra in a RoomEnterInfo and records a duration event. It then posts the result to
 * the handler as message 4, at the front of the queue in some cases, logs the outcome and reports
 * request stats. If the cache is in use, it also starts a background cache-only enter request.
 * Every input is captured in final fields at construction, and accept only reads them, though it
 * does add an entry to the cacheParams map.
 */
package app.ui;

import Y.SwitchingConsumer;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.model.EnterRoomExtra;
import com.bytedance.android.livesdk.dataChannel.FastScrollBooleanData;
import com.bytedance.android.livesdk.dataChannel.FirstFrameShowData;
import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting;
import com.bytedance.android.livesdk.livesetting.performance.BuriedFieldReductionSetting;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveKeyApiOpt;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveRoomEnterMessageOptExp;
import com.bytedance.android.livesdk.model.Extra;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.HashMap;
import java.util.Objects;

import kotlin.Pair;

public final class EnterRoomConsumer implements ValueConsumer {
    public final RoomManager manager;
    /**
     * Initial outcome code handed to RoomManager.logEnterResult; accept replaces it with 2 or 3
     * only in the cached-response case.
     */
    public final int status;
    /**
     * Only the value 1 turns on the choice between the cached and the fresh response in accept.
     */
    public final int cacheMode;
    /**
     * When true, accept skips that choice and, after delivering, starts a background cache-only
     * enter request.
     */
    public final boolean useCache;
    /**
     * Response captured before this request; it wins over the fresh one only when the server says
     * the room cache is still valid.
     */
    public final BaseResponse response;
    public final Handler handler;
    public final long roomId;
    /**
     * Start time in milliseconds, subtracted from System.currentTimeMillis() to get the reported
     * duration.
     */
    public final long startTime;
    public final String eventBelong;
    public final String enterFromMerge;
    public final String enterMethod;
    public final HashMap extraParams;
    public final String enterExtra;
    /**
     * Part of the pending-request key; a non-null key allows the background refresh even when
     * roomId is not positive.
     */
    public final String cacheKey;
    public final long cacheTimeout;
    /**
     * Query parameters for the background refresh; accept adds cache_scene to this same map, so
     * the caller's map is changed.
     */
    public final HashMap cacheParams;

    public EnterRoomConsumer(RoomManager manager, int status, int cacheMode, boolean useCache, BaseResponse response, Handler handler, long roomId, long startTime, String eventBelong, String enterFromMerge, String enterMethod, HashMap extraParams, String enterExtra, String cacheKey, long cacheTimeout, HashMap cacheParams) {
        super();
        this.manager = manager;
        this.status = status;
        this.cacheMode = cacheMode;
        this.useCache = useCache;
        this.response = response;
        this.handler = handler;
        this.roomId = roomId;
        this.startTime = startTime;
        this.eventBelong = eventBelong;
        this.enterFromMerge = enterFromMerge;
        this.enterMethod = enterMethod;
        this.extraParams = extraParams;
        this.enterExtra = enterExtra;
        this.cacheKey = cacheKey;
        this.cacheTimeout = cacheTimeout;
        this.cacheParams = cacheParams;
    }

    @Override
    public final void accept(Object param) {
        RoomManager this_ = this.manager;
        int status_ = this.status;
        int cacheMode_ = this.cacheMode;
        boolean useCache_ = this.useCache;
        BaseResponse response_ = this.response;
        Handler handler_ = this.handler;
        long roomId_ = this.roomId;
        long startTime_ = this.startTime;
        String eventBelong_ = this.eventBelong;
        String enterFromMerge_ = this.enterFromMerge;
        String enterMethod_ = this.enterMethod;
        HashMap extraParams_ = this.extraParams;
        String enterExtra_ = this.enterExtra;
        String cacheKey_ = this.cacheKey;
        long cacheTimeout_ = this.cacheTimeout;
        HashMap cacheParams_ = this.cacheParams;
        // Fresh response from the request; the code below casts its extra to EnterRoomExtra.
        BaseResponse response = (BaseResponse) param;
        TraceLogger.begin("RoomManager@6c79.enterRoom$2L");
        // Keep the cached response only when the server confirms the room cache is still valid
        if (cacheMode_ == 1 && !useCache_ && response_ != null) {
            Extra extra = response.extra;
            if (extra != null && ((EnterRoomExtra) extra).useRoomCache) {
                // Status 2: the cached response is kept and the fresh one is dropped.
                status_ = 2;
            } else {
                // Status 3: the extra is missing or says the cache is stale, so the fresh response
                // replaces the cached one.
                status_ = 3;
                response_ = response;
            }
        } else {
            // No cache comparison applies here, so status keeps its constructor value.
            response_ = response;
        }
        // Without a handler nothing is delivered, logged or refreshed; only the response choice
        // above runs.
        if (handler_ != null) {
            EventTracker8.markStage(roomId_, "live_room_enter_end");
            RoomEnterInfo roomEnterInfo = new RoomEnterInfo();
            Room room2 = (Room) response_.data;
            roomEnterInfo.room = room2;
            String withoutStream;
            String hasCommerceGoods;
            if (room2 != null) {
                // withoutStream is "1" only for a room with no stream URL; a null room reports "0"
                // for both flags.
                withoutStream = room2.getStreamUrl() == null ? "1" : "0";
                hasCommerceGoods = roomEnterInfo.room.hasCommerceGoods ? "1" : "0";
            } else {
                withoutStream = "0";
                hasCommerceGoods = "0";
            }
            long currentTimeMillis = System.currentTimeMillis();
            // Example: a startTime of 1000 and a current time of 1350 give a duration of 350, sent
            // as the string "350".
            long duration = currentTimeMillis - startTime_;
            // Taken together with the current time so the stats report gets both clocks from the
            // same moment.
            long uptimeMillis = SystemClock.uptimeMillis();
            EventLogBuilder eventLogBuilder = LiveEventFactory.create("livesdk_room_enter_interface_duration", LiveLogSampleConfigSetting.getSAMPLE_0());
            eventLogBuilder.setEventBelong(eventBelong_);
            eventLogBuilder.putValue(enterFromMerge_, "enter_from_merge");
            eventLogBuilder.putValue(enterMethod_, "enter_method");
            eventLogBuilder.putValue("1", "status");
            eventLogBuilder.putValue(roomId_, "room_id");
            eventLogBuilder.putValue("0", "request_without_stream");
            eventLogBuilder.putValue(withoutStream, "response_without_stream");
            eventLogBuilder.putValue(String.valueOf(duration), "duration");
            Room enteredRoom = roomEnterInfo.room;
            if (enteredRoom != null && enteredRoom.getStreamType() != null) {
                eventLogBuilder.setLiveType(roomEnterInfo.room.getStreamType().logStreamingType);
            }
            // Events on the reduction list get the feed store's log fields and go out through
            // dispatchEvent and reportEvent; other events take the channel globals and are
            // submitted.
            if (BuriedFieldReductionSetting.INSTANCE.isBuriedField(eventLogBuilder.getEventName())) {
                FeedRoomStore feedRoomStore = FeedRoomStore.INSTANCE;
                eventLogBuilder.putValue(FeedRoomStore.getLogPb(), "log_pb");
                eventLogBuilder.putValue(FeedRoomStore.getRequestId(), "request_id");
                eventLogBuilder.putValue(feedRoomStore.getLiveType(), "live_type");
                eventLogBuilder.putValue(FeedRoomStore.getActionType(), "action_type");
                eventLogBuilder.dispatchEvent();
                eventLogBuilder.reportEvent();
            } else {
                eventLogBuilder.setChannelGlobals();
                eventLogBuilder.submit();
            }
            roomEnterInfo.extra = (EnterRoomExtra) response_.extra;
            Room infoRoom = roomEnterInfo.room;
            if (infoRoom != null && roomEnterInfo.extra != null) {
                // Integer division drops the last three digits, so an extra.now of 1234567 gives
                // 1234.
                infoRoom.nowTime = roomEnterInfo.extra.now / 1000L;
            }
            // what 4: room enter finished
            Message message = handler_.obtainMessage(4);
            message.obj = roomEnterInfo;
            DataChannelGlobal dataChannel = DataChannelGlobal.INSTANCE;
            Boolean fastScroll = (Boolean) dataChannel.getData(FastScrollBooleanData.class);
            boolean sendAtFront = false;
            // The message jumps the queue when the main-first option is on and the fast-scroll
            // flag is present and false; a null flag leaves it in normal order.
            if (LiveKeyApiOpt.isEnableMainFirstOpt() && fastScroll != null && !fastScroll) {
                sendAtFront = true;
            }
            // Under the experiment, a request id also lets the message jump the queue when the
            // shown first frame carries the key requestId_roomId (for example "abc_42") with a
            // true flag. Without a request id, only the fast-scroll rule decides.
            if (LiveRoomEnterMessageOptExp.isEnable()) {
                Pair firstFrame = (Pair) dataChannel.getData(FirstFrameShowData.class);
                String requestId = (String) extraParams_.get("room_enter_request_id");
                if (!TextUtils.isEmpty(requestId)) {
                    if (!sendAtFront) {
                        // The first frame of this very request is already shown
                        if (firstFrame != null && Objects.equals(firstFrame.getFirst(), StringBuilderUtils.release(StringBuilderUtils.obtain().append(requestId).append("_").append(roomId_))) && ((Boolean) firstFrame.getSecond()).booleanValue()) {
                            ViewUtils5.sendMessageAtFront(handler_, message);
                        } else {
                            ViewUtils5.sendMessage(handler_, message);
                        }
                    } else {
                        ViewUtils5.sendMessageAtFront(handler_, message);
                    }
                } else {
                    if (sendAtFront) {
                        ViewUtils5.sendMessageAtFront(handler_, message);
                    } else {
                        ViewUtils5.sendMessage(handler_, message);
                    }
                }
            } else {
                if (sendAtFront) {
                    ViewUtils5.sendMessageAtFront(handler_, message);
                } else {
                    ViewUtils5.sendMessage(handler_, message);
                }
            }
            EventTracker8.endTracking(roomId_);
            // The second argument is 0 on this path; the patch path passes its patch mode in that
            // slot instead.
            RoomManager.logEnterResult(status_, 0, roomId_, duration, roomEnterInfo, enterExtra_);
            // Stats are reported only when the response carries request info, and in that case its
            // log id is also kept in RoomEnterState.
            if (response_.requestInfo != null) {
                EnterRoomRequestBuilder builder = new EnterRoomRequestBuilder();
                builder.eventBelong = eventBelong_;
                builder.enterFromMerge = enterFromMerge_;
                builder.enterMethod = enterMethod_;
                builder.logId = response_.logId;
                builder.path = "/webcast/room/enter/";
                builder.hasCommerceGoods = hasCommerceGoods;
                EnterRoomRequest request = builder.build();
                RoomEnterState.logId = response_.logId;
                RoomStatsReporter.report(startTime_, currentTimeMillis, uptimeMillis, request, response_.requestInfo, response_.trace);
            }
            // Refresh the client-side room cache in the background
            if (useCache_ && (roomId_ > 0L || cacheKey_ != null)) {
                // Marks the refresh request as cache-only.
                cacheParams_.put("cache_scene", "only_client_cache");
                // Runs on the IO scheduler; failures go to EnterRoomErrorConsumer with the same
                // room id and cache key.
                RequestDisposable disposable = RoomManager.requestEnterRoom(roomId_, cacheTimeout_, cacheParams_).subscribeOn(IoScheduler2.get())
                        .subscribe(new SwitchingConsumer(1), new EnterRoomErrorConsumer(roomId_, cacheKey_));
                // The disposable is stored under "roomId-cacheKey"; a null key is appended as the
                // text null, for example "42-null".
                this_.pendingRequests.put(StringBuilderUtils.release(StringBuilderUtils.obtain().append(roomId_).append("-").append(cacheKey_)), disposable);
            }
        }
        // Closes the trace section opened at the start, on both the handler and the no-handler
        // path.
        TraceLogger.end("RoomManager@6c79.enterRoom$2L");
    }
}
