/*
 * Helpers over a tree of HoxComponent nodes in which GroupNode2 nodes hold children. One peels off
 * nested group wrappers, and the other finds the path from the root to a node by depth-first
 * search.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;

public final class NodePaths {
    /**
     * 解包分组容器。可能会多次剥开。
     */

    public static final HoxComponent unwrapNode(HoxComponent node) {
        if (node instanceof GroupNode2) {
            // The recursion follows each group's root field until it reaches a node that is not a
            // group.
            return unwrapNode(((GroupNode2) node).root);
        }
        return node;
    }

    /**
     * 在以 root 为根的分组树中查找 node。
     * @param root 以该节点为根的树上的节点都可考虑。
     * @param node 要查找的目标节点。
     * @return 是一个包含从根节点到目标节点顺序的 List。若为空表示找不到。
     */

    public static final ArrayList<HoxComponent> findPath(HoxComponent root, HoxComponent node) {
        if (!(root instanceof GroupNode2)) {
            return new ArrayList<>();
        }
        ArrayList<HoxComponent> children = (ArrayList) ((GroupNode2) root).children;
        // Direct children are checked before any subtree, so a match at a shallower level wins
        // over a deeper one.
        if (children.contains(node)) {
            ArrayList<HoxComponent> list = new ArrayList<>();
            ListProtector.add(list, 0, node);
            ListProtector.add(list, 0, root);
            return list;
        }
        for (HoxComponent child : children) {
            if (child instanceof GroupNode2) {
                ArrayList<HoxComponent> path = findPath(child, node);
                if (!path.isEmpty()) {
                    // Each level prepends its own root, which builds the path outward. For
                    // example, root A, group B and target C yield [A, B, C].
                    ListProtector.add(path, 0, root);
                    return path;
                }
            }
        }
        return new ArrayList<>();
    }
}
