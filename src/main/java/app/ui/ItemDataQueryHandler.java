/*
 * Bridge handler that reports where an item sits in its list. It looks the item up by tab_id and
 * item_id through ItemLookup2 and answers 1 with index_in_list. When get_item_data is the Integer
 * 1, it also returns item_data_list: the attachments of every item in the same list, in list
 * order.
 */
package app.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ItemDataQueryHandler implements BridgeHandler {
    public final MixMallBridgeModule bridgeHost;

    public ItemDataQueryHandler(MixMallBridgeModule mixMallBridgeModule) {
        this.bridgeHost = mixMallBridgeModule;
    }

    @Override
    public final void handle(Map map, Map map2, BridgeCallback5 bridgeCallback5) {
        Object obj;
        Object obj2;
        // A missing or non-string tab_id is passed to the lookup as null.
        Object obj3 = map.get("tab_id");
        String str = null;
        if (obj3 instanceof String) {
            obj = obj3;
        } else {
            obj = null;
        }
        Object obj4 = map.get("item_id");
        if (obj4 instanceof String) {
            str = (String) obj4;
        }
        Object obj5 = map.get("get_item_data");
        if (obj5 instanceof Integer) {
            obj2 = obj5;
        } else {
            obj2 = null;
        }
        Integer num = (Integer) obj2;
        // A missing or non-Integer get_item_data counts as 0, so only the index is returned.
        int intValue = num != null ? num.intValue() : 0;
        if (str != null && str.length() != 0) {
            ItemLookupResult findItem = ItemLookup2.findItem(this.bridgeHost.getController(), (String) obj, str);
            if (findItem == null) {
                // Not-found answers code 0 with a message that ends in the requested id, e.g. " no
                // item : 42".
                bridgeCallback5.respond(0, StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(" no item : ").append(str)), null);
                return;
            }
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("index_in_list", Integer.valueOf(findItem.index));
            if (intValue == 1) {
                List<LynxItemVo> list = findItem.items;
                ArrayList arrayList = new ArrayList(list.size());
                for (LynxItemVo lynxItemVo : list) {
                    arrayList.add(lynxItemVo.attachments);
                }
                linkedHashMap.put("item_data_list", arrayList);
            }
            bridgeCallback5.respond(1, "success", linkedHashMap);
            return;
        }
        bridgeCallback5.respond(0, "Invalid params: item_id", null);
    }
}
