/*
 * An AbilityHost with no host object and the fixed key "default scope". At construction it builds
 * one BridgeBaseWrapper tree around itself.
 */
package app.ui;

public final class DefaultScope implements AbilityHost {
    public final BridgeBaseWrapper tree = new BridgeBaseWrapper(this);
    public final String key;

    public DefaultScope() {
        this.key = "default scope";
    }

    @Override
    public final Object getHost() {
        return null;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final BridgeBaseWrapper getTree() {
        return this.tree;
    }
}
