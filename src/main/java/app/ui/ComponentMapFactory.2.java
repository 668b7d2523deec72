/*
 * Supplies a new, empty ConcurrentHashMap from component type to component; FcpComponentManager
 * passes this factory to LazyCreator for its component registry.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.componentmanager.FcpNodeProtocol;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class ComponentMapFactory extends Lambda implements Function0<ConcurrentHashMap<FcpComponentType, FcpComponent<? extends FcpNodeProtocol>>> {
    public ComponentMapFactory() {
        super(0);
    }

    @Override
    public final ConcurrentHashMap<FcpComponentType, FcpComponent<? extends FcpNodeProtocol>> invoke() {
        // Each call builds a separate map.
        return new ConcurrentHashMap<>();
    }
}
