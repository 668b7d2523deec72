/*
 * Function0 that builds a log line naming the parent of a task's node: it looks the node up in the
 * registry by the modifier's assem key and appends the parent's node key.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FcpNodeParentLogger extends BaseLambda implements Function0<Object> {
    public final long timestamp;
    public final FcpNodeActiveTask task;

    public FcpNodeParentLogger(long timestamp, FcpNodeActiveTask task) {
        super(0);
        this.timestamp = timestamp;
        this.task = task;
    }

    @Override
    public final Object invoke() {
        FcpTreeNode parent;
        StringBuilder append = StringBuilderUtils.newBuilder().append("timing: ").append(this.timestamp).append(" --- ").append(this.task.modifier.getAssem().getKey()).append(" --- Parent is ");
        // findNode returns null for a null, empty or unknown key.
        FcpTreeNode node = this.task.context.nodeManager.findNode(this.task.modifier.getAssem().getKey());
        if (node != null) {
            parent = node.parent;
        } else {
            parent = null;
        }
        String str = null;
        Object parentNode;
        // A missing node, a missing parent, or a parent that is not a ComponentNode2 all leave str
        // null, which StringBuilder appends as the text null.
        if (parent instanceof ComponentNode2) {
            parentNode = parent;
        } else {
            parentNode = null;
        }
        ComponentNode2 componentNode = (ComponentNode2) parentNode;
        if (componentNode != null) {
            str = componentNode.nodeKey;
        }
        return StringBuilderUtils.build(append.append(str));
    }
}
