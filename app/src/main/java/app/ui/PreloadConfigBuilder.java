/*
 * Collects preload settings in public fields for PreloadConfig10 to copy. The defaults are
 * poolSize 1, themeId 0, timeout and marker off, and the other flags on; registerIds fills a
 * PreloadRegistry4 that it creates on first need.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.collections.ArraysKt;

public final class PreloadConfigBuilder {
    public int poolSize = 1;
    public PreloadRegistry4 registry;
    public int themeId;
    public boolean markerEnabled;
    public boolean enableMemoryCache = true;
    public boolean enableDiskCache = true;
    public boolean enableRecycle = true;
    public boolean enableTimeout;
    public boolean enableLogging = true;
    public boolean strictMode = true;


    /**
     * An empty array returns before any registry exists. Ids are boxed into a set, so duplicates
     * collapse, and the first call for a type wins: registerIds(1, {5,5,7}) stores {5,7}, and a
     * later registerIds(1, {9}) changes nothing.
     */
    public final void registerIds(int type, int[] ids) {
        if (ids.length == 0) {
            return;
        }

        if (registry == null) {
            registry = new PreloadRegistry4();
        }

        Integer[] idList = new Integer[ids.length];
        for (int i = 0; i < ids.length; i++) {
            idList[i] = ids[i];
        }
        PreloadRegistry4 localRegistry = registry;

        if (0 != idList.length) {
            Map<Integer, Set<Integer>> map = localRegistry.idsByType;
            Integer key = type;

            LinkedHashMap linkedHashMap = (LinkedHashMap) map;
            // 已登记的类型不会被覆盖
            if (linkedHashMap.get(key) == null) {
                linkedHashMap.put(key, ArraysKt.toSet(idList));
            }
        }
    }
}
