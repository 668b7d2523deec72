/*
 * Sends analytics events for mall page requests through an EventCenter4. These are an API success
 * event carrying the response turned into a map, and refresh state changes: 0 at refresh start and
 * 1, 2 or 3 for its outcome. Each method logs through PerfLogger and returns when the event center
 * is null. The two response-side methods send only for the triggers first_fetch, error_retry and
 * fetch.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.google.gson.k;
import com.google.gson.n;
import com.ss.android.ugc.aweme.ecommerce.api.model.Response;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

/**
 * 混排页网络请求相关埋点上报模块
 */
public final class MixMallEventReporter {

    /**
     * 上报混排页接口成功事件（首次加载、错误重试、拉取）
     */
    public static void reportFetchSuccess(EventCenter4 eventCenter, BaseLoadEvent event) {
        if (eventCenter == null) {
            PerfLogger.logNullReporter();
            return;
        }
        Response response;
        // Only these two event types carry a response, and any other event sends nothing.
        if (event instanceof ResponseFlagEvent) {
            response = ((ResponseFlagEvent) event).response;
        } else if (event instanceof PartialResponseEvent) {
            response = ((PartialResponseEvent) event).response;
        } else {
            return;
        }
        String trigger = event.loadParams.trigger;
        String from;
        // The switch needs a non-null trigger; an unknown trigger returns without sending, and a
        // known one is sent as the same from string.
        switch (trigger) {
            case "first_fetch":
                from = "first_fetch";
                break;
            case "error_retry":
                from = "error_retry";
                break;
            case "fetch":
                from = "fetch";
                break;
            default:
                return;
        }
        Map<String, Object> dataMap = new LinkedHashMap<>();
        if (response != null) {
            Object data = response.data;
            if (data != null) {
                Gson gson = MixMallGlobals.gsonHolder.getValue();
                Object converted;
                // Data already of gson type n is read as a tree directly, other data is first
                // serialized to a tree, and both are then read as a Map.
                if (data instanceof n) {
                    converted = GsonProtectorUtils.fromJson(gson, (k) data, Map.class);
                } else {
                    converted = GsonProtectorUtils.fromJson(gson, GsonProtectorUtils.toJsonTree(gson, data), Map.class);
                }
                dataMap.put("data", converted);
            }
            String responseMessage = response.message;
            if (responseMessage != null) {
                dataMap.put("message", responseMessage);
            }
            // Example: message "ok", code 0 and chunk index 2 give {message=ok, code=0,
            // chunk_index=2} in insertion order, with data first when present. A null response
            // leaves the map empty.
            dataMap.put("code", response.code);
            Integer chunkIndex = response.chunkIndex;
            if (chunkIndex != null) {
                dataMap.put("chunk_index", chunkIndex.intValue());
            }
        }
        String tabId = event.loadParams.tabId;
        // A missing tab id is sent as an empty string.
        if (tabId == null) {
            tabId = "";
        }
        eventCenter.send("ec_mix_mall_homepage_api_success", MapUtils.mutableMapOf(
            new Pair<>("from", from),
            new Pair<>("data", dataMap),
            new Pair<>("tab_id", tabId),
            new Pair<>("reason", event.loadParams.reason)
        ), null, true);
    }

    /**
     * 上报刷新开始状态
     */
    public static void reportRefreshStart(EventCenter4 eventCenter, LoadRequest2 request) {
        if (eventCenter == null) {
            PerfLogger.logNullReporter();
            return;
        }
        // Only RefreshTrigger requests report the start state 0.
        if (!(request instanceof RefreshTrigger)) {
            return;
        }
        eventCenter.send("ec_mix_mall_refresh_state_change", MapUtils.mutableMapOf(
            new Pair<>("state", 0),
            new Pair<>("reason", request.loadParams.reason)
        ), null, false);
    }

    /**
     * 上报刷新结果状态
     */
    public static void reportRefreshOutcome(EventCenter4 eventCenter,
                                            BaseLoadEvent event,
                                            boolean isRefreshBootError,
                                            boolean isPartialSuccess) {
        if (eventCenter == null) {
            PerfLogger.logNullReporter();
            return;
        }
        Boolean isSuccess;
        // The three accepted event types are all handled the same way, and other events return
        // early.
        if (event instanceof ResponseFlagEvent) {
            isSuccess = true;
        } else if (event instanceof PartialResponseEvent) {
            isSuccess = true;
        } else {
            if (!(event instanceof MessageEvent2)) {
                return;
            }
            isSuccess = true;
        }
        if (isSuccess != null) {
            isSuccess.booleanValue();
            String trigger = event.loadParams.trigger;
            switch (trigger) {
                case "first_fetch":
                case "error_retry":
                case "fetch":
                    // A boot error wins over partial success: both true gives 1, only partial
                    // gives 3, and neither gives 2.
                    int state = isRefreshBootError ? 1 : isPartialSuccess ? 3 : 2;
                    eventCenter.send("ec_mix_mall_refresh_state_change", MapUtils.mutableMapOf(
                        new Pair<>("state", state),
                        new Pair<>("reason", event.loadParams.reason)
                    ), null, false);
                    return;
                default:
                    return;
            }
        }
    }
}
