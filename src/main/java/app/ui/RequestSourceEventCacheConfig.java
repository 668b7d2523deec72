/*
 * Holds a fixed default config and a LazyFactory2 value from LambdaTable entry 253;
 * RequestSourceEventCleaner uses that value's requestTimeThreshold as its age limit.
 */
package app.ui;

import com.ss.android.ugc.aweme.network.standard.sourceevent.RequestSourceEventConfigModel;

public final class RequestSourceEventCacheConfig {
    public static final RequestSourceEventConfigModel DEFAULT_CONFIG = new RequestSourceEventConfigModel(false, null, 0L, 7, null);
    public static final DeferredValue2 configLazy = LazyFactory2.lazy(LambdaTable.get(253));
}
