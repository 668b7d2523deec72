/*
 * Builds the component selection for one configured node by walking its subtree, then filters
 * against every registry node that has a reference id. buildSelection finds the node by key and
 * calls collectNodes, which recurses through children using FcpNodeCollectorVisitor. The two call
 * each other and share three insertion-ordered sets for the whole walk, so a node reached twice is
 * kept once.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class FcpNodeCollector {
    public static final ComponentSelection buildSelection(ComponentConfig4 config) {
        FcpNodeRegistry registry = config.nodeManager;
        String key = config.nodeKey;
        ComponentNode2 node = (ComponentNode2) registry.getNodeMap().get(key);
        ComponentSelection selection;
        if (node != null) {
            // The argument order sends the dependent components to waiting, the pending components
            // to leaves, and the childless nodes to allNodes, so these local names do not match
            // what each set collects.
            Set<ComponentNode2> allNodes = new LinkedHashSet<>();
            Set<ComponentNode2> waiting = new LinkedHashSet<>();
            Set<ComponentNode2> leaves = new LinkedHashSet<>();
            collectNodes(waiting, leaves, allNodes, node);
            // As a result, inputs holds the subtree's childless nodes, mounted holds the dependent
            // components, and removed holds the pending components from every visited node.
            List<ComponentNode2> inputs = ListUtils17.copyToList(allNodes);
            List<ComponentNode2> mounted = ListUtils17.copyToList(waiting);
            List<ComponentNode2> removed = ListUtils17.copyToList(leaves);
            ComponentSelection nodeSelection = node.selection;
            // The second list comes only from the root node's own included components, not from
            // the walk; a node without a selection gives an empty list.
            List pending = nodeSelection != null ? nodeSelection.includedComponents : null;
            if (pending == null) {
                pending = EmptyList2.INSTANCE;
            }
            selection = new ComponentSelection(inputs, pending, mounted, removed);
            ComponentSelection nodeSelection2 = node.selection;
            // mode is copied from the node's own selection, or set to null when it has none.
            selection.mode = nodeSelection2 != null ? nodeSelection2.mode : null;
        } else {
            // An unknown key yields a selection of four empty lists, and the registry filtering
            // below still runs.
            EmptyList2 empty = EmptyList2.INSTANCE;
            selection = new ComponentSelection(empty, empty, empty, empty);
        }
        // This scans every node in the registry, not just the subtree collected above.
        Collection<ComponentNode2> allNodesInRegistry = config.nodeManager.getNodeMap().values();
        // Only nodes that carry a non-empty reference id take part in the final selection
        List<ComponentNode2> roots = new ArrayList<>();
        for (ComponentNode2 candidate : allNodesInRegistry) {
            NodeRef ref = candidate.nodeRef;
            if (!StringUtils13.isNullOrEmpty(ref != null ? ref.refId : null)) {
                roots.add(candidate);
            }
        }
        // Both new lists start from the filtered registry nodes, are computed against fields of
        // the selection built above, and are wrapped as unmodifiable.
        List newInputs = ListUtils17.toUnmodifiable(ListUtils17.subtract(roots, selection.inputComponents));
        List newPending = ListUtils17.toUnmodifiable(ListUtils17.subtract(roots, selection.pendingComponents));
        return ComponentSelection.copy(selection, newInputs, null, null, newPending, 22);
    }

    /**
     * Adds the node's dependent and pending components to the first two sets, then either recurses
     * into each child or, if the node has no children, adds it to the third set. Only leaves reach
     * that set: for a root with children A and B, where B has child C, it gets A and C.
     */
    public static final void collectNodes(
            Set<ComponentNode2> componentNodes,
            Set<ComponentNode2> nodesToMount,
            Set<ComponentNode2> nodesToRemove,
            ComponentNode2 componentNode) {
        Set nodesToDetach;
        ComponentSelection nodeSelection = componentNode.selection;
        Collection includedNodes = nodeSelection != null ? nodeSelection.dependentComponents : null;
        if (includedNodes == null) {
            // A node without a selection adds nothing to the first two sets, but it is still
            // descended into or recorded as a leaf.
            includedNodes = EmptySet.INSTANCE;
        }
        componentNodes.addAll(includedNodes);
        ComponentSelection nodeSelection2 = componentNode.selection;
        Collection mountedNodes = nodeSelection2 != null ? nodeSelection2.pendingComponents : null;
        if (mountedNodes == null) {
            mountedNodes = EmptySet.INSTANCE;
        }
        nodesToMount.addAll(mountedNodes);
        if (componentNode.childCount() > 0) {
            // Inner node: recurse into every child while holding the node's lock
            FcpNodeCollectorVisitor visitor = new FcpNodeCollectorVisitor(componentNodes, nodesToMount, nodesToRemove);
            // Iterates under the same monitor the synchronized FcpTreeNode helpers use; the lock
            // is held through the whole recursive descent, so locks nest from parent to child.
            synchronized (componentNode) {
                for (FcpTreeNode child : componentNode.children) {
                    visitor.invoke(child);
                }
            }
        } else {
            nodesToDetach = nodesToRemove;
            nodesToDetach.add(componentNode);
        }
    }
}
