/*
 * Gives outgoing request parameters a cold cache duration limit, and schedules a delayed feed
 * cache load on the main thread. Each job is gated by its own config flag.
 */
package app.ui;

import Y.ARunnableS24S0110000_10;

import android.os.Handler;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.util.IFeedCacheLoaderService;

import org.json.JSONObject;

/**
 * 冷缓存管理器
 * 负责冷缓存时长限制的计算和缓存加载调度
 */
public final class ColdCacheManager {
    
    public static final ColdCacheManager INSTANCE = new ColdCacheManager();
    
    public static volatile boolean pendingUpdate;
    public static volatile long lastUpdateTime;
    public static volatile int cacheCountLimit;
    public static boolean initialized;
    public static volatile int extraCacheCount;

    /**
     * 将冷缓存时长限制追加到请求参数中
     * @param params 原始请求参数
     * @return 追加了时长限制的请求参数
     */
    public static String appendColdCacheDurationLimit(String params) {
        // When the duration strategy is off, params come back unchanged, even if they are empty.
        if (!((Boolean) ColdCacheConfig2.enableDurationStrategyHolder.getValue()).booleanValue()) {
            return params;
        }
        JSONObject paramsJson;
        try {
            // Empty or null params start from an empty JSON object. Malformed params throw and are
            // caught below.
            if (StringParser.isNotEmpty(params)) {
                paramsJson = new JSONObject(params);
            } else {
                paramsJson = new JSONObject();
            }

            long durationLimit = ((Number) ColdCacheConfig2.cacheDurationLimitHolder.getValue()).longValue();
            // The limit shrinks by one step per counted cold cache. For example, limit 600, step
            // 100 and count 2 give 400. A step of 0 or less leaves the configured limit.
            if (((Number) ColdCacheConfig2.cacheDurationLimitByStepHolder.getValue()).intValue() > 0) {
                CacheKeyHelper.INSTANCE.getClass();
                int coldCacheCount = CacheKeyHelper.countForKey(CacheKeyHelper.coldCacheKey);
                durationLimit -= ((Number) ColdCacheConfig2.cacheDurationLimitByStepHolder.getValue()).intValue() * coldCacheCount;
            }
            paramsJson.put("client_cold_cache_duration_limit", durationLimit);
        } catch (Throwable throwable) {
            // Any failure, including bad JSON, returns the caller's original params rather than a
            // partly built object.
            return params;
        }
        return ViewUtils5.toJsonString(paramsJson);
    }

    /**
     * 调度缓存加载调用
     * @param forceReload 是否强制重新加载
     */
    public static void scheduleCacheLoad(boolean forceReload) {
        // Does nothing unless scheduling is enabled. Otherwise the loader service and forceReload
        // are handed to a runnable, which is posted on the main handler after the configured
        // delay.
        if (((Boolean) CacheLoadSchedule.enabled.getValue()).booleanValue()) {
            final boolean forceReloadFinal = forceReload;
            IFeedCacheLoaderService loaderService = (IFeedCacheLoaderService) ServiceManager.get()
                .getService(IFeedCacheLoaderService.class);
            Handler handler = MainHandlerProvider3.getMainHandler();
            ARunnableS24S0110000_10 task = new ARunnableS24S0110000_10(loaderService, forceReloadFinal, 2);
            ViewUtils5.postDelayed(((Number) CacheLoadSchedule.delay.getValue()).longValue(), handler, task);
        }
    }
}
