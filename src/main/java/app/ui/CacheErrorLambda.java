/*
 * Failure callback for a cached request that reports elapsed time, the prefetch flag, the current
 * cache size and an error code derived from the throwable. It then forwards the throwable to the
 * caller's failure callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CacheErrorLambda extends LambdaBase implements Function1 {
    public final CacheConfig config;
    public final String key;
    public final long startTimeMillis;
    public final Function1<Throwable, Unit> onFailure;

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        // Elapsed milliseconds since the request began; for example, a start of 1000 and a current
        // time of 1350 give 350.
        long currentTimeMillis = System.currentTimeMillis() - this.startTimeMillis;
        PcsDataCenter pcsDataCenter = PcsDataCenter.instance;
        PcsDataCenter.reportPrefetchResult(this.key, currentTimeMillis, this.config.isPrefetch, PcsDataCenter.getCache().size(), false, ErrorInfoUtils.errorCodeOf(th));
        this.onFailure.invoke(th);
        return Unit.INSTANCE;
    }

    public CacheErrorLambda(long j, String str, CacheConfig cacheConfig, Function1<? super Throwable, Unit> function1) {
        super(1);
        this.startTimeMillis = j;
        this.key = str;
        this.config = cacheConfig;
        this.onFailure = (Function1<Throwable, Unit>) function1;
    }
}
