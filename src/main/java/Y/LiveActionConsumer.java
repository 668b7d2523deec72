/*
 * Collects thirteen live-room callbacks behind one Consumer2: accept dispatches on kind, and each
 * handler casts the untyped first, second and startTime slots to what its action needs. The
 * handlers cover feed load-more failures, marking and unmarking a viewer, muting and unmuting a
 * user with success and failure paths, creating and removing a repost, follow and unfollow
 * results, and a paged feed load. Each handler brackets its normal path with TraceLogger.begin and
 * end under one label. The mute and repost constructors place their typed arguments into first and
 * second by kind, so the casts in the matching handler line up.
 */
package Y;

import X.ApiException4;
import X.BulletinTextFormatter;
import X.Consumer2;
import X.DisplayUtils3;
import X.ErrorListener;
import X.ErrorToaster;
import X.EventBus10;
import X.EventLogBuilder;
import X.EventLogger8;
import X.EventTracker43;
import X.LiveEventFactory;
import X.LiveRoomListBase;
import X.LoadState;
import X.Logger20;
import X.MuteManager;
import X.NetworkTiming;
import X.PageLoadCallback;
import X.RepostTracker;
import X.RequestInfo;
import X.RequestInfoBuilder;
import X.Result2;
import X.ResultCallback13;
import X.ResultFailure;
import X.ResultWrapper2;
import X.RoomSessionChannel;
import X.RoomSessionInfo;
import X.RoomStatsReporter;
import X.RxCacheDataSource;
import X.TimestampFlag;
import X.ToastUtils;
import X.TraceLogger;
import X.UserMarkHelper;
import X.UserNameFormatter;

import android.os.SystemClock;
import android.util.Pair;

import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.model.MarkUserResp;
import com.bytedance.android.livesdk.chatroom.model.SilenceRes;
import com.bytedance.android.livesdk.chatroom.model.SilenceResponse;
import com.bytedance.android.livesdk.chatroom.model.UnmarkUserResp;
import com.bytedance.android.livesdk.list.MultiPlusFeedRoomListProvider;
import com.bytedance.android.livesdk.list.MultiPlusFeedRoomListProviderV2;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveLoadMoreOptSetting;
import com.bytedance.android.livesdk.model.FeedItem;
import com.bytedance.android.livesdk.model.UserAttr;
import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import webcast.api.room.WebcastRoomRepostCreateResponse;

public class LiveActionConsumer implements Consumer2 {
    /**
     * Values 0 to 12 pick a handler in accept; any other value makes accept a no-op. Kind must
     * match how the constructor filled first and second, or the handler's casts can throw
     * ClassCastException.
     */
    public final int kind;
    /**
     * Not only a start time: load-more handlers subtract it from elapsedRealtime, mark handlers
     * publish it with the mark flag, mute handlers report it, repost handlers put it in a
     * TimestampFlag, follow handlers pass it to updateFollow and onLoadAfter hands it to
     * RoomStatsReporter.
     */
    public long startTime;
    /**
     * Untyped slot read by cast in each handler; for example kinds 0 and 1 hold the list provider
     * here and the event parameter map in second.
     */
    public Object first;
    public Object second;


