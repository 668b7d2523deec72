/*
 * Success callback for a request that stores the result in the shared cache under its key with the
 * config's policy. It then reports timing and success, and finally hands the result to the caller.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CacheStoreLambda extends LambdaBase implements Function1 {
    public final CacheConfig config;
    public final String requestName;
    public final Function1<Object, Unit> onSuccess;
    public final long startTimeMillis;
    public final String key;

    @Override
    public final Object invoke(Object obj) {
        long currentTimeMillis = System.currentTimeMillis() - this.startTimeMillis;
        PcsDataCenter pcsDataCenter = PcsDataCenter.instance;
        // The value is stored before reporting, so the reported cache size already counts this
        // entry.
        PcsDataCenter.getCache().put(this.key, obj, this.config.policy);
        PcsDataCenter.reportPrefetchResult(this.requestName, currentTimeMillis, this.config.isPrefetch, PcsDataCenter.getCache().size(), true, null);
        // The caller is notified last, after the value is cached and the result reported.
        this.onSuccess.invoke(obj);
        return Unit.INSTANCE;
    }

    public CacheStoreLambda(long j, String str, CacheConfig cacheConfig, String str2, Function1<Object, Unit> function1) {
        super(1);
        this.startTimeMillis = j;
        this.key = str;
        this.config = cacheConfig;
        this.requestName = str2;
        this.onSuccess = function1;
    }
}
