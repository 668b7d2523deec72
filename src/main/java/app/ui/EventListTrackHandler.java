/*
 * Bridge handler for a batch of tracking events. For each map in "event_list" it finds the item's
 * track state, converts the map to ECMixMallTrackEvent through JSON, and passes both to
 * ItemRepository.handleTrackEvent. The first failing event aborts the batch with -1001, after
 * earlier events were already handled; otherwise it answers 1, "success". A missing or non-list
 * event_list also answers success.
 */
package app.ui;

import com.google.gson.JsonElement;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.track.ECMixMallTrackEvent;

import java.util.List;
import java.util.Map;

public final class EventListTrackHandler implements BridgeHandler {
    public final ItemRepository itemRepository;

    public EventListTrackHandler(ItemRepository itemRepository) {
        this.itemRepository = itemRepository;
    }

    @Override
    public final void handle(Map map, Map map2, BridgeCallback5 bridgeCallback5) {
        Object obj = map.get("event_list");
        if (obj instanceof List) {
            List list = (List) obj;
            if (list != null) {
                ItemRepository itemRepository = this.itemRepository;
                for (Map event : (List<Map>) list) {
                    Object obj2 = event.get("item_id");
                    String itemId;
                    if (obj2 instanceof String) {
                        itemId = (String) obj2;
                    } else {
                        itemId = null;
                    }
                    Object obj3 = event.get("tab_id");
                    String tabId = obj3 instanceof String ? (String) obj3 : null;
                    ItemLookupResult findItem;
                    TrackState2 trackState2;
                    // The state stays null when item_id is empty, the item is not found, or the
                    // hit has no item; handleTrackEvent still runs with null.
                    if (StringUtils3.isNotEmpty(itemId) && (findItem = ItemLookup2.findItem(itemRepository.getController(), tabId, itemId)) != null && findItem.item != null) {
                        trackState2 = findItem.item.itemState;
                    } else {
                        trackState2 = null;
                    }
                    Object result;
                    try {
                        // Gson round trip: the raw map becomes a JsonElement, then is bound to
                        // ECMixMallTrackEvent, so bad field types fail here and land in the catch.
                        JsonElement jsonElement = JsonUtils.getInstance().toJsonElement(event);
                        result = itemRepository.handleTrackEvent((ECMixMallTrackEvent) JsonUtils.getInstance().fromJson(jsonElement, ECMixMallTrackEvent.class), trackState2);
                        Result2.constructor_impl(result);
                    } catch (Throwable th) {
                        result = new ResultFailure(th);
                        Result2.constructor_impl(result);
                    }
                    // Any exception from conversion or handling is wrapped as a failure result and
                    // ends the loop.
                    if (Result2.exceptionOrNull_impl(result) != null) {
                        bridgeCallback5.respond(-1001, "Invalid params: event_params", null);
                        return;
                    }
                }
            }
        }
        bridgeCallback5.respond(1, "success", null);
    }
}
