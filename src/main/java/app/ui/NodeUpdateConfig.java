/*
 * Holds one DefaultOperator per instance and returns it from getOperator, while release does
 * nothing.
 */
package app.ui;

import com.google.gson.h;
import com.google.gson.n;

public final class NodeUpdateConfig implements OperatorHolder4<Object> {

    public final DefaultOperator operator;

    static {
        // Runs once at class load; the structure built here and its toString result are not stored
        // anywhere.
        n nodeUpdateConfig = new n();
        nodeUpdateConfig.LJJI(Boolean.TRUE, "is_event");
        nodeUpdateConfig.LJJII("page_id", "123123123");

        h nodeUpdateList = new h();

        n node = new n();
        node.LJJII("node", "product_shelf");
        node.LJJI(Boolean.TRUE, "need_rule");
        nodeUpdateList.LJJ(node);

        nodeUpdateConfig.LJJ("node_update_list", nodeUpdateList);
        nodeUpdateConfig.toString();
    }

    public NodeUpdateConfig() {
        this.operator = new DefaultOperator();
    }

    @Override
    public final Operator2 getOperator() {
        return this.operator;
    }

    @Override
    public final void release() {

    }
}
