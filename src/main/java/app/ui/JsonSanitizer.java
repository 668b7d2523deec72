/*
 * Cleans a nested tree of maps and lists. sanitizeRootMap copies the root through normalizeKeys,
 * then sanitizeMap and sanitizeList recurse into each other, swapping each nested map for a
 * key-normalized copy and each nested list for a copy without nulls. Non-finite numbers are
 * recorded into one shared errorParams map under a path string and, when removeInvalid is set,
 * deleted. Since nested containers are replaced by copies, the caller's tree is left unchanged.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

public final class JsonSanitizer {
    public static final int ZERO_INDEX = 0;

    /**
     * list must be an ArrayList, since it is cast. Containers are replaced in place by index, but
     * removals wait until after the loop, because removing during the for-each would throw
     * ConcurrentModificationException.
     */
    public static void sanitizeList(String path, List list, Map errorParams, boolean removeInvalid) {
        ArrayList toRemove = new ArrayList();
        ArrayList items = (ArrayList) list;
        int index = ZERO_INDEX;
        for (Object item : items) {
            int currentIndex = index;
            index++;
            // Guards against the int counter wrapping negative on an oversized list.
            if (currentIndex < ZERO_INDEX) {
                ListUtils16.throwIndexOverflow();
            }
            if (item instanceof Number) {
                // Infinite and NaN values are recorded and optionally dropped.
                if (!(Math.abs(((Number) item).doubleValue()) <= Double.MAX_VALUE)) {
                    // removeInvalid decides only whether the value is removed; the value is
                    // recorded in errorParams either way.
                    if (removeInvalid) {
                        toRemove.add(item);
                    }
                    // The key is path, then "->&", then the index; for example, path "root" and
                    // index 2 give "root->&2".
                    errorParams.put(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append(path)
                            .append("->&")
                            .append(currentIndex)), item);
                }
            } else if (item instanceof Map) {
                LinkedHashMap normalized = normalizeKeys((Map) item);
                sanitizeMap(path, normalized, errorParams, removeInvalid);
                ListProtector.set(list, currentIndex, normalized);
            } else if (item instanceof List) {
                List nested = (List) item;
                // Nulls are dropped first, so the nested list is sanitized and stored as a fresh
                // copy.
                ArrayList filtered = new ArrayList();
                for (Object element : nested) {
                    if (element != null) {
                        filtered.add(element);
                    }
                }
                // A nested list's path adds "->", its index and "&List", as in "root->1&List".
                sanitizeList(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append(path)
                        .append("->")
                        .append(currentIndex)
                        .append("&List")), filtered, errorParams, removeInvalid);
                ListProtector.set(list, currentIndex, filtered);
            }
        }
        // toClear is typed Object, so remove(Object) runs and removes the first equal element
        // rather than an index.
        for (Object toClear : toRemove) {
            items.remove(toClear);
        }
    }

    /**
     * map must be a LinkedHashMap with String keys, or a cast fails. A put on an existing key does
     * not change the map's structure, so values can be replaced during the keySet loop, while
     * deletions are queued in toRemove.
     */
    public static void sanitizeMap(String path, Map map, Map errorParams, boolean removeInvalid) {
        ArrayList toRemove = new ArrayList();
        for (String key : (Set<String>) ((LinkedHashMap) map).keySet()) {
            Object value = ((LinkedHashMap) map).get(key);
            if (value instanceof Number) {
                // Infinite and NaN values are recorded and optionally dropped.
                if (!(Math.abs(((Number) value).doubleValue()) <= Double.MAX_VALUE)) {
                    if (removeInvalid) {
                        toRemove.add(key);
                    }
                    errorParams.put(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append(path)
                            .append("->")
                            .append(key)), value);
                }
            } else if (value instanceof Map) {
                LinkedHashMap normalized = normalizeKeys((Map) value);
                sanitizeMap(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append(path)
                        .append("->")
                        .append(key)), normalized, errorParams, removeInvalid);
                map.put(key, normalized);
            } else if (value instanceof List) {
                List nested = (List) value;
                ArrayList filtered = new ArrayList();
                for (Object element : nested) {
                    if (element != null) {
                        filtered.add(element);
                    }
                }
                // Nested lists get "&List" after the key, so a bad first number inside "tags"
                // under path "root" is keyed "root->tags&List->&0".
                sanitizeList(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append(path)
                        .append("->")
                        .append(key)
                        .append("&List")), filtered, errorParams, removeInvalid);
                map.put(key, filtered);
            }
        }
        for (Object key : toRemove) {
            map.remove(key);
        }
    }

    /**
     * Returns null for a null map, or on any failure other than cancellation. typeArg appears only
     * in the report text, and path prefixes every errorParams key.
     */
    public static LinkedHashMap sanitizeRootMap(Map map, Integer typeArg, boolean removeInvalid, String path) {
        LinkedHashMap errorParams = new LinkedHashMap();
        if (map == null) {
            return null;
        }
        Object result;
        try {
            LinkedHashMap normalized = normalizeKeys(map);
            result = normalized;
            sanitizeMap(path, normalized, errorParams, removeInvalid);
            // At most one report is sent per call, listing every recorded path and value, and only
            // when something was recorded.
            if (!errorParams.isEmpty()) {
                ErrorReporter22.reportMessage("photo search root_enter_from_type: " + typeArg + " \nerrorParams: " + errorParams);
            }
            Result2.constructor_impl(result);
        } catch (CancellationException e) {
            throw e;
        } catch (Throwable t) {
            // A throw anywhere in normalizing or sanitizing, such as a failed cast, is reported
            // and makes the method return null.
            ErrorReporter22.reportError(t);
            result = new ResultFailure(t);
            Result2.constructor_impl(result);
        }
        return (LinkedHashMap) (!Result2.isFailure_impl(result) ? result : null);
    }

    /**
     * Copies map in its iteration order, skipping entries whose key or value is null and passing
     * each key through UriParamUtil.normalizeKey. If two keys normalize alike, the later value
     * wins but keeps the first key's position.
     */
    public static LinkedHashMap normalizeKeys(Map map) {
        LinkedHashMap normalized = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) map).entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            if (key == null || value == null) {
                continue;
            }
            normalized.put(UriParamUtil.normalizeKey(key), value);
        }
        return normalized;
    }
}
