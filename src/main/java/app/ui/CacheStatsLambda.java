/*
 * Adds cache-load statistics to an EventParamsBuilder when invoked as a one-argument function.
 * Booleans are written as 1 or 0, and gaid is added only under a settings check.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CacheStatsLambda extends LambdaBase implements Function1 {
    public final int count;
    public final long duration;
    public final String gaid;
    public final boolean hitCache;
    public final boolean isPreload;
    public final boolean useCache;

    /**
     * The parameter order (count, duration, gaid, useCache, hitCache, isPreload) differs from the
     * field order, so callers must pass flags in this order.
     */
    public CacheStatsLambda(int count, long duration, String gaid, boolean useCache, boolean hitCache, boolean isPreload) {
        super(1);
        this.gaid = gaid;
        this.count = count;
        this.useCache = useCache;
        this.hitCache = hitCache;
        this.isPreload = isPreload;
        this.duration = duration;
    }

    @Override
    public Object invoke(Object obj) {
        EventParamsBuilder params = (EventParamsBuilder) obj;
        // gaid is written only when the revert setting is on and the value is non-null; otherwise
        // the key is absent.
        if (EcArchRevertSettingsHolder.isRevertEnabled()) {
            String str = gaid;
            if (str != null) {
                params.put("gaid", str);
            }
        }
        params.put("count", count);
        // Flags become integers, e.g. useCache true and hitCache false give use_cache 1 and
        // hit_cache 0.
        params.put("use_cache", useCache ? 1 : 0);
        params.put("hit_cache", hitCache ? 1 : 0);
        params.put("is_preload", isPreload ? 1 : 0);
        params.put("duration", duration);
        return Unit.INSTANCE;
    }
}
