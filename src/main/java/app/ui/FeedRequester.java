/*
 * Issues feed requests and reports banner request errors. fetchFeed builds a stream that maps the
 * response, copies log_pb onto items, runs the request on the IO scheduler and hands results and
 * errors to the callback on the main scheduler. The returned handle lets the caller dispose the
 * request. logRequestError sends one error event whose fields come partly from an optional params
 * map.
 */
package app.ui;

import Y.ActionConsumer4;
import Y.FeedResponseMapper;
import Y.ResultConsumer;

import com.bytedance.android.feed.api.FeedApi;
import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.live.network.response.BaseListResponse;
import com.bytedance.android.livesdk.model.FeedItem;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

import java.util.Map;

public final class FeedRequester {
    public static final int DEFAULT_TYPE = 0;

    public static Disposable8 fetchFeed(String url, String requestSource, FeedCallback callback, Map map) {
        // Request start time, handed to the result consumer together with the callback.
        long currentTimeMillis = System.currentTimeMillis();
        ServiceLocator12.getInstance().getClass();
        FeedApi feedApi = (FeedApi) ServiceLocator12.getService(FeedApi.class);
        Observable4<BaseListResponse<FeedItem, FeedExtra>> feed = feedApi.feed(url, 0, requestSource, 0, -1, -1, map);
        // Whether to record is checked before subscribing, and the flush after subscribing runs
        // only when it was on.
        boolean record = MethodIDManager.shouldRecord(137970);
        SubscriptionHandle subscribe = feed
                .map(new FeedResponseMapper(requestSource, 0))
                .doOnNext(FeedFetchConsumer.INSTANCE)
                .subscribeOn(IoScheduler2.get())
                .observeOn(MainScheduler.get())
                .subscribe(new ResultConsumer(currentTimeMillis, callback, 13), new ActionConsumer4(callback, 325));
        if (record) {
            MethodIDManager.flush();
        }
        // The subscription handle is cast to Disposable8 for the caller.
        return (Disposable8) subscribe;
    }

    public static void logRequestError(Integer errorCode, String enterFrom, String logId, String errorMsg, Map map) {
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_game_live_bottom_banner_request_error");
        event.putValue(enterFrom, "enter_from");
        Object gameName = null;
        // A null map sends null for every field read from it.
        event.putValue(map != null ? map.get("draw_video_id") : null, "group_id");
        event.putValue(map != null ? map.get("draw_author_id") : null, "author_id");
        // A null error code is sent as null rather than the text "null".
        event.putValue(errorCode != null ? errorCode.toString() : null, "error_code");
        event.putValue(map != null ? map.get("related_live_tag") : null, "game_related_tag");
        if (map != null) {
            gameName = map.get("tag_name");
        }
        event.putValue(gameName, "game_name");
        event.putValue(logId, "log_id");
        event.putValue(errorMsg, "error_msg");
        event.send();
    }
}
