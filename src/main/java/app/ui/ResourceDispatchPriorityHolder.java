/*
 * Singleton holder whose deferred value reads the priority map through
 * ResourceDispatchPriorityGetter, that is, from ResourceDispatchPriorityConfig.value.
 */
package app.ui;

import java.util.Map;

public final class ResourceDispatchPriorityHolder {

    public static final ResourceDispatchPriorityHolder INSTANCE = new ResourceDispatchPriorityHolder();
    public static final DeferredValue2<Map<String, Double>> value = LazyFactory2.create(new ResourceDispatchPriorityGetter());
}
