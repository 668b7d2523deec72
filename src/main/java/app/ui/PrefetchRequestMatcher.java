/*
 * Links native prefetch responses to later consumers by a key carried in the request URL.
 * shouldIntercept accepts a request when the early-boot feature is on, its scene is in the
 * configured path set and the URL holds a non-empty ec_native_prefetch_key; it may also send a
 * load-retreat signal. onResponse wraps the response, optionally with prepared Lynx template data,
 * in a PrefetchData and stores it in CallbackRegistry under that key before dispatching it.
 */
package app.ui;

import android.os.Trace;

import com.bytedance.retrofit2.client.Request;
import com.zenlafen.tasm.TemplateData;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class PrefetchRequestMatcher implements PrefetchInterceptor {
    @Override
    public final boolean shouldIntercept(String scene, Request request, boolean isMock) {
        // With the early-boot tracker off nothing is intercepted and the URL is never parsed.
        if (!EarlyBootTracker.isEnabled())
            return false;
        // Deferred so the URL is parsed only if a check below needs the key, and the result is
        // shared by both checks.
        DeferredValue lazyKey = LazyFactory.create(new PrefetchKeySupplier(this, request));
        // The load-retreat signal depends only on the scene mapping and the key, not on the value
        // returned below.
        if (LoadRetreatConfigs.globalConfig.enable) {
            String payloadKey = LoadRetreatConfigs.getConfig().nativePrefetchScene.get(scene);
            if (payloadKey != null && StringUtils.isNonEmpty((String) lazyKey.getValue())) {
                ExecutorDispatcher dispatcher = LoadRetreatTracker.dispatcher;
                LoadRetreatTracker.sendLoadRetreat(payloadKey);
            }
        }
        // For example, a configured scene whose URL lacks the key returns false.
        return EcomLynxPrefetchConfigHolder.prefetchConfig.path.contains(scene)
                && StringUtils.isNonEmpty((String) lazyKey.getValue());
    }

    @Override
    public final void onResponse(Map<String, ? extends Object> contextRefs, Request request, String rawData,
            boolean cachePolicy, Object batchCallback, List<HttpHeader> headers, ApiResponseMeta responseWrapper) {
        String prefetchKey = LambdaInvoker.getQueryParam(LambdaInvoker.parseUri(request.getUrl()), "ec_native_prefetch_key");
        // Without a key the response is neither stored nor dispatched.
        if (!StringUtils.isNonEmpty(prefetchKey))
            return;
        long cacheTimestamp = System.currentTimeMillis();
        Map noRawData = null;
        PreparedData preparedData;
        // Template data is prepared only when the metadata asks for it and a parsed map exists.
        if (responseWrapper.preloadTemplateData) {
            if (contextRefs == null) {
                preparedData = null;
            } else {
                Map headersMap;
                try {
                    // Capacity is sized from the header count and never below 16.
                    int capacity = MapCapacity.mapCapacity(CollectionSizes.collectionSizeOrDefault(headers, 10));
                    LinkedHashMap headerEntries = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                    headersMap = headerEntries;
                    // A later header with the same name replaces an earlier one; any exception
                    // while copying, such as from null headers, discards the partial map for an
                    // empty one.
                    for (HttpHeader header : headers) {
                        Pair pair = new Pair<>(header.name, header.value);
                        headerEntries.put(pair.getFirst(), pair.getSecond());
                    }
                } catch (Exception exception) {
                    headersMap = MapsUtil.emptyMap();
                }
                // The metrics map also gets the callback time, and the same map goes into both the
                // template and the PreparedData.
                Map metrics = ChunkMetricsBuilder.build(batchCallback, headers, null, null, false);
                metrics.put("ec_prefetch_callback_time", cacheTimestamp);
                TemplateData templateData = TemplateData.LJI((Map) contextRefs);
                templateData.LJIILIIL("header", headersMap);
                templateData.LJIILIIL("metrics", metrics);
                templateData.LJIILIIL("__lynx_timing_flag", "_update_timing_from_server");
                // The reuse key is null when no header of that name was copied.
                preparedData = new PreparedData(templateData, metrics, (String) headersMap.get("ec_lynx_net_reuse_key"));
            }
        } else {
            preparedData = null;
        }
        // The raw data is only kept when no template data was prepared from it.
        PrefetchData data = new PrefetchData(rawData, cacheTimestamp, preparedData == null ? contextRefs : noRawData,
                batchCallback, headers, preparedData);
        // A non-empty body wraps the store in a trace section named by at most its first 127
        // characters; a null or empty body takes the same steps untraced.
        if (rawData != null && rawData.length() != 0) {
            Trace.beginSection(rawData.length() > 127 ? rawData.substring(0, 127) : rawData);
            try {
                // Stale entries are evicted before the put, and dispatch runs after it, so the new
                // entry is already in the registry when dispatch runs.
                CallbackRegistry.evictStale();
                CallbackRegistry.entries.put(prefetchKey, data);
                CallbackRegistry.dispatch(prefetchKey, data);
            } finally {
                Trace.endSection();
            }
            return;
        }
        CallbackRegistry.evictStale();
        CallbackRegistry.entries.put(prefetchKey, data);
        CallbackRegistry.dispatch(prefetchKey, data);
    }
}
