/*
 * Defines the default priority map for resource dispatch and a deferred value that loads the
 * configured map through ResourceDispatchPriorityProvider.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class ResourceDispatchPriorityConfig {

    /**
     * Default priorities rise in steps of 5000, from preloading at 10000 to feed at 30000; this
     * map is also the fallback when the settings lookup returns null.
     */
    public static final Map<String, Double> resourceDispatchPriorityMap = MapUtilsKt.mapOfPairs(new Pair("preloading", Double.valueOf(10000.0d)), new Pair("recording", Double.valueOf(15000.0d)), new Pair("loading_format", Double.valueOf(20000.0d)), new Pair("autofill", Double.valueOf(25000.0d)), new Pair("feed", Double.valueOf(30000.0d)));
    public static final DeferredValue2<Object> value = LazyFactory2.create(new ResourceDispatchPriorityProvider());
}
