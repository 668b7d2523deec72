/*
 * Bridge handler that reports a tracking event for one item. It reads item_id, tab_id,
 * event_group, event_name_list, type and three optional param maps, finds the item through
 * ItemLookup2, and calls ItemRepository.trackEvent with the group, the item, the type and the maps
 * bundled in ECMMKCustomTrackParams. It answers 1, "success" after tracking, or 0 with a reason
 * when the id or group is empty or the item is not found.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class ItemEventHandler implements BridgeHandler {
    public final ItemRepository itemRepository;

    public ItemEventHandler(ItemRepository itemRepository) {
        this.itemRepository = itemRepository;
    }

    @Override
    public final void handle(Map map, Map map2, BridgeCallback5 bridgeCallback5) {
        String str;
        String str2;
        String str3;
        Map map3;
        Map map4;
        Map queryParams;
        List list;
        Object obj3;
        // Each field is read with a type check, and a wrong type counts as an absent value instead
        // of failing.
        Object obj8 = map.get("item_id");
        if (obj8 instanceof String) {
            str = (String) obj8;
        } else {
            str = null;
        }
        Object obj9 = map.get("tab_id");
        if (obj9 instanceof String) {
            str2 = (String) obj9;
        } else {
            str2 = null;
        }
        Object obj10 = map.get("event_group");
        if (obj10 instanceof String) {
            str3 = (String) obj10;
        } else {
            str3 = null;
        }
        Object obj11 = map.get("event_name_list");
        if (obj11 instanceof List) {
            list = (List) obj11;
        } else {
            list = null;
        }
        Object obj12 = map.get("type");
        if (obj12 instanceof Integer) {
            obj3 = obj12;
        } else {
            obj3 = null;
        }
        Integer num2 = (Integer) obj3;
        // type defaults to 0 when it is missing or not an Integer.
        int intValue = num2 != null ? num2.intValue() : 0;
        Object obj13 = map.get("applog_params");
        if (obj13 instanceof Map) {
            map3 = (Map) obj13;
        } else {
            map3 = null;
        }
        Object obj14 = map.get("ad_params");
        if (obj14 instanceof Map) {
            map4 = (Map) obj14;
        } else {
            map4 = null;
        }
        Object obj15 = map.get("ad_extra_params");
        if (obj15 instanceof Map) {
            queryParams = (Map) obj15;
        } else {
            queryParams = null;
        }
        // item_id is checked before event_group, so a request missing both reports only item_id.
        if (str == null || str.length() == 0) {
            bridgeCallback5.respond(0, "Invalid params: item_id", null);
        } else if (str3 == null || str3.length() == 0) {
            bridgeCallback5.respond(0, "Invalid params: event_group", null);
        } else {
            ItemLookupResult findItem = ItemLookup2.findItem(this.itemRepository.getController(), str2, str);
            if (findItem == null) {
                bridgeCallback5.respond(0, "can't find item", null);
                return;
            }
            LynxItemVo lynxItemVo = findItem.item;
            // event_name_list and each param map may be null and are passed on as they are.
            this.itemRepository.trackEvent(str3, lynxItemVo, intValue, new ECMMKCustomTrackParams(map3, map4, queryParams), list);
            bridgeCallback5.respond(1, "success", null);
        }
    }
}
