/*
 * Function0 that lazily formats a diagnostic line for a source-key lookup. The line shows the
 * tree, the key, whether the tree's sourceMap holds that key, the ability host, the map itself,
 * the tree again and the host entry.
 */
package app.ui;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class FindSourceKeyLog extends LambdaBase implements Function0 {

    public final BridgeBaseWrapper tree;
    public final ProviderKey key;

    public FindSourceKeyLog(final ProviderKey key, final BridgeBaseWrapper tree) {
        super(0);
        this.tree = tree;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        final StringBuilder sb = StringBuilderUtils.newBuilder();
        final StringBuilder result = sb.append("start find source key, this: ").append(this.tree)
                .append(" key: ").append(this.key).append(", contain key: ");
        final BridgeBaseWrapper bridge = this.tree;
        Map map = bridge.sourceMap;
        ProviderKey probe = this.key;
        // Requires sourceMap to be a ConcurrentHashMap or the cast throws. A null key makes
        // containsKey throw NullPointerException.
        result.append(((ConcurrentHashMap) map).containsKey(probe));
        result.append(", scope: ").append(bridge.abilityHost);
        result.append(", source: ").append(bridge.sourceMap);
        result.append(", tree: ").append(bridge);
        // Reaching the host goes through abilityHost, which must be non-null.
        result.append("\uff0c host: ").append(bridge.abilityHost.getHost());
        return StringBuilderUtils.build(result);
    }
}
