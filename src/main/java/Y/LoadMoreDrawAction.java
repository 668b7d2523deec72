/*
 * Maps load-more responses for the live draw feed into list results and runs a retry policy for
 * failed loads, with apply choosing the step by the mode set at construction. Modes 0 to 3 take a
 * list response and record it on the feed source. They clear a pending flag once data arrives.
 * They then wrap a copy of the data with the response's extra, its LIZIZ, LIZJ and LIZLLL values,
 * a "draw" tag and the request id. Mode 5 routes each item of an error stream through a new mode 4
 * instance, which either schedules a delayed retry or passes the error on. Modes 4 and 5 share the
 * provider's load counter and a mutable parameter map.
 */
package Y;

import X.DrawRoomListProvider;
import X.ErrorInfoUtils;
import X.FeedRequestParams2;
import X.GuessingFeedSource;
import X.Observable4;
import X.ResultMapper4;
import X.ResultWrapper2;
import X.SubFeedSource;

import android.util.Pair;

import com.bytedance.android.live.network.response.BaseListResponse;
import com.bytedance.android.livesdk.setting.LoadMoreRetrySetting;
import com.bytedance.ttnet.TTNetInit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class LoadMoreDrawAction implements ResultMapper4 {
    /**
     * 0 and 1 serve a guessing feed source, 2 and 3 serve a sub feed source, 4 decides one retry
     * and 5 wires in the retry; any other value makes apply return null.
     */
    public final int switchingField;
    public Object first;
    public Object second;

    public LoadMoreDrawAction(Object object, Object object2, int n) {
        this.switchingField = n;
        this.first = object;
        this.second = object2;
    }

    public static final Object mapGuessingTopResponse(LoadMoreDrawAction loadMoreDrawAction, Object object) {
        BaseListResponse response = (BaseListResponse) object;
        ((GuessingFeedSource) loadMoreDrawAction.first).recordEmptyResponse(response);
        List data = response.data;
        // The pending flag is cleared only when data is non-empty, so an empty page leaves it set.
        if (data != null && !data.isEmpty()) {
            GuessingFeedSource source = (GuessingFeedSource) loadMoreDrawAction.first;
            if (source.hasPendingTop) {
                source.hasPendingTop = false;
            }
        }
        // A fresh list is returned even when data is null, so the result always holds a list
        // rather than null.
        ArrayList list = new ArrayList<>();
        List responseData = response.data;
        if (responseData != null) {
            list.addAll(responseData);
        }
        return new ResultWrapper2<>(Pair.create(list, response.extra), response.LIZIZ, response.LIZJ, response.LIZLLL, "draw",
                ((FeedRequestParams2) loadMoreDrawAction.second).requestId);
    }

    public static final Object mapGuessingBottomResponse(LoadMoreDrawAction loadMoreDrawAction, Object object) {
        BaseListResponse response = (BaseListResponse) object;
        ((GuessingFeedSource) loadMoreDrawAction.first).recordEmptyResponse(response);
        List data = response.data;
        if (data != null && !data.isEmpty()) {
            GuessingFeedSource source = (GuessingFeedSource) loadMoreDrawAction.first;
            // This variant clears hasPendingBottom instead of hasPendingTop.
            if (source.hasPendingBottom) {
                source.hasPendingBottom = false;
            }
        }
        ArrayList list = new ArrayList<>();
        List responseData = response.data;
        if (responseData != null) {
            list.addAll(responseData);
        }
        return new ResultWrapper2<>(Pair.create(list, response.extra), response.LIZIZ, response.LIZJ, response.LIZLLL, "draw",
                ((FeedRequestParams2) loadMoreDrawAction.second).requestId);
    }

    public static final Object mapSubFeedFirstResponse(LoadMoreDrawAction loadMoreDrawAction, Object object) {
        BaseListResponse response = (BaseListResponse) object;
        ((SubFeedSource) loadMoreDrawAction.first).recordEmptyResponse(response);
        List data = response.data;
        if (data != null && !data.isEmpty()) {
            SubFeedSource source = (SubFeedSource) loadMoreDrawAction.first;
            if (source.hasPendingTop) {
                source.hasPendingTop = false;
            }
        }
        ArrayList list = new ArrayList<>();
        List responseData = response.data;
        if (responseData != null) {
            list.addAll(responseData);
        }
        return new ResultWrapper2<>(Pair.create(list, response.extra), response.LIZIZ, response.LIZJ, response.LIZLLL, "draw",
                ((FeedRequestParams2) loadMoreDrawAction.second).requestId);
    }

    public static final Object mapSubFeedSecondResponse(LoadMoreDrawAction loadMoreDrawAction, Object object) {
        BaseListResponse response = (BaseListResponse) object;
        ((SubFeedSource) loadMoreDrawAction.first).recordEmptyResponse(response);
        List data = response.data;
        if (data != null && !data.isEmpty()) {
            SubFeedSource source = (SubFeedSource) loadMoreDrawAction.first;
            // Like mapSubFeedFirstResponse, this method clears hasPendingTop.
            if (source.hasPendingTop) {
                source.hasPendingTop = false;
            }
        }
        ArrayList list = new ArrayList<>();
        List responseData = response.data;
        if (responseData != null) {
            list.addAll(responseData);
        }
        return new ResultWrapper2<>(Pair.create(list, response.extra), response.LIZIZ, response.LIZJ, response.LIZLLL, "draw",
                ((FeedRequestParams2) loadMoreDrawAction.second).requestId);
    }

    public static final Object retryOnTimeout(LoadMoreDrawAction loadMoreDrawAction, Object object) {
        Throwable error = (Throwable) object;
        // timeouts and network error -199 are retried with a growing delay
        if (error instanceof TimeoutException || ErrorInfoUtils.errorCodeOf(error) == -199) {
            // The counter rises on every qualifying error, including the one that goes past the
            // limit, and nothing here resets it.
            int attempt = ((DrawRoomListProvider) loadMoreDrawAction.first).loadCounter.incrementAndGet();
            LoadMoreRetrySetting loadMoreRetrySetting = LoadMoreRetrySetting.INSTANCE;
            // A retry needs both conditions: the attempt is within retryCount and the current
            // connection type is at least minNetworkQuality.
            if (attempt <= loadMoreRetrySetting.retryCount()
                    && TTNetInit.getEffectiveConnectionType() >= loadMoreRetrySetting.minNetworkQuality()) {
                ((HashMap) loadMoreDrawAction.second).put("retry_count",
                        String.valueOf(((DrawRoomListProvider) loadMoreDrawAction.first).loadCounter.get()));
                ((HashMap) loadMoreDrawAction.second).put("network_quality", String.valueOf(TTNetInit.getEffectiveConnectionType()));
                // The delay grows linearly with the counter; for example, with a retryInterval of
                // 500, the third attempt waits 3 × 500 = 1500 ms.
                return Observable4.timer(((DrawRoomListProvider) loadMoreDrawAction.first).loadCounter.get()
                        * loadMoreRetrySetting.retryInterval(), TimeUnit.MILLISECONDS);
            }
        }
        // Other errors, and retries past the limit or on a weak connection, are re-emitted as an
        // error observable.
        return Observable4.error(error);
    }

    public static final Object applyRetry(LoadMoreDrawAction loadMoreDrawAction, Object object) {
        // Each incoming item is flat-mapped through a new mode 4 instance that shares this
        // provider and map, so the attempt count carries over from one error to the next.
        return ((Observable4) object).flatMap(new LoadMoreDrawAction((DrawRoomListProvider) loadMoreDrawAction.first,
                (HashMap) loadMoreDrawAction.second, 4), false);
    }

    @Override
    public final Object apply(Object object) {
        switch (this.switchingField) {
            default: {
                return null;
            }
            case 5: {
                return LoadMoreDrawAction.applyRetry(this, object);
            }
            case 4: {
                return LoadMoreDrawAction.retryOnTimeout(this, object);
            }
            case 3: {
                return LoadMoreDrawAction.mapSubFeedSecondResponse(this, object);
            }
            case 2: {
                return LoadMoreDrawAction.mapSubFeedFirstResponse(this, object);
            }
            case 1: {
                return LoadMoreDrawAction.mapGuessingBottomResponse(this, object);
            }
            // Mode 0 leaves the switch and reaches mapGuessingTopResponse.
            case 0: 
        }
        return LoadMoreDrawAction.mapGuessingTopResponse(this, object);
    }
}
