/*
 * Reads Lynx card cache entries from disk through one Keva repo. A schema list is stored under a
 * fixed prefix plus the card string, and raw data under a prefix plus a normalized key. Both
 * values are split by a0.LJJLI on their separators. Raw data is served only when isCacheEnabled
 * passes and the config's enableCacheData flag is set. removeKeys prunes keys from a nested map in
 * place.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;
import com.ss.android.ugc.aweme.search.lynx.core.config.LynxCardsCacheConfig;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.text.a0;

public final class LynxCardsCache {
    /**
     * Shared repo handle opened once for the class; every read below goes through
     * getStringJustDisk.
     */
    public static final Keva cacheRepo = KevaImpl.getRepo("search_lynx_cards_cache", 1);

    public static List getCachedSchemaList(String str) {
        ImmutableEmptyList emptyList = ImmutableEmptyList.INSTANCE;
        // Null input, or input for which a0.LJJJ returns true, yields the empty-list instance
        // rather than null.
        if (str == null || a0.LJJJ(str)) {
            return emptyList;
        }
        // A missing entry reads as "", which TextUtils.isEmpty routes to the empty-list result. A
        // split that throws ends the same way.
        String stringJustDisk = cacheRepo.getStringJustDisk(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("search_lynx_cards_schema").append(str)), "");
        if (!TextUtils.isEmpty(stringJustDisk)) {
            try {
                return a0.LJJLI(stringJustDisk, new String[]{"__"}, 0, 6);
            } catch (Exception e) {
            }
        }
        return emptyList;
    }

    public static List getCachedRawData(String str) {
        // Unlike getCachedSchemaList, this method returns null when caching is disabled or when
        // any exception is thrown.
        if (isCacheEnabled(str)) {
            if (((LynxCardsCacheConfig) CacheConfigHolder.config.getValue()).enableCacheData) {
                try {
                    Keva keva = cacheRepo;
                    StringBuilder builder = StringBuilderUtils.newBuilder().append("search_lynx_cards_rawdata_commondata");
                    return a0.LJJLI(keva.getStringJustDisk(StringBuilderUtils.build(builder.append(SearchPreLayoutManager.normalizeKey(str, false))), null), new String[]{"__search_lynx_jsonstring_separator__"}, 0, 6);
                } catch (Exception e) {
                }
            }
        }
        return null;
    }

    public static boolean isCacheEnabled(String str) {
        if (str != null && !a0.LJJJ(str)) {
            // The global enable flag is checked before the card name is normalized and looked up
            // in cacheCardWhiteList.
            if (!((LynxCardsCacheConfig) CacheConfigHolder.config.getValue()).enable) {
                return false;
            }
            String cardName = SearchLynxHelper.normalizeCardName(str);
            return ((LynxCardsCacheConfig) CacheConfigHolder.config.getValue()).cacheCardWhiteList.contains(cardName);
        }
        return false;
    }

    /** Removes the listed keys from the map, recursing into nested maps. */
    public static void removeKeys(List list, Map map) {
        // Nested map values are recursed into and never removed themselves, even when their key is
        // listed. Removal goes through the iterator, so the map is changed in place during the
        // walk. For example, list [a] with {a:{a:1}, b:2} leaves {a:{}, b:2}.
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry next = (Map.Entry) it.next();
            if (next.getValue() != null && MapTypeUtils.isMap(next.getValue())) {
                removeKeys(list, MapTypeUtils.asMap(next.getValue()));
            } else if (list.contains(next.getKey())) {
                it.remove();
            }
        }
    }

}