    /**
     * Clears the provider's loading flag, and when the LiveLoadMoreOptSetting try switch is on
     * asks for the page at requestPosition again, before recording the failure. The event map in
     * second then gets request_time, error_code, enter_from_merge and enter_method and is sent
     * through reportLoadMore. Example: startTime 10000 and elapsedRealtime 10450 give request_time
     * 450.
     */
    public static final void onLoadMoreFailedV2(LiveActionConsumer consumer, Object throwable) {
        TraceLogger.begin("MultiPlusFeedRoomListProviderV2@2def.loadMore$disposable$2");
        Throwable error = (Throwable) throwable;
        ((MultiPlusFeedRoomListProviderV2) consumer.first).loading.set(false);
        if (LiveLoadMoreOptSetting.INSTANCE.isTry()) {
            MultiPlusFeedRoomListProviderV2 provider = (MultiPlusFeedRoomListProviderV2) consumer.first;
            provider.loadRoomsPage(provider.requestPosition);
        }

        Logger20.error("MultiPlusFeedRoomListProvider", error);
        ((Map) consumer.second).put("request_time", SystemClock.elapsedRealtime() - consumer.startTime);
        // The error code is the ApiException4 code as a string, so code 42 becomes "42"; any other
        // throwable gives its simple class name, such as "IOException". It is also kept in pageTag
        // on the provider.
        if (error instanceof ApiException4) {
            ((MultiPlusFeedRoomListProviderV2) consumer.first).pageTag = String.valueOf(((ApiException4) error).getErrorCode());
        }
        else {
            ((MultiPlusFeedRoomListProviderV2) consumer.first).pageTag = error.getClass().getSimpleName();
        }
        ((Map) consumer.second).put("error_code", ((MultiPlusFeedRoomListProviderV2) consumer.first).pageTag);
        // A null config or a null mRoomsData puts a null value under enter_from_merge rather than
        // leaving the key out; enter_method below follows the same rule.
        EnterRoomConfig config = ((MultiPlusFeedRoomListProviderV2) consumer.first).params.config;
        ((Map) consumer.second).put("enter_from_merge", config == null || config.mRoomsData == null ? null : config.mRoomsData.enterFromMerge);
        EnterRoomConfig.RoomsData roomsData = null;
        EnterRoomConfig enterConfig = ((MultiPlusFeedRoomListProviderV2) consumer.first).params.config;
        if (enterConfig != null) {
            roomsData = enterConfig.mRoomsData;
        }

        ((Map) consumer.second).put("enter_method", roomsData == null ? null : roomsData.enterMethod);
        LiveRoomListBase.reportLoadMore(((Map) consumer.second));
        TraceLogger.end("MultiPlusFeedRoomListProviderV2@2def.loadMore$disposable$2");
    }

    /**
     * Same sequence as onLoadMoreFailedV2 for the older provider, whose loading flag is a plain
     * boolean; enter_from_merge and enter_method are read straight from
     * provider.enterRoomConfig.mRoomsData.
     */
    public static final void onLoadMoreFailedV1(LiveActionConsumer consumer, Object throwable) {
        MultiPlusFeedRoomListProvider provider = (MultiPlusFeedRoomListProvider) consumer.first;
        Map eventParams = (Map) consumer.second;
        long startTime = consumer.startTime;
        Throwable error = (Throwable) throwable;
        TraceLogger.begin("MultiPlusFeedRoomListProvider@8180.loadMore$2L");
        provider.loading = false;
        if (LiveLoadMoreOptSetting.INSTANCE.isTry()) {
            provider.loadRoomsPage(provider.requestPosition);
        }

        Logger20.error("MultiPlusFeedRoomListProvider", error);
        eventParams.put("request_time", SystemClock.elapsedRealtime() - startTime);
        if (error instanceof ApiException4) {
            provider.pageTag = String.valueOf(((ApiException4) error).getErrorCode());
        }
        else {
            provider.pageTag = error.getClass().getSimpleName();
        }
        eventParams.put("error_code", provider.pageTag);
        eventParams.put("enter_from_merge", provider.enterRoomConfig.mRoomsData.enterFromMerge);
        eventParams.put("enter_method", provider.enterRoomConfig.mRoomsData.enterMethod);
        LiveRoomListBase.reportLoadMore(eventParams);
        TraceLogger.end("MultiPlusFeedRoomListProvider@8180.loadMore$2L");
    }

