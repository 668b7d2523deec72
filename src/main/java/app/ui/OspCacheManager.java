/*
 * Static store of BillInfoCache entries keyed by strings and split by bizType: 1 selects
 * typeOneCache, while null or any other value selects defaultCache. defaultCache is open when
 * enabled or previewEnabled, both fixed at class load, is set; typeOneCache is open when
 * PreloadSettings.isJsbPreloadEnabled(), queried on every call, or previewEnabled holds. put, get,
 * clear and remove do nothing or return null for a closed cache, and all but clear do the same for
 * an empty key; hasUsableData layers isValid's freshness check over get and the entry's isUsable.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.core.ab.ECOspCartPreview;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class OspCacheManager {
    /**
     * Fixed when the class initializes, so later settings changes do not reach this class.
     */
    public static final boolean enabled = OspPreloadSettings.isEnabled();
    public static final StringCacheDefault defaultCache = new StringCacheDefault();
    public static final StringCacheDefault typeOneCache = new StringCacheDefault();
    public static final boolean previewEnabled = ECOspCartPreview.isPreview();
    public static final ConcurrentHashMap<String, Integer> counts = new ConcurrentHashMap<>();
    public static final List<String> keys = new ArrayList<>();

    /**
     * Example: bizType 1 with jsb preload and preview both off stores nothing, while bizType null
     * with enabled on stores in defaultCache.
     */
    public static final void put(String keyStr, BillInfoCache data, Integer bizType) {
        if (keyStr != null && keyStr.length() != 0) {
            if (bizType == null || bizType.intValue() != 1) {
                if (enabled || previewEnabled) {
                    defaultCache.put(keyStr, data);
                    return;
                }
                return;
            }
            if (PreloadSettings.isJsbPreloadEnabled() || previewEnabled) {
                typeOneCache.put(keyStr, data);
            }
        }
    }

    /**
     * Routes exactly like put, so an entry is read back only under the same bizType routing it was
     * stored with.
     */
    public static final BillInfoCache get(Integer bizType, String keyStr) {
        if (keyStr == null || keyStr.length() == 0) {
            return null;
        }
        if (bizType == null || bizType.intValue() != 1) {
            if (enabled || previewEnabled) {
                return defaultCache.get(keyStr);
            }
            return null;
        }
        if (PreloadSettings.isJsbPreloadEnabled() || previewEnabled) {
            return typeOneCache.get(keyStr);
        }
        return null;
    }

    /**
     * Empties the whole selected cache and leaves the other one untouched.
     */
    public static final void clear(Integer bizType) {
        if (bizType == null || bizType.intValue() != 1) {
            if (enabled || previewEnabled) {
                defaultCache.clear();
                return;
            }
            return;
        }
        if (PreloadSettings.isJsbPreloadEnabled() || previewEnabled) {
            typeOneCache.clear();
        }
    }

    public static final boolean isValid(Integer bizType, String params) {
        // Returns false only when all three switches are off.
        if (!enabled && !PreloadSettings.isJsbPreloadEnabled() && !previewEnabled) {
            return false;
        }
        if (params == null || params.length() == 0) {
            return false;
        }
        BillInfoCache billInfoCacheGet;
        if (bizType != null && bizType.intValue() == 1) {
            billInfoCacheGet = typeOneCache.get(params);
        } else {
            billInfoCacheGet = defaultCache.get(params);
        }
        if (NonEmptyStrings.isNonEmpty(params) && billInfoCacheGet != null) {
            // Fresh while elapsedRealtime minus cachedAt, in milliseconds, is at most the entry's
            // lazily computed limit: cachedAt 10000, now 13000 and limit 5000 give 3000 <= 5000,
            // so valid; at 16000 the age 6000 fails.
            if (SystemClock.elapsedRealtime() - billInfoCacheGet.cachedAt <= ((Number) billInfoCacheGet.cacheKeyLazy.getValue()).longValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * isValid checks freshness but returns only a boolean, so get fetches the entry again,
     * re-applying the per-cache gate, before isUsable decides.
     */
    public static final boolean hasUsableData(Integer bizType, String keyStr) {
        if (isValid(bizType, keyStr)) {
            BillInfoCache billInfoCache = get(bizType, keyStr);
            if (billInfoCache != null) {
                return billInfoCache.isUsable();
            }
        }
        return false;
    }

    /**
     * Same routing and gating as put; only the one key is dropped.
     */
    public static final void remove(Integer bizType, String keyStr) {
        if (keyStr != null && keyStr.length() != 0) {
            if (bizType == null || bizType.intValue() != 1) {
                if (enabled || previewEnabled) {
                    // The default cache's entries are guarded by the cache's own monitor.
                    StringCache cache = defaultCache;
                    synchronized (cache) {
                        cache.entries.remove(keyStr);
                    }
                    return;
                }
                return;
            }
            if (PreloadSettings.isJsbPreloadEnabled() || previewEnabled) {
                typeOneCache.remove(keyStr);
            }
        }
    }
}
