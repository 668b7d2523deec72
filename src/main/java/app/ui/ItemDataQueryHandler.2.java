/*
 * Answers a bridge call that returns chosen values of one mall item. handle reads tab_id, item_id
 * and key_list from the params, finds the item in the bridge's container, flushes its PlayStats
 * and, for each requested key, takes the value from a stats snapshot or else from the item's
 * attachments. Every path replies to the callback with status 1 or 0, then reports the same
 * outcome and the start time to JsbMonitorReporter.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * Bridge method handler that retrieves item data from the mall item with support for key list
 *
 */
public final class ItemDataQueryHandler implements BridgeMethodHandler {
    public final MixMallBridgeModule bridge;

    /**
     * Constructor with bridge module
     */
    public ItemDataQueryHandler(MixMallBridgeModule bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void handle(Map<String, Object> params, Map<String, Object> extensions, BridgeCallback callback) {
        final long startTime = System.currentTimeMillis();
        // A param of the wrong type counts as missing, so a numeric item_id ends in the
        // invalid-params branch.
        final String tabId = params.get("tab_id") instanceof String ? (String) params.get("tab_id") : null;
        final String itemId = params.get("item_id") instanceof String ? (String) params.get("item_id") : null;
        final List<?> keyList = params.get("key_list") instanceof List<?> ? (List<?>) params.get("key_list") : null;
        // Insertion-ordered, so returned keys follow key_list order; it stays empty on both
        // failure paths.
        final Map<Object, Object> result = new LinkedHashMap<>();

        if (itemId != null && itemId.length() != 0) {
            final ItemLookupResult target = ItemLookup.findItem(bridge.getContainer(), tabId, itemId);

            if (target == null) {
                final String err = "No item: " + itemId;
                callback.onResult(0, err, null);
                JsbMonitorReporter.reportJsbMonitor(JsonMapUtils.toJson(params), JsonMapUtils.toJson(result), err, 0, startTime, null);
                return;
            }

            final PlayStats state = target.item.itemState.playStats;
            // Flushed before any field is copied, so the snapshot holds the values after the
            // flush.
            state.flush();
            // A null tab or subtitle gives tab_name an empty string and tab_index 0.
            final Map<String, Object> data = MapUtilsKt.mapOfPairs(
                new Pair<>("show_duration", state.showDuration),
                new Pair<>("show_times", state.showTimes),
                new Pair<>("ad_show_duration", state.adShowDuration),
                new Pair<>("ad_show_times", state.adShowTimes),
                new Pair<>("index_in_list", state.indexInList),
                new Pair<>("is_first_screen_show", state.isFirstScreenShow),
                new Pair<>("play_times", state.playTimes),
                new Pair<>("rd_exposure_times", state.rdExposureTimes),
                new Pair<>("play_break_times", state.playBreakTimes),
                new Pair<>("play_over_times", state.playOverTimes),
                new Pair<>("play_duration", state.playDuration),
                new Pair<>("play_percent", state.playPercent),
                new Pair<>("play_status", state.playStatus),
                new Pair<>("tab_name", state.tab != null && state.tab.subtitle != null ? state.tab.subtitle : ""),
                new Pair<>("tab_index", state.tab != null ? state.tab.tabIndex : 0),
                new Pair<>("data_from_cache", state.dataFromCache),
                new Pair<>("feed_track_id", state.feedTrackId)
            );
            final Map<String, Object> dto = target.item.attachments;

            // Without a key_list the call still succeeds with an empty result.
            if (keyList != null) {
                for (final Object key : keyList) {
                    // Try to get from top-level map first
                    Object value = data.get(key);
                    // A key whose stat value is null or absent falls through to the attachments,
                    // and a key found in neither is left out; for example ["play_times", "sku"]
                    // takes play_times from the stats and sku from the attachments only if present
                    // there.
                    if (value != null) {
                        result.put(key, value);
                    }

                    // If top-level value is null, try nested dto map
                    if (result.get(key) == null) {
                        final Object nestedMap = dto.get(key);
                        if (nestedMap != null) {
                            result.put(key, nestedMap);
                        }
                    }
                }
            }

            // Only the success report passes the found item; the failure reports pass null.
            callback.onResult(1, "success", result);
            JsbMonitorReporter.reportJsbMonitor(JsonMapUtils.toJson(params), JsonMapUtils.toJson(result), "success", 1, startTime, target.item);
        } else {
            final String err = "Invalid params: item_id";

            callback.onResult(0, err, null);
            JsbMonitorReporter.reportJsbMonitor(JsonMapUtils.toJson(params), JsonMapUtils.toJson(result), err, 0, startTime, null);
        }
    }
}