    /**
     * Copies isAnchorMarked from the response only when both the response and its data are
     * non-null, otherwise leaving the user's flag as it was. The toast, the viewer toast event and
     * the markSubject emission happen in either case.
     */
    public static final void onMarkUserSuccess(LiveActionConsumer consumer, Object markResponse) {
        TraceLogger.begin("MarkUserManager@3cea.mark$1");
        BaseResponse response = (BaseResponse) markResponse;
        if(response != null) {
            MarkUserResp.Data data = (MarkUserResp.Data) response.data;
            if(data != null) {
                boolean isAnchorMarked = data.isAnchorMarked;
                ((User) consumer.first).isAnchorMarked = isAnchorMarked;
            }
        }

        // The user's formatted name fills the resource string's placeholder.
        ToastUtils.showToast(DisplayUtils3.getStringFormatted(R.string.w09, UserNameFormatter.format(((User) consumer.first))));
        EventLogBuilder eventLogBuilder = LiveEventFactory.createEvent("livesdk_anchor_mark_viewer_toast");
        RoomSessionInfo roomSessionInfo = (RoomSessionInfo) consumer.second;
        // Room session info is attached only when the builder holds an event logger.
        EventLogger8 eventLogger8 = eventLogBuilder.eventLogger;
        if(eventLogger8 != null) {
            eventLogger8.putObject(roomSessionInfo);
        }

        eventLogBuilder.putValue("on", "status");
        eventLogBuilder.putValue("succeed", "type");
        eventLogBuilder.send();
        // Subscribers of markSubject receive startTime paired with TRUE; onUnmarkUserSuccess sends
        // FALSE.
        UserMarkHelper.markSubject.onNext(new kotlin.Pair<>(consumer.startTime, Boolean.TRUE));
        TraceLogger.end("MarkUserManager@3cea.mark$1");
    }

    /**
     * Mirrors onMarkUserSuccess with the unmark response type, R.string.w08 and an "off" status.
     */
    public static final void onUnmarkUserSuccess(LiveActionConsumer consumer, Object unmarkResponse) {
        TraceLogger.begin("MarkUserManager@3cea.unmark$1");
        BaseResponse response = (BaseResponse) unmarkResponse;
        if(response != null) {
            UnmarkUserResp.Data data = (UnmarkUserResp.Data) response.data;
            if(data != null) {
                boolean isAnchorMarked = data.isAnchorMarked;
                ((User) consumer.first).isAnchorMarked = isAnchorMarked;
            }
        }

        ToastUtils.showToast(DisplayUtils3.getStringFormatted(R.string.w08, UserNameFormatter.format((User) consumer.first)));
        EventLogBuilder eventLogBuilder = LiveEventFactory.createEvent("livesdk_anchor_mark_viewer_toast");
        RoomSessionInfo roomSessionInfo = (RoomSessionInfo) consumer.second;
        EventLogger8 eventLogger8 = eventLogBuilder.eventLogger;
        if(eventLogger8 != null) {
            eventLogger8.putObject(roomSessionInfo);
        }

        eventLogBuilder.putValue("off", "status");
        eventLogBuilder.putValue("succeed", "type");
        eventLogBuilder.send();
        UserMarkHelper.markSubject.onNext(new kotlin.Pair<>(consumer.startTime, Boolean.FALSE));
        TraceLogger.end("MarkUserManager@3cea.unmark$1");
    }


