/*
 * Factory for the concurrent map in which FcpNodeRegistry keeps node wrappers by id; each invoke
 * returns a new, empty map.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class ModifierMapFactory extends BaseLambda implements Function0<ConcurrentHashMap<String, FcpNodeWrapper>> {
    public ModifierMapFactory() {
        super(0);
    }

    @Override
    public final ConcurrentHashMap<String, FcpNodeWrapper> invoke() {
        return new ConcurrentHashMap<>();
    }
}
