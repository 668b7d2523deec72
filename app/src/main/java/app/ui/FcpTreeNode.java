/*
 * A tree node with a child list and a parent link. Its helpers search, map and count children
 * while holding the node's own monitor, so code that walks the children elsewhere should lock the
 * node the same way.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public class FcpTreeNode {
    public final List<FcpTreeNode> children = new ArrayList<>();
    public FcpTreeNode parent = null;

    /**
     * Returns the first child, in list order, that the predicate accepts, or null when none
     * matches or there are no children.
     */
    public final synchronized FcpTreeNode findChild(Function1<? super FcpTreeNode, Boolean> predicate) {
        for (FcpTreeNode child : this.children) {
            if (predicate.invoke(child)) {
                return child;
            }
        }
        return null;
    }

    /**
     * Despite the parameter name, this maps each child; null results are dropped, so the returned
     * list can be shorter than the child list.
     */
    public final synchronized <R> List<R> mapChildren(Function1<? super FcpTreeNode, ? extends R> predicate) {
        List<R> result = new ArrayList<>();
        for (FcpTreeNode child : this.children) {
            R mapped = predicate.invoke(child);
            if (mapped != null) {
                result.add(mapped);
            }
        }
        return result;
    }

    public final synchronized int childCount() {
        return this.children.size();
    }
}