    /**
     * The response only supplies the mute duration; the user is marked muted regardless. A missing
     * UserAttr is created and attached first so isMuted has an object to be set on.
     */
    public static final void onMuteUserSuccess(LiveActionConsumer consumer, Object muteResponse) {
        TraceLogger.begin("MuteManager@8a97.muteUser$1");
        BaseResponse baseResponse = (BaseResponse) muteResponse;
        User user = (User) consumer.first;
        UserAttr userAttr = user.getUserAttr();
        if(userAttr == null) {
            userAttr = new UserAttr();
            user.setUserAttr(userAttr);
        }

        userAttr.isMuted = true;
        // The listener is held weakly, so it may have been collected; then only the user state and
        // the report are updated.
        ErrorListener listener = (ErrorListener) ((WeakReference) consumer.second).get();
        if(listener != null) {
            long duration = 0L;
            // Duration stays 0 if the response, its SilenceResponse or its SilenceRes is null;
            // otherwise actualDuration is passed on.
            if(baseResponse != null) {
                SilenceResponse silenceResponse = (SilenceResponse) baseResponse.data;
                if(silenceResponse != null) {
                    SilenceRes silenceData = (SilenceRes) silenceResponse.data;
                    if(silenceData != null) {
                        duration = silenceData.actualDuration;
                    }
                }
            }

            listener.onMuteChanged(duration, true);
        }

        MuteManager.reportMute(consumer.startTime, ((User) consumer.first).getId(), ((User) consumer.first).getSecUid(), true);
        TraceLogger.end("MuteManager@8a97.muteUser$1");
    }

    /**
     * Here first holds the WeakReference and second the User, as the user-and-reference
     * constructor arranges for failure kinds. The error toast is shown even when the listener is
     * gone.
     */
    public static final void onMuteUserFailed(LiveActionConsumer consumer, Object error) {
        TraceLogger.begin("MuteManager@8a97.muteUser$2");
        Throwable throwable = (Throwable) error;
        ErrorToaster.showErrorRes(DisplayUtils3.getHostContext(), throwable, R.string.vw7);
        ErrorListener errorListener = (ErrorListener) ((WeakReference) consumer.first).get();
        if(errorListener != null) {
            // Only Exception subclasses reach the listener; an Error such as OutOfMemoryError is
            // passed as null.
            errorListener.onError((throwable instanceof Exception ? ((Exception) throwable) : null));
        }

        MuteManager.reportMuteFailure(true, throwable, consumer.startTime, ((User) consumer.second).getId(), ((User) consumer.second).getSecUid());
        TraceLogger.end("MuteManager@8a97.muteUser$2");
    }

    /**
     * The response is not read; the user is marked unmuted and any live listener gets a zero
     * duration with false.
     */
    public static final void onUnmuteUserSuccess(LiveActionConsumer consumer, Object unmuteResponse) {
        TraceLogger.begin("MuteManager@8a97.unmuteUser$1");
        User user = (User) consumer.first;
        UserAttr userAttr = user.getUserAttr();
        if(userAttr == null) {
            userAttr = new UserAttr();
            user.setUserAttr(userAttr);
        }

        userAttr.isMuted = false;
        ErrorListener listener = (ErrorListener) ((WeakReference) consumer.second).get();
        if(listener != null) {
            listener.onMuteChanged(0L, false);
        }

        MuteManager.reportMute(consumer.startTime, ((User) consumer.first).getId(), ((User) consumer.first).getSecUid(), false);
        TraceLogger.end("MuteManager@8a97.unmuteUser$1");
    }

    /**
     * Same as onMuteUserFailed except that the failure report carries false for the unmute action.
     */
    public static final void onUnmuteUserFailed(LiveActionConsumer consumer, Object error) {
        TraceLogger.begin("MuteManager@8a97.unmuteUser$2");
        Throwable throwable = (Throwable) error;
        ErrorToaster.showErrorRes(DisplayUtils3.getHostContext(), throwable, R.string.vw7);
        ErrorListener errorListener = (ErrorListener) ((WeakReference) consumer.first).get();
        if(errorListener != null) {
            errorListener.onError((throwable instanceof Exception ? ((Exception) throwable) : null));
        }

        MuteManager.reportMuteFailure(false, throwable, consumer.startTime, ((User) consumer.second).getId(), ((User) consumer.second).getSecUid());
        TraceLogger.end("MuteManager@8a97.unmuteUser$2");
    }

