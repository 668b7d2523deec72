/*
 * Contract for issuing a cached request with parameters and result callbacks, and for tracking
 * named events with attributes.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface DataFetcher {
    void trackEvent(String str, Map<String, ? extends Object> map);

    void fetch(CacheConfig cacheConfig, String str, Map<String, ? extends Object> map, Function1<Object, Unit> function1, Function1<? super Throwable, Unit> function12);
}
