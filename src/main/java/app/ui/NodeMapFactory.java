/*
 * Supplies the empty LinkedHashMap behind PageRegistry.NODE_MAP, keyed by node key strings;
 * entries keep insertion order.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class NodeMapFactory extends LambdaBase implements Function0<Map<String, PageNodeState>> {
    public NodeMapFactory() {
        super(0);
    }

    @Override
    public final Map<String, PageNodeState> invoke() {
        return new LinkedHashMap<>();
    }
}