    /**
     * A response extra with createCode 1 counts as success and returns early after its own
     * TraceLogger.end. Any other code uses the server's reason, and a null reason or a null extra
     * falls back to "server_error"; the failure path logs livesdk_repost_failure, updates state
     * with false and calls onFailure.
     */
    public static final void onCreateRepost(LiveActionConsumer consumer, Object repostCreateResponse) {
        String str;
        TraceLogger.begin("LiveRepostServiceImpl@9d34.createRepost$1");
        WebcastRoomRepostCreateResponse.RepostCreateExtra repostCreateExtra = ((WebcastRoomRepostCreateResponse) repostCreateResponse).extra;
        if(repostCreateExtra != null) {
            if(repostCreateExtra.createCode == 1L) {
                EventBus10.getInstance().post(new TimestampFlag(consumer.startTime, true));
                Map eventParams = (Map) consumer.first;
                Object parsed;
                // Parse the current repost count, keeping a failure marker instead of throwing
                try {
                    String value = (String) eventParams.get("reposted_user_cnt");
                    if(value != null) {
                        parsed = CastIntegerProtector.parseInt(value);
                    }
                    else {
                        parsed = null;
                    }
                    Result2.constructor_impl(parsed);
                }
                catch(Throwable e) {
                    parsed = new ResultFailure(e);
                    Result2.constructor_impl(parsed);
                }

                // A parse failure or a missing key both lead to 0, so "12" gives 12 and an absent
                // reposted_user_cnt gives 0.
                Integer parsedCount = (Integer) (Result2.isFailure_impl(parsed) ? null : parsed);
                int repostCount = parsedCount != null ? parsedCount.intValue() : 0;
                // The caller's map is copied rather than changed; the count is written back as a
                // string and session trackParams are then merged over it, replacing any keys they
                // share.
                Map map = new LinkedHashMap(((Map) consumer.first));
                map.put("reposted_user_cnt", String.valueOf(repostCount));
                RoomSessionInfo sessionInfo = (RoomSessionInfo) DataChannelGlobal.instance.get(RoomSessionChannel.class);
                if(sessionInfo != null) {
                    Map<String, String> trackParams = sessionInfo.trackParams;
                    if(trackParams != null && !trackParams.isEmpty()) {
                        map.putAll(trackParams);
                    }
                }

                // After the event is sent, the current wall-clock time is saved under
                // last_repost_time and the repost state is updated with a zero count and success.
                EventTracker43.trackEventAll("livesdk_repost", map);
                ((Keva) RepostTracker.kevaLazy.getValue()).storeLong("last_repost_time", System.currentTimeMillis());
                RepostTracker.updateRepostState(0, true, true);
                ResultCallback13 resultCallback = (ResultCallback13) consumer.second;
                if(resultCallback != null) {
                    resultCallback.onSuccess();
                }

                TraceLogger.end("LiveRepostServiceImpl@9d34.createRepost$1");
                return;
            }
            else {
                str = repostCreateExtra.reason;
                if(str == null) {
                    str = "server_error";
                }
            }
        }
        else {
            str = "server_error";
        }

        // Failure keeps the caller's parameters and adds the reason under fail_reason in a fresh
        // copy.
        Map map1 = new LinkedHashMap(((Map) consumer.first));
        map1.put("fail_reason", str);
        EventTracker43.trackEventAll("livesdk_repost_failure", map1);
        RepostTracker.updateRepostState(0, true, false);
        ResultCallback13 resultCallback1 = (ResultCallback13) consumer.second;
        if(resultCallback1 != null) {
            resultCallback1.onFailure();
        }

        TraceLogger.end("LiveRepostServiceImpl@9d34.createRepost$1");
    }

