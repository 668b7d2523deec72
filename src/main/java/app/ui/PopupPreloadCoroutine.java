/*
 * Coroutine body that preloads one DynamicPopupInfo. It prefetches the info's gecko channel when
 * there is one, then makes sure PreloadCacheHolder.sparkCache holds a usable DynamicPopupHolder
 * for the info's cache key. A load starts only for a holder it newly inserts. create builds a
 * fresh instance over the same info, and invoke runs that instance's invokeSuspend with Unit.
 */
package app.ui;

import android.util.LruCache;

import com.ss.android.ugc.feed.platform.popup.dynamic.DynamicPopupInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: FeedPopupSparkPreloader.kt */
@CoroutineDebugInfo(c = "com.ss.android.ugc.feed.platform.popup.dynamic.spark.FeedPopupSparkPreloader$preload$1", f = "FeedPopupSparkPreloader.kt", l = {}, m = "invokeSuspend")
public final class PopupPreloadCoroutine extends CoroutineLambda implements Function2 {
    public final DynamicPopupInfo info;

    public PopupPreloadCoroutine(DynamicPopupInfo dynamicPopupInfo, CoroutineContinuation<? super PopupPreloadCoroutine> continuation) {
        // The 2 is the lambda's arity, matching the two arguments of invoke.
        super(2, (CoroutineContinuation) continuation);
        this.info = dynamicPopupInfo;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new PopupPreloadCoroutine(this.info, (CoroutineContinuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PopupPreloadCoroutine) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FeedPopupSparkPreloader@427.preload$1");
        // Rethrows if the resumed result holds a failure, before any work starts.
        ResultUtils.throwOnFailure(obj);
        PopupLog.logInfo("preload element_label:" + this.info.popupKey + " trigger_id:" + this.info.triggerId);
        String str = this.info.geckoChannel;
        if (str == null || str.length() == 0) {
            PopupLog.log("geckoChannel is empty. popupKey=" + this.info.popupKey);
        } else {
            GeckoPrefetcher.prefetch(this.info.geckoChannel);
        }
        PopupCacheKey key = PopupCacheKeys.keyOf(this.info);
        // Without a cache key, the popup is neither cached nor loaded here.
        if (key == null) {
            PopupLog.logInfo("cacheSparkManager: key is null. popupKey=" + this.info.popupKey);
        } else {
            // Built before the lock, and simply discarded when the cache already has a usable
            // holder.
            DynamicPopupHolder holder = new DynamicPopupHolder(this.info, null);
            LruCache cache = PreloadCacheHolder.sparkCache;
            boolean useCache;
            // Check and insert happen under one lock on the cache, so two preloads of the same key
            // cannot both insert a holder while it is missing or failed.
            synchronized (cache) {
                DynamicPopupHolder cachedHolder = (DynamicPopupHolder) cache.get(key);
                // A cached holder is reused unless its load has failed
                useCache = cachedHolder != null && cachedHolder.loadState != PopupLoadState.LOAD_FAIL;
                if (useCache) {
                    PopupLog.logInfo("cacheSparkManager: use cache. popupKey=" + this.info.popupKey);
                } else {
                    cache.put(key, holder);
                }
            }
            // The load runs outside the cache lock, and SparkCacheLoadListener is given the key.
            if (!useCache) {
                holder.load(new SparkCacheLoadListener(key));
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FeedPopupSparkPreloader@427.preload$1");
        return unit;
    }
}
