/*
 * Consumes the response body of an e-commerce API request, looks up reusable data and hands
 * everything to a launched prefetch handling job. invoke collects the request's extra-info
 * entries, reads a reuse key when the handler allows reuse, and fetches a still-valid entry from
 * the handler's shared reuseCache under that cache's lock. An expired entry is evicted, then one
 * PbNaPrefetchHandlerJob carrying the body, the reused data and the captured request context is
 * launched on the fast scope or on an empty scope.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.preloader.condition.ECAPIInterceptorNetworkHandler;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EcApiReuseCallback extends Lambda2 implements Function1 {
    public final RequestMeta $requestMeta;
    public final ApiRequestWrapper<?> $this_readRequest;
    public final ECAPIInterceptorNetworkHandler this$0;
    /**
     * This flag belongs to the callback and differs from the handler's reuseEnabled field: it
     * picks the dispatch path, while the handler's field decides whether a reuse key is read at
     * all.
     */
    public final boolean $reuseEnabled;
    public final String $path;
    public final String $method;
    public final String $bizScene;
    public final Chain2 $chain;
    public final boolean $needFallBackNoReuseIssue;
    public final long $startTime;

    public EcApiReuseCallback(RequestMeta requestMeta, ApiRequestWrapper<?> readRequest, ECAPIInterceptorNetworkHandler eCAPIInterceptorNetworkHandler, boolean z, String path, String str, String bizScene, Chain2 chain, boolean z2, long j) {
        super(1);
        this.$requestMeta = requestMeta;
        this.$this_readRequest = readRequest;
        this.this$0 = eCAPIInterceptorNetworkHandler;
        this.$reuseEnabled = z;
        this.$path = path;
        this.$method = str;
        this.$bizScene = bizScene;
        this.$chain = chain;
        this.$needFallBackNoReuseIssue = z2;
        this.$startTime = j;
    }

    public final Object invoke(Object responseBody) {
        byte[] responseBytes = (byte[]) responseBody;
        // With the request meta disabled, nothing is read or launched and invoke just returns
        // Unit.
        if (this.$requestMeta.enabled) {
            ApiRequestWrapper<?> readRequest = this.$this_readRequest;
            Object createApiResponse = readRequest.response;
            Object result;
            // A throw while reading the entries becomes a failure result, which maps to null and
            // then to an empty list, so the job never receives a null list.
            try {
                result = readRequest.extraInfo.entries();
                Result2.constructor_impl(result);
            } catch (Throwable th) {
                result = new ResultFailure(th);
                Result2.constructor_impl(result);
            }
            List list = (List) (Result2.isFailure_impl(result) ? null : result);
            if (list == null) {
                list = EmptyList2.INSTANCE;
            }
            String reuseKey;
            if (this.this$0.reuseEnabled) {
                reuseKey = this.$this_readRequest.extraInfo.get("ec_lynx_net_reuse_key");
            } else {
                reuseKey = null;
            }
            long currentTimeMillis = System.currentTimeMillis();
            ReuseApiData reuseData;
            Map<String, Object> reusedData;
            if (reuseKey != null) {
                SyncLruCache<String, ReuseApiData> syncLruCache = this.this$0.reuseCache;
                Object cached;
                synchronized (syncLruCache.lock) {
                    cached = syncLruCache.cache.get(reuseKey);
                }
                reuseData = (ReuseApiData) cached;
                // With expireTime 1000, a current time of 1001 counts as expired and gives no
                // reuse, while a current time of 1000 still reuses the data.
                if (reuseData == null || reuseData.expireTime < currentTimeMillis) {
                    reusedData = null;
                } else {
                    reusedData = reuseData.data;
                }
            } else {
                reuseData = null;
                reusedData = null;
            }
            // drop a stale entry from the reuse cache
            if (reuseKey != null && reusedData == null && reuseData != null) {
                // Only an entry that was found but expired is removed; a missing key or a fresh
                // entry leaves the cache unchanged.
                this.this$0.reuseCache.remove(reuseKey);
            }
            boolean z = ECAPIInterceptorNetworkHandler.fastDispatchEnabled;
            // On the fast path a log object is built for the path, method, scene and reused data,
            // and the feature flag is ensured before the job is created.
            if (z && this.$reuseEnabled) {
                new PbNaPrefetchHandlerLog(this.$path, this.$method, this.$bizScene, reusedData);
                FeatureFlagHolder2.ensureFlag();
            }
            ECAPIInterceptorNetworkHandler handler = this.this$0;
            boolean fastDispatch = z && this.$reuseEnabled;
            PbNaPrefetchHandlerJob job = new PbNaPrefetchHandlerJob(reusedData, this.$reuseEnabled, responseBytes, this.$method, this.$this_readRequest, this.$bizScene, this.$chain, reuseKey, handler, currentTimeMillis, this.$path, this.$needFallBackNoReuseIssue, this.$startTime, createApiResponse, list, null);
            if (fastDispatch) {
                CoroutineLauncher6.launch(ECAPIInterceptorNetworkHandler.fastScope, null, null, job, 3);
            } else {
                CoroutineLauncher6.launch(EmptyCoroutineScope.INSTANCE, null, null, job, 3);
            }
        }
        return Unit.INSTANCE;
    }
}
