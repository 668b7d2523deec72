/*
 * Recursively copies nested maps and lists used for long-press panel data, and reads one global
 * share setting. deepCopyList and deepCopyMap call each other. Each nested Map or List is replaced
 * by a fresh copy, and other values are shared by reference. deepCopyMap also rebuilds each
 * LongPressStructure found as a map value, copying its children list and dropping an empty one.
 * The input must be acyclic: a collection that contains itself recurses until the stack overflows.
 */
package app.ui;

import com.ss.android.ugc.aweme.longpress.LongPressStructure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LongPressMapUtils {

    /**
     * Returns true only when ShareGlobals.shareConfig is non-null and reports the share panel as
     * enabled.
     */
    public static boolean isDebugEnabled() {
        app.ui.ShareHost2 config = app.ui.ShareGlobals.shareConfig;
        if (config != null) {
            config.isDebug();
        }
        // The global is read again here, and only this second read decides the result.
        app.ui.ShareHost2 config2 = app.ui.ShareGlobals.shareConfig;
        return config2 != null && config2.isSharePanelEnabled();
    }
    /**
     * Returns a new ArrayList in the same order, with one output element for each input element.
     */
    public static List<Object> deepCopyList(List<? extends Object> collection) {
        ArrayList<Object> result = new ArrayList<>();
        for (Object key_tmp : collection) {
            if (key_tmp instanceof Map) {
                Object mapVal = key_tmp;
                Map map = null;
                Map map_tmp = null;
                if (mapVal instanceof Map) {
                    map_tmp = (Map) mapVal;
                    map = map_tmp;
                }
                Map copiedMap = null;
                if (map != null) {
                    Map m = map;
                    copiedMap = app.ui.LongPressMapUtils.deepCopyMap(m);
                }
                // The nested map becomes an independent LinkedHashMap copy, so changes to the
                // result never reach the source map.
                result.add(copiedMap);
            } else if (key_tmp instanceof List) {
                Object listVal = key_tmp;
                List list = null;
                List list_tmp = null;
                if (listVal instanceof List) {
                    list_tmp = (List) listVal;
                    list = list_tmp;
                }
                List copiedList = null;
                if (list != null) {
                    List l = list;
                    copiedList = app.ui.LongPressMapUtils.deepCopyList(l);
                }
                result.add(copiedList);
            } else {
                // Null elements, strings, numbers and LongPressStructure objects are added as the
                // same reference; unlike in deepCopyMap, a structure inside a list is not rebuilt.
                Object valueCopy = key_tmp;
                result.add(valueCopy);
            }
        }
        return result;
    }
    /**
     * Builds a new map entry by entry, choosing the copy rule by the runtime type of each value:
     * Map, then List, then LongPressStructure, then anything else.
     */
    public static Map<String, Object> deepCopyMap(Map<String, ? extends Object> map) {
        // LinkedHashMap keeps the iteration order of the source's entrySet, so the copied keys
        // come out in the same sequence.
        HashMap result = new LinkedHashMap();
        for (Map.Entry entry : map.entrySet()) {
            boolean isRawEntry = false;
            Map.Entry rawEntry = entry;
            isRawEntry = rawEntry.getValue() instanceof Map;
            if (isRawEntry) {
                Object key1 = rawEntry.getKey();
                Object innerVal1 = rawEntry.getValue();
                Map nestedMap = null;
                Map nestedMap_tmp = null;
                if (innerVal1 instanceof Map) {
                    nestedMap_tmp = (Map) innerVal1;
                    nestedMap = nestedMap_tmp;
                }
                Map copiedNested = null;
                if (nestedMap != null) {
                    Map nm = nestedMap;
                    copiedNested = app.ui.LongPressMapUtils.deepCopyMap(nm);
                }
                result.put(key1, copiedNested);
            } else if (rawEntry.getValue() instanceof List) {
                Object key2 = rawEntry.getKey();
                Object innerVal2 = rawEntry.getValue();
                List nestedList = null;
                List nestedList_tmp = null;
                if (innerVal2 instanceof List) {
                    nestedList_tmp = (List) innerVal2;
                    nestedList = nestedList_tmp;
                }
                List copiedListNested = null;
                if (nestedList != null) {
                    List nl = nestedList;
                    copiedListNested = app.ui.LongPressMapUtils.deepCopyList(nl);
                }
                result.put(key2, copiedListNested);
            } else if (rawEntry.getValue() instanceof LongPressStructure) {
                boolean rawEqual = false;
                Object rawVal = rawEntry.getValue();
                LongPressStructure structure = null;
                LongPressStructure structure_tmp = null;
                rawEqual = rawVal instanceof LongPressStructure;
                if (rawEqual) {
                    structure_tmp = (LongPressStructure) rawVal;
                    structure = structure_tmp;
                }
                Object keyVal = rawEntry.getKey();
                Object newValue = null;
                if (structure != null) {
                    LongPressStructure ls = structure;
                    List childrenCandidate = null;
                    Object listChildrenRaw = ls.children;
                    if (listChildrenRaw != null) {
                        List listChildrenList = (List) listChildrenRaw;
                        // The children are deep-copied through deepCopyList, so nested maps and
                        // lists inside them are fresh as well.
                        childrenCandidate = app.ui.LongPressMapUtils.deepCopyList(listChildrenList);
                    }
                    // Children are only kept when the copied list is non-empty
                    List finalChildren = null;
                    // Example: children [] gives a copied [], which fails the check, so the new
                    // structure gets null children instead of an empty list.
                    Object childrenCheck = childrenCandidate;
                    boolean isNotEmpty = app.ui.MapUtils7.isNotEmpty(childrenCheck);
                    if (isNotEmpty) {
                        List nonEmptyChildren = childrenCandidate;
                        finalChildren = nonEmptyChildren;
                    }
                    // containerKey is passed through as the same reference.
                    LongPressStructure newStructure = new LongPressStructure(ls.containerKey, finalChildren);
                    newValue = newStructure;
                }
                result.put(keyVal, newValue);
            } else {
                // Null values and all other types are stored as the same reference.
                Object directVal = rawEntry.getValue();
                result.put(rawEntry.getKey(), directVal);
            }
        }
        return result;
    }
}