    /**
     * The response is not inspected. Unlike creation, second holds the parameter map and first the
     * callback, as the default branch of the repost constructor assigns, and the parsed count
     * rather than 0 goes to updateRepostState with false for the remove action.
     */
    public static final void onRemoveRepost(LiveActionConsumer consumer, Object removeRepostResponse) {
        TraceLogger.begin("LiveRepostServiceImpl@9d34.removeRepost$1");
        EventBus10.getInstance().post(new TimestampFlag(consumer.startTime, false));
        Map eventParams = (Map) consumer.second;
        Object parsed;
        // Parse the current repost count, keeping a failure marker instead of throwing
        try {
            String value = (String) eventParams.get("reposted_user_cnt");
            if(value != null) {
                parsed = CastIntegerProtector.parseInt(value);
            }
            else {
                parsed = null;
            }
            Result2.constructor_impl(parsed);
        }
        catch(Throwable e) {
            parsed = new ResultFailure(e);
            Result2.constructor_impl(parsed);
        }

        Integer parsedCount = (Integer) (!Result2.isFailure_impl(parsed) ? parsed : null);
        int repostCount = parsedCount != null ? parsedCount.intValue() : 0;
        RepostTracker.updateRepostState(repostCount, false, true);
        ResultCallback13 resultCallback = (ResultCallback13) consumer.first;
        if(resultCallback != null) {
            resultCallback.onSuccess();
        }

        TraceLogger.end("LiveRepostServiceImpl@9d34.removeRepost$1");
    }

    /**
     * Forwards to updateFollow with true for follow, the startTime value and the followStatus the
     * pair reports; onUnfollowSuccess does the same with false.
     */
    public static final void onFollowSuccess(LiveActionConsumer consumer, Object followPair) {
        TraceLogger.begin("LiveProfileFollowProxy@7039.follow$1$1");
        FollowPair pair = (FollowPair) followPair;
        ((BulletinTextFormatter) consumer.first).updateFollow(((User) consumer.second), true, consumer.startTime, pair.followStatus);
        TraceLogger.end("LiveProfileFollowProxy@7039.follow$1$1");
    }

    public static final void onUnfollowSuccess(LiveActionConsumer consumer, Object followPair) {
        TraceLogger.begin("LiveProfileFollowProxy@7039.unfollow$1$1");
        FollowPair pair = (FollowPair) followPair;
        ((BulletinTextFormatter) consumer.first).updateFollow(((User) consumer.second), false, consumer.startTime, pair.followStatus);
        TraceLogger.end("LiveProfileFollowProxy@7039.unfollow$1$1");
    }

    /**
     * Both clocks are read once and passed with startTime to RoomStatsReporter. wrapper.data
     * carries a Pair of the raw item list and its FeedExtra; the cursor drawn from FeedExtra
     * drives hasMore, which is true exactly when the cursor is non-null. The callback receives the
     * cursor and transformed items before loadState moves to LOADED.
     */
    public static final void onLoadAfter(LiveActionConsumer consumer, Object result) {
        RxCacheDataSource dataSource = (RxCacheDataSource) consumer.first;
        long startTime = consumer.startTime;
        PageLoadCallback callback = (PageLoadCallback) consumer.second;
        ResultWrapper2 wrapper = (ResultWrapper2) result;
        TraceLogger.begin("RxCacheDataSource@388c.loadAfter$1L");
        long currentTimeMillis = System.currentTimeMillis();
        long uptimeMillis = SystemClock.uptimeMillis();
        if (wrapper != null) {
            // The request record uses the wrapper's id, host and method with the path fixed to
            // /webcast/feed/.
            RequestInfoBuilder builder = new RequestInfoBuilder();
            builder.requestId = wrapper.requestId;
            builder.host = wrapper.host;
            builder.path = "/webcast/feed/";
            builder.method = wrapper.method;
            RequestInfo requestInfo = builder.build();
            NetworkTiming timing = wrapper.timing;
            RoomStatsReporter.report(startTime, currentTimeMillis, uptimeMillis, requestInfo, wrapper.status, timing);
        }

        Pair pair = (Pair) wrapper.data;
        Long cursor = RxCacheDataSource.getCursor((FeedExtra) pair.second);
        dataSource.hasMore.postValue(cursor != null);
        callback.onResult(cursor, dataSource.transformItems((List) pair.first, (FeedExtra) pair.second));
        dataSource.loadState.postValue(LoadState.LOADED);
        // A page holding only a single item of type 1005 is flagged separately
        if (dataSource.itemsByKey.get(dataSource.currentKey).size() == 1) {
            // Only a FeedItem whose type is 1005 raises onlySpecialItem; nothing here sets it back
            // to false.
            Object item = ListProtector.get(dataSource.itemsByKey.get(dataSource.currentKey), 0);
            if (item instanceof FeedItem && ((FeedItem) item).type == 1005) {
                dataSource.onlySpecialItem.postValue(Boolean.TRUE);
            }
        }

        TraceLogger.end("RxCacheDataSource@388c.loadAfter$1L");
    }

