/*
 * Static helpers over the GiftAssetCache singleton: they check and read cached assets by effect
 * id, register an AssetsModel, and batch downloads. The download helpers build one request Single
 * per id through GiftAssetCache.requestTask and zip them together. The batch runs on the IO
 * scheduler, and one combined result is delivered on the main scheduler to an observer that calls
 * the given DefaultDownloadCallback.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.assets.AssetsModel;
import com.bytedance.android.livesdk.livesetting.gift.GiftReceiveFlowFluencyOptSetting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class GiftAssetsUtils {
    public static final boolean isAssetsReady(long j) {
        GiftAssetCache giftAssetCache = GiftAssetCache.INSTANCE;
        return GiftAssetCache.getDispatcher().isCached(AssetsModelProvider.findModel(j), null);
    }

    public static final String findAssetJson(long j) {
        GiftAssetCache giftAssetCache = GiftAssetCache.INSTANCE;
        return GiftAssetCache.getAssetJson(j, null);
    }

    public static final void cacheAssetsModel(AssetsModel assetsModel) {
        GiftAssetCache giftAssetCache = GiftAssetCache.INSTANCE;
        // The setting picks between two stores. When it is off, the model goes to the static list,
        // the assets list and the optional assetsByIdOpt index, and a preload runs. When it is on,
        // only the assetsById map is filled and no preload is triggered.
        if (!GiftReceiveFlowFluencyOptSetting.INSTANCE.getAssetsModelCacheOpt()) {
            ConcurrentHashMap<Long, AssetsModel> concurrentHashMap = GiftAssetCache.assetsByIdOpt;
            // An id already indexed in assetsByIdOpt returns at once; when that map is null,
            // isTrue receives null rather than a Boolean.
            if (LiveUtilsKt.isTrue(concurrentHashMap != null ? Boolean.valueOf(concurrentHashMap.containsKey(Long.valueOf(assetsModel.id))) : null)) {
                return;
            }
            // The lists, the index and the preload of the whole assetsList are updated under the
            // cache's lock, so they change together.
            synchronized (giftAssetCache) {
                GiftAssetCache.staticAssets.add(assetsModel);
                GiftAssetCache.assetsList.add(assetsModel);
                if (concurrentHashMap != null) {
                    concurrentHashMap.put(Long.valueOf(assetsModel.id), assetsModel);
                }
                AssetPreloader.preload(GiftAssetCache.assetsList);
            }
            return;
        }
        ConcurrentHashMap<Long, AssetsModel> concurrentHashMap2 = GiftAssetCache.assetsById;
        if (concurrentHashMap2.get(Long.valueOf(assetsModel.id)) == null) {
            concurrentHashMap2.put(Long.valueOf(assetsModel.id), assetsModel);
        }
    }

    /**
     * The ids in collection are requested first with no Integer value, then each entry of map
     * (which must be a LinkedHashMap) with its Integer value. Callbacks come from map2 by id and
     * may be null. All tasks share one AtomicInteger that ParallelDownloadObserver reads: if it is
     * 0 when the zip succeeds, the callback gets a failure reading "all task failed".
     */
    public static final void downloadAll(Collection collection, Map map, Map map2, DefaultDownloadCallback defaultDownloadCallback, Map map3) {
        GiftAssetCache giftAssetCache = GiftAssetCache.INSTANCE;
        ArrayList arrayList = new ArrayList();
        AtomicInteger atomicInteger = new AtomicInteger();
        Iterator it = collection.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            GiftAssetCache giftAssetCache2 = GiftAssetCache.INSTANCE;
            if (hasNext) {
                long longValue = ((Number) it.next()).longValue();
                arrayList.add(GiftAssetCache.requestTask(longValue, 4, map3, (GiftRequestCallback) map2.get(Long.valueOf(longValue)), false, atomicInteger, null, 144));
            } else {
                for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) map).entrySet()) {
                    arrayList.add(GiftAssetCache.requestTask(((Number) entry.getKey()).longValue(), 4, map3, (GiftRequestCallback) map2.get(entry.getKey()), false, atomicInteger, (Integer) entry.getValue(), 16));
                }
                Single.zip(arrayList, ZeroMapperOne.INSTANCE).subscribeOn(IoScheduler2.getInstance()).observeOn(MainScheduler.getMainInstance()).subscribe(new ParallelDownloadObserver(atomicInteger, defaultDownloadCallback));
                return;
            }
        }
    }

    /**
     * map must be a LinkedHashMap from id to its GiftRequestCallback. Every request uses the given
     * level i and map2, no counter is shared, and ResultObserver4 reports to the callback.
     */
    public static final void downloadWithLevel(Map map, DefaultDownloadCallback defaultDownloadCallback, int i, Map map2) {
        GiftAssetCache giftAssetCache = GiftAssetCache.INSTANCE;
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) map).entrySet()) {
            GiftAssetCache giftAssetCache2 = GiftAssetCache.INSTANCE;
            arrayList.add(GiftAssetCache.requestTask(((Number) entry.getKey()).longValue(), i, map2, (GiftRequestCallback) entry.getValue(), false, null, null, 208));
        }
        Single.zip(arrayList, ZeroMapperTwo.INSTANCE).subscribeOn(IoScheduler2.getInstance()).observeOn(MainScheduler.getMainInstance()).subscribe(new ResultObserver4(defaultDownloadCallback, 1));
    }
}
