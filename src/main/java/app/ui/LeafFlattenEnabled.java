/*
 * Reads the "enable_leaf_flatten" flag from the registered host's global parameters as a
 * zero-argument function object.
 */
package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class LeafFlattenEnabled extends ArityLambda implements Function0 {
    public LeafFlattenEnabled() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The host is read from the static registry on every call, so it returns the current
        // setting rather than a cached one.
        MynaHost host = ImageCacheRegistry.host;
        Object obj = null;
        if (host != null) {
            Map<String, Object> globalParams = host.getGlobalParams();
            if (globalParams != null) {
                obj = globalParams.get("enable_leaf_flatten");
            }
        }
        // Anything but a Boolean yields false: no host, null params, a missing key, or a String
        // such as "true".
        boolean enabled = obj instanceof Boolean ? (Boolean) obj : false;
        return enabled;
    }
}