    @Override
    public final void accept(Object object1) {
        // Each case hands this instance and the delivered value to one static handler; kinds
        // outside 0 to 12 match no case and nothing happens.
        switch (this.kind) {
            case 0: {
                LiveActionConsumer.onLoadMoreFailedV2(this, object1);
                break;
            }
            case 1: {
                LiveActionConsumer.onLoadMoreFailedV1(this, object1);
                break;
            }
            case 2: {
                LiveActionConsumer.onMarkUserSuccess(this, object1);
                break;
            }
            case 3: {
                LiveActionConsumer.onUnmarkUserSuccess(this, object1);
                break;
            }
            case 4: {
                LiveActionConsumer.onMuteUserSuccess(this, object1);
                break;
            }
            case 5: {
                LiveActionConsumer.onMuteUserFailed(this, object1);
                break;
            }
            case 6: {
                LiveActionConsumer.onUnmuteUserSuccess(this, object1);
                break;
            }
            case 7: {
                LiveActionConsumer.onUnmuteUserFailed(this, object1);
                break;
            }
            case 8: {
                LiveActionConsumer.onCreateRepost(this, object1);
                break;
            }
            case 9: {
                LiveActionConsumer.onRemoveRepost(this, object1);
                break;
            }
            case 10: {
                LiveActionConsumer.onFollowSuccess(this, object1);
                break;
            }
            case 11: {
                LiveActionConsumer.onUnfollowSuccess(this, object1);
                return;
            }
            case 12: {
                LiveActionConsumer.onLoadAfter(this, object1);
                return;
            }
        }
    }

    /**
     * Stores the slots as given; callers must pass them in the order the handler for kind reads
     * them.
     */
    public LiveActionConsumer(Object first, Object second, long startTime, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.startTime = startTime;
    }

    /**
     * Example: kind 4 stores the user in first and the reference in second for onMuteUserSuccess,
     * while kind 5 stores the reference first and the user second for onMuteUserFailed.
     */
    public LiveActionConsumer(long startTime, User user, WeakReference weakReference, int kind) {
        this.kind = kind;
        // Success handlers (4, 6) keep the user first, failure handlers keep the listener first
        switch(kind) {
            case 4:
            case 6: {
                this.first = user;
                this.second = weakReference;
                this.startTime = startTime;
                return;
            }
            default: {
                this.first = weakReference;
                this.startTime = startTime;
                this.second = user;
                return;
            }
        }
    }

    /**
     * 8 - kind is zero only for kind 8. Example: kind 9 puts the callback in first and the map in
     * second, matching onRemoveRepost.
     */
    public LiveActionConsumer(long startTime, ResultCallback13 resultCallback, Map map, int kind) {
        this.kind = kind;
        // Repost creation (kind 8) keeps the event params first, other kinds keep the callback first
        switch(8 - kind) {
            case 0: {
                this.startTime = startTime;
                this.first = map;
                this.second = resultCallback;
                return;
            }
            default: {
                this.startTime = startTime;
                this.first = resultCallback;
                this.second = map;
                return;
            }
        }
    }
}
