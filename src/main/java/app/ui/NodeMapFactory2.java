/*
 * Factory for the concurrent map in which FcpNodeRegistry keeps component nodes by key; each
 * invoke returns a new, empty map.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class NodeMapFactory2 extends BaseLambda implements Function0<ConcurrentHashMap<String, ComponentNode2>> {
    public NodeMapFactory2() {
        super(0);
    }

    @Override
    public final ConcurrentHashMap<String, ComponentNode2> invoke() {
        return new ConcurrentHashMap<>();
    }
}
