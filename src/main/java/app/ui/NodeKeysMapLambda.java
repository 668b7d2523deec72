/*
 * Mapping function that turns each tree node into a child NodeLayoutTask that shares this holder
 * and the parent task's key list.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class NodeKeysMapLambda extends Lambda implements Function1 {
    public final ListItemHolder config;
    public final NodeLayoutTask task;

    public NodeKeysMapLambda(ListItemHolder listItemHolder, NodeLayoutTask nodeLayoutTask) {
        super(1);
        this.config = listItemHolder;
        this.task = nodeLayoutTask;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object treeNode) {
        FcpTreeNode fcpTreeNode = (FcpTreeNode) treeNode;
        // Nodes that are not ComponentNode2 still produce a task, but with a null node; the
        // parent's key list is passed as is.
        return new NodeLayoutTask(this.config, fcpTreeNode instanceof ComponentNode2 ? (ComponentNode2) fcpTreeNode : null, this.task.nodeKeys);
    }
}
