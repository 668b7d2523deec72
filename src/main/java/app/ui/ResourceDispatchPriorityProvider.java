/*
 * Function0 that loads resource_dispatch_priority_config as a Map through the abmock
 * SettingsManager and hands the default priority map to the lookup.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class ResourceDispatchPriorityProvider extends FunctionReference2 implements Function0<Object> {
    public ResourceDispatchPriorityProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object config = SettingsManager.LIZLLL().LJIIIIZZ("resource_dispatch_priority_config", Map.class, ResourceDispatchPriorityConfig.resourceDispatchPriorityMap);
        // A null result falls back to that default map, so a missing setting still yields the five
        // default priorities from preloading to feed.
        return config == null ? ResourceDispatchPriorityConfig.resourceDispatchPriorityMap : config;
    }
}
