/*
 * Keeps process-wide static caches for product-anchor data, all keyed by string ids. Product info
 * and voucher lists sit in small LRU caches. Related-product click, exposure and id lists sit in a
 * ProductInfoCache. Request context such as source, scene type and params lives in plain maps,
 * next to models and Awemes used to produce product list models. Writers like cacheProductInfo,
 * cacheRequestContext and the add methods store entries that readers like getCachedProductInfo,
 * getProductModel and getRelatedProductInfo fetch, so both sides must build keys through the same
 * buildCacheKey helper. Several plain maps are bounded by clearing them completely once they grow
 * past a size, not by evicting single entries.
 */
package app.ui;

import android.util.LruCache;

import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfo;
import com.ss.android.ugc.aweme.ecommerce.model.GetItemProductInfoResponseData;
import com.ss.android.ugc.aweme.ecommerce.model.PanelVoucherInfo;
import com.ss.android.ugc.aweme.ecommerce.model.ProductListModel;
import com.ss.android.ugc.aweme.ecommerce.model.RelatedProductInfo;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.offline.ecommerce.debug.IEComOfflineService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CartManager {
    public static final CartManager INSTANCE = new CartManager();
    /**
     * Maps an id to its source string; cacheRequestContext clears it once it holds more than 3
     * entries.
     */
    public static final Map<String, String> sourceCache = new LinkedHashMap<>();
    /**
     * Maps an id to its scene type; it is cleared under the same more-than-3 rule as sourceCache.
     */
    public static final Map<String, Integer> sceneTypeCache = new LinkedHashMap<>();
    /**
     * Holds up to 3 responses, keyed by buildCacheKey(id, variant); a fourth distinct key evicts
     * the least recently used entry.
     */
    public static final LruCache<String, GetItemProductInfoResponseData> productInfoCache = new LruCache<>(3);
    /**
     * Uses the same keys as productInfoCache, so getCachedProductInfo can merge the two caches.
     */
    public static final LruCache<String, List<PanelVoucherInfo>> voucherListCache = new LruCache<>(3);
    public static final Map<String, AnchorParamsContext> contextCache = new LinkedHashMap<>();
    /**
     * Keyed by ProductInfoCache.buildCacheKey, which is a different helper from this class's
     * buildCacheKey.
     */
    public static final ProductInfoCache relatedProductCache = new ProductInfoCache();
    /**
     * Cleared completely before an insert whenever it already holds 3 or more keys.
     */
    public static final Map<String, Boolean> shownKeys = new LinkedHashMap<>();
    /**
     * The first place getProductModel looks for a model.
     */
    public static final Map<String, ProductListModel> productModelCache = new LinkedHashMap<>();
    /**
     * Up to 5 Awemes that getProductModel uses to build a model when productModelCache has none.
     */
    public static final LruCache<String, Aweme> awemeCache = new LruCache<>(5);
    public static final Map<String, Object> extraCache = new LinkedHashMap<>();
    /**
     * Entries from these channels always skip the product info cache.
     */
    public static final List<ProductEntryChannel> defaultShareChannels =
            ListBuilders.listOf(new ProductEntryChannel[]{ProductEntryChannel.SHARE, ProductEntryChannel.PUSH});
    /**
     * Request type 1 also skips the product info cache.
     */
    public static final List<Integer> defaultRequestTypes = Collections.singletonList(1);
    /**
     * Cleared completely by cacheParams once it holds more than 30 ids.
     */
    public static final Map<String, Map<String, Object>> paramsCache = new LinkedHashMap<>();
    public static boolean enabled;
    public static int requestType;

    /**
     * Launches CacheAwemeContinuation for the given aweme when the id is non-empty and the aweme is present.
     */
    public static void prefetchProducts(Aweme aweme, String str) {
        // The work runs in a scope on the IO dispatcher, so this method returns before
        // CacheAwemeContinuation finishes.
        if (str != null && str.length() != 0 && aweme != null) {
            CoroutineLauncher.launch(
                    CoroutineScopeFactory.create(DispatcherProvider.ioDispatcher),
                    null,
                    null,
                    new CacheAwemeContinuation(aweme, str, null),
                    3
            );
        }
    }

    /**
     * A null argument keeps the previous requestType.
     */
    public static void setRequestType(Integer num) {
        if (num != null) {
            requestType = num.intValue();
        }
    }

    public static void markShown(String str) {
        if (str != null && str.length() != 0) {
            Map<String, Boolean> map = shownKeys;
            // With keys a, b and c stored, marking d first empties the map, leaving only d, so the
            // map never holds more than 3 keys.
            if (map.size() > 2) {
                map.clear();
            }
            map.put(str, Boolean.TRUE);
        }
    }

    /**
     * Removes four entries: the id under its comment_anchor and video_anchor variants in both LRU
     * caches. A null cartManager throws a NullPointerException at getClass.
     */
    public static void clearProductCaches(CartManager cartManager, String str) {
        cartManager.getClass();
        if (str != null && str.length() != 0) {
            LruCache<String, GetItemProductInfoResponseData> lruCache = productInfoCache;
            CartManager cartManager2 = INSTANCE;
            AnchorConfig anchorConfig = AnchorConfig.INSTANCE;
            anchorConfig.getClass();
            String configValue = AnchorConfig.getConfigValue("comment_anchor");
            cartManager2.getClass();
            lruCache.remove(buildCacheKey(str, configValue));
            CartManager cartManager3 = INSTANCE;
            anchorConfig.getClass();
            String configValue2 = AnchorConfig.getConfigValue("video_anchor");
            cartManager3.getClass();
            lruCache.remove(buildCacheKey(str, configValue2));
            LruCache<String, List<PanelVoucherInfo>> lruCache2 = voucherListCache;
            anchorConfig.getClass();
            String configValue3 = AnchorConfig.getConfigValue("comment_anchor");
            cartManager2.getClass();
            lruCache2.remove(buildCacheKey(str, configValue3));
            anchorConfig.getClass();
            String configValue4 = AnchorConfig.getConfigValue("video_anchor");
            cartManager2.getClass();
            lruCache2.remove(buildCacheKey(str, configValue4));
        }
    }

    /**
     * Only the sourceCache and paramsCache entries are dropped; the scene type and all other
     * caches keep theirs.
     */
    public static void removeCacheEntries(String str) {
        if (str != null && str.length() != 0) {
            sourceCache.remove(str);
            paramsCache.remove(str);
        }
    }

    /**
     * For example, ("123", "video") gives "123_video", while ("123", null) gives just "123", so a
     * null variant shares the bare id's slot.
     */
    public static String buildCacheKey(String str, String str2) {
        if (str2 == null) {
            return str;
        } else {
            StringBuilder builder = StringBuilderUtils.newBuilder().append(str);
            builder.append('_');
            builder.append(str2);
            return StringBuilderUtils.build(builder);
        }
    }

    /**
     * Returns null for an empty id, for a bypass channel, or for a listed request type. Otherwise
     * it prefers cached data merged with cached vouchers, then cached data alone, and finally
     * null.
     */
    public static GetItemProductInfoResponseData getCachedProductInfo(String str, String str2, Integer num, ProductEntryChannel productEntryChannel) {
        if (str != null && str.length() != 0) {
            // Shared/pushed entries and the listed request types are never served from the cache
            if (defaultShareChannels.contains(productEntryChannel) || CollectionExtensions.containsValue(defaultRequestTypes, num)) {
                return null;
            }
            if (str != null && str.length() != 0) {
                List<PanelVoucherInfo> list = voucherListCache.get(buildCacheKey(str, str2));
                if (list != null) {
                    LruCache<String, GetItemProductInfoResponseData> lruCache2 = productInfoCache;
                    INSTANCE.getClass();
                    GetItemProductInfoResponseData data = lruCache2.get(buildCacheKey(str, str2));
                    if (data != null) {
                        // The merge happens only when both caches hold the key; if
                        // copyWithVouchers yields null, the plain cached data is returned below.
                        GetItemProductInfoResponseData merged = GetItemProductInfoResponseData.copyWithVouchers(data, list, 1983);
                        if (merged != null) {
                            return merged;
                        }
                    }
                }
            }
            LruCache<String, GetItemProductInfoResponseData> lruCache3 = productInfoCache;
            INSTANCE.getClass();
            return lruCache3.get(buildCacheKey(str, str2));
        }
        return null;
    }

    /**
     * A missing or empty id gives 0, the same as an id whose cached scene type is 0.
     */
    public static int getCachedSceneType(String str) {
        if (str != null && str.length() != 0) {
            Integer num = (Integer) ((LinkedHashMap) sceneTypeCache).get(str);
            return num != null ? num.intValue() : 0;
        }
        return 0;
    }

    /**
     * The map returned is the instance stored in paramsCache, so later cacheParams calls for the
     * same id show up in it.
     */
    public static Map getCachedParams(String str) {
        if (str != null && str.length() != 0) {
            return (Map) ((LinkedHashMap) paramsCache).get(str);
        }
        return null;
    }

    /**
     * A null id throws a NullPointerException at length(). An empty id returns null without
     * reporting anything.
     */
    public static ProductListModel getProductModel(String str) {
        boolean z = false;
        if (str.length() == 0) {
            z = true;
        }
        if (z) {
            return null;
        }
        ProductListModel productListModel = (ProductListModel) ((LinkedHashMap) productModelCache).get(str);
        if (productListModel != null) {
            return productListModel;
        }
        if (str.length() != 0) {
            Aweme aweme = awemeCache.get(str);
            if (aweme != null) {
                // A model built from the Aweme is returned but not stored in productModelCache, so
                // each later miss builds it again.
                ProductListModel build = ProductListBuilder.build(aweme, null, null, null, null);
                if (build != null) {
                    return build;
                }
            }
        }
        // Getting here means neither cache produced a model; the miss is reported to the offline
        // service before null is returned.
        IEComOfflineService service = (IEComOfflineService) ServiceManager.get().getService(IEComOfflineService.class);
        StringBuilder builder = StringBuilderUtils.newBuilder().append("Do not find model with key: ").append(str).append('.');
        StringBuilderUtils.build(builder);
        service.reportMissingModel();
        return null;
    }

    /**
     * A null id returns null, but a null second key is still passed to the key builder.
     */
    public static RelatedProductInfo getRelatedProductInfo(String str, String str2) {
        ProductInfoCache productInfoCache2 = relatedProductCache;
        productInfoCache2.getClass();
        if (str == null) {
            return null;
        } else {
            return (RelatedProductInfo) productInfoCache2.get(ProductInfoCache.buildCacheKey(str, str2));
        }
    }

    /**
     * Nothing is recorded when the id or the product id is null. The first call for a key creates
     * a RelatedProductInfo with lists sized 50, 50, 50 and 1.
     */
    public static void addClickProductId(Long l, String str, String str2) {
        if (str == null) {
            return;
        }
        ProductInfoCache productInfoCache2 = relatedProductCache;
        productInfoCache2.getClass();
        if (l != null) {
            long longValue = l.longValue();
            RelatedProductInfo info = (RelatedProductInfo) productInfoCache2.get(ProductInfoCache.buildCacheKey(str, str2));
            if (info == null) {
                RelatedProductInfo relatedProductInfo = new RelatedProductInfo(str, str2, new BoundedIdList(50), new BoundedIdList(50), new BoundedIdList(50), new BoundedIdList(1));
                relatedProductInfo.clickProductIdList.add(Long.valueOf(longValue));
                productInfoCache2.put(ProductInfoCache.buildCacheKey(str, str2), relatedProductInfo);
            } else {
                info.clickProductIdList.add(Long.valueOf(longValue));
            }
        }
    }

    /**
     * Follows the same rules as addClickProductId, but appends to the exposure list instead.
     */
    public static void addExposureProductId(Long l, String str, String str2) {
        if (str == null) {
            return;
        }
        ProductInfoCache productInfoCache2 = relatedProductCache;
        productInfoCache2.getClass();
        if (l != null) {
            long longValue = l.longValue();
            RelatedProductInfo info = (RelatedProductInfo) productInfoCache2.get(ProductInfoCache.buildCacheKey(str, str2));
            if (info == null) {
                RelatedProductInfo relatedProductInfo = new RelatedProductInfo(str, str2, new BoundedIdList(50), new BoundedIdList(50), new BoundedIdList(50), new BoundedIdList(1));
                relatedProductInfo.expoProductIdList.add(Long.valueOf(longValue));
                productInfoCache2.put(ProductInfoCache.buildCacheKey(str, str2), relatedProductInfo);
            } else {
                info.expoProductIdList.add(Long.valueOf(longValue));
            }
        }
    }

    /**
     * The list must be an ArrayList or a ClassCastException is thrown. An empty list changes
     * nothing, and a non-empty one replaces any stored product ids.
     */
    public static void setProductIdList(String str, String str2, List list) {
        if (!((ArrayList) list).isEmpty()) {
            ProductInfoCache productInfoCache2 = relatedProductCache;
            productInfoCache2.getClass();
            RelatedProductInfo info = (RelatedProductInfo) productInfoCache2.get(ProductInfoCache.buildCacheKey(str, str2));
            if (info != null) {
                info.productIdList.clear();
                info.productIdList.addAll(list);
                return;
            }
            RelatedProductInfo relatedProductInfo = new RelatedProductInfo(str, str2, new BoundedIdList(50), new BoundedIdList(50), new BoundedIdList(50), new BoundedIdList(1));
            relatedProductInfo.productIdList.addAll(list);
            productInfoCache2.put(ProductInfoCache.buildCacheKey(str, str2), relatedProductInfo);
        }
    }

    /**
     * Responses with a null or empty product list are never stored, so they can't overwrite an
     * earlier entry that has products.
     */
    public static void cacheProductInfo(String str, String str2, GetItemProductInfoResponseData getItemProductInfoResponseData) {
        if (str != null && getItemProductInfoResponseData != null) {
            List<AnchorProductInfo> list = getItemProductInfoResponseData.products;
            if (list != null && !list.isEmpty()) {
                productInfoCache.put(buildCacheKey(str, str2), getItemProductInfoResponseData);
            }
        }
    }

    public static void cacheParams(String str, Map map) {
        if (str != null && str.length() != 0) {
            Map<String, Map<String, Object>> map2 = paramsCache;
            // The clear happens before the merge, so the 31st distinct id empties the map, and
            // this runs even when map is null.
            if (map2.size() > 30) {
                map2.clear();
            }
            if (map != null) {
                INSTANCE.getClass();
                Map map3 = (Map) ((LinkedHashMap) map2).get(str);
                if (map3 == null) {
                    map2.put(str, map);
                } else {
                    // Values for keys already present are overwritten. For example, stored {a=1}
                    // merged with {a=2, b=3} becomes {a=2, b=3}.
                    map3.putAll(map);
                }
            }
        }
    }

    /**
     * Stores source, params and scene type for one id in that order, each under its own size cap.
     * A null source or scene type keeps the existing entry.
     */
    public static void cacheRequestContext(Integer num, String str, String str2, Map map) {
        boolean z = false;
        if (str == null || str.length() == 0) {
            z = true;
        }
        if (!z) {
            Map<String, String> map2 = sourceCache;
            if (map2.size() > 3) {
                map2.clear();
            }
            if (str2 != null) {
                INSTANCE.getClass();
                map2.put(str, str2);
            }
        }
        // cacheParams applies its own empty-id check, so it can be called here without a guard.
        cacheParams(str, map);
        if (str != null && str.length() != 0) {
            Map<String, Integer> map3 = sceneTypeCache;
            if (map3.size() > 3) {
                map3.clear();
            }
            if (num != null) {
                int intValue = num.intValue();
                INSTANCE.getClass();
                map3.put(str, Integer.valueOf(intValue));
            }
        }
    }
}
