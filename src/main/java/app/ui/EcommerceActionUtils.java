/*
 * Turns loosely typed action data, such as maps parsed from JSON, into lists of
 * EcommerceActionDto. normalizeActionMap keeps each entry whose value is a list, normalizing that
 * list with normalizeActionList, and drops the rest while keeping insertion order.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.action.EcommerceActionDto;
import com.ss.android.ugc.aweme.ecommerce.action.EcommerceActionNextDto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EcommerceActionUtils {
    public static Map normalizeActionMap(Map map) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object value = entry.getValue();
            List list = null;
            // Entries with non-list values are dropped; for example, {"a": [...], "b": "x"} keeps
            // only "a".
            if ((value instanceof List ? (List) value : null) != null) {
                Object key = entry.getKey();
                Object value2 = entry.getValue();
                if (value2 instanceof List) {
                    list = (List) value2;
                }
                linkedHashMap.put(key, normalizeActionList(list));
            }
        }
        return linkedHashMap;
    }

    /**
     * Returns a new list in the original element order, with each kept element as an
     * EcommerceActionDto.
     */
    public static List normalizeActionList(List list) {
        // Keep only raw maps and already built action DTOs.
        ArrayList filter = new ArrayList();
        for (Object obj : list) {
            if ((obj instanceof Map) || (obj instanceof EcommerceActionDto)) {
                filter.add(obj);
            }
        }
        ArrayList arrayList = new ArrayList(CollectionUtils2.sizeOrDefault(filter, 10));
        Iterator it = filter.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Raw maps are read field by field, and any value that is not a String becomes null;
            // for example, {"name": "pay", "enable": 1} gives name "pay" and enable null.
            if (next instanceof Map) {
                Map map = (Map) next;
                Object obj = map.get("next");
                String str4 = null;
                if (!(obj instanceof Map)) {
                    obj = null;
                }
                Map map3 = (Map) obj;
                // A map under "next" becomes an EcommerceActionNextDto holding its untyped success
                // and fail values; anything else leaves next null.
                EcommerceActionNextDto ecommerceActionNextDto = map3 != null ? new EcommerceActionNextDto(map3.get("success"), map3.get("fail")) : null;
                Object obj2 = map.get("name");
                String str = obj2 instanceof String ? (String) obj2 : null;
                Object obj3 = map.get("enable");
                String str2 = obj3 instanceof String ? (String) obj3 : null;
                Object obj4 = map.get("params");
                String str3 = obj4 instanceof String ? (String) obj4 : null;
                Object obj5 = map.get("return_key");
                if (obj5 instanceof String) {
                    str4 = (String) obj5;
                }
                next = new EcommerceActionDto(str, str2, str3, str4, ecommerceActionNextDto);
            } else if ((next instanceof EcommerceActionDto) && next != null) {
                // Already built DTOs pass through as the same object.
                next = next;
            } else {
                next = new EcommerceActionDto(null, null, null, null, null);
            }
            arrayList.add(next);
        }
        return arrayList;
    }
}
