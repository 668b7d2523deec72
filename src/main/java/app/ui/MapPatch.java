/*
 * Holds three string-keyed maps and offers a merge of patch instructions between maps of the same
 * shape. mergeInto reads a "remove" list and an "update" map from the source and folds them into
 * the target, appending removals and overwriting updates while ignoring entries of the wrong type.
 */
package app.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class MapPatch implements MapPatchable {
    public final Map<String, Object> primary;
    public final Map<String, Object> secondary;
    public final Map<String, Object> tertiary;

    public MapPatch(Map<String, Object> primary, Map<String, Object> secondary, Map<String, Object> tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * map is the target and is changed in place; map2 is only read.
     */
    public static void mergeInto(Map<String, Object> map, Map<String, Object> map2) {
        Object obj = map2.get("remove");
        if (obj instanceof List) {
            List list = (List) obj;
            if (list != null) {
                ArrayList arrayList = new ArrayList();
                for (Object next : list) {
                    // Non-string entries are dropped, so a list holding only numbers counts as
                    // empty and changes nothing.
                    if ((next instanceof String)) {
                        arrayList.add(next);
                    }
                }
                if (!arrayList.isEmpty()) {
                    obj = map.get("remove");
                    // An existing mutable list is extended, keeping earlier removals and any
                    // duplicates; otherwise a new list replaces whatever was stored under
                    // "remove".
                    if (MapUtils7.isMutableList(obj)) {
                        MapUtils7.asMutableList(obj).addAll(arrayList);
                    } else {
                        map.put("remove", new ArrayList(arrayList));
                    }
                }
            }
        }
        obj = map2.get("update");
        if (obj instanceof Map) {
            Map map3 = (Map) obj;
            if (map3 != null) {
                ArrayList arrayList2 = new ArrayList();
                for (Map.Entry entry : (Set<Map.Entry>) map3.entrySet()) {
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    // Both key and value must be strings; an entry such as "a" -> 5 is skipped.
                    if ((key instanceof String) && (value instanceof String)) {
                        arrayList2.add(new Pair(key, value));
                    }
                }
                Map updateMap = MapUtilsKt.toMap((List) arrayList2);
                if (!updateMap.isEmpty()) {
                    obj = map.get("update");
                    if (!MapUtils7.isMutableMap(obj)) {
                        map.put("update", new LinkedHashMap(updateMap));
                    } else {
                        // The patch wins on clashes: target {a="x"} merged with update {a="y",
                        // b="z"} becomes {a="y", b="z"}.
                        MapUtils7.asMutableMap(obj).putAll(updateMap);
                    }
                }
            }
        }
    }
}
