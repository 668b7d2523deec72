/*
 * Default configuration base: the config and service-map getters return null and the two
 * class-list getters return the shared EmptyList2 instance, so callers must handle null from the
 * first four.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public class BridgeConfig3 {
    public BaseConfig getBaseConfig() {
        return null;
    }

    public DefaultConfig getDefaultConfig() {
        return null;
    }

    public Map<Class<?>, StrongServiceHolder<?>> getServiceMap() {
        return null;
    }

    public Map<Class<?>, WeakServiceHolder<?>> getWeakServiceMap() {
        return null;
    }

    public List<Class<? extends AdSparkPlugin>> getEventClasses() {
        return EmptyList2.INSTANCE;
    }

    public List<Class<? extends AdSparkPlugin>> getHandlerClasses() {
        return EmptyList2.INSTANCE;
    }
}
