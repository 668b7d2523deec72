/*
 * A per-key registry that maps string ids to component nodes and to node wrappers, each in a
 * concurrent map created through LazyFactory2.lazy on first access. The lookups and putModifier
 * ignore null or empty ids.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class FcpNodeRegistry {
    public final String key;
    public final DeferredValue2 nodeMap$delegate;
    public final DeferredValue2 modifierMap$delegate;

    public FcpNodeRegistry(String key) {
        this.key = key;
        this.nodeMap$delegate = LazyFactory2.lazy(new NodeMapFactory2());
        this.modifierMap$delegate = LazyFactory2.lazy(new ModifierMapFactory());
    }

    public final ConcurrentHashMap<String, ComponentNode2> getNodeMap() {
        return (ConcurrentHashMap) this.nodeMap$delegate.getValue();
    }

    public final ConcurrentHashMap<String, FcpNodeWrapper> getModifierMap() {
        return (ConcurrentHashMap) this.modifierMap$delegate.getValue();
    }

    public final ComponentNode2 findNode(String key) {
        // A null or empty key returns null here and never reaches ConcurrentHashMap, which throws
        // on a null key.
        if (key == null || key.length() == 0) {
            return null;
        }
        return (ComponentNode2) getNodeMap().get(key);
    }

    public final FcpNodeWrapper findModifier(String key) {
        if (key == null || key.length() == 0) {
            return null;
        }
        return (FcpNodeWrapper) getModifierMap().get(key);
    }

    public final void putModifier(String aid, FcpNodeWrapper modifier) {
        // A null or empty id or a null wrapper is a silent no-op, since ConcurrentHashMap rejects
        // null keys and values; an existing entry for the id is replaced.
        if ((aid == null || aid.length() == 0) || modifier == null) {
            return;
        }
        getModifierMap().put(aid, modifier);
    }
}
