package app.ui;

public final class PolicyUtils2 {

    // Walks up the parent chain; yields null when a parent is not a ComponentNode2.
    public static final ComponentNode2 resolveRoot(ComponentNode2 node) {
        // A node with no parent is its own root. Example: a leaf under two ComponentNode2
        // ancestors resolves to the topmost one.
        FcpTreeNode parent = node.parent;
        if (parent == null) {
            return node;
        }
        ComponentNode2 result = null;
        if (parent instanceof ComponentNode2) {
            result = (ComponentNode2) parent;
            if (result != null) {
                result = resolveRoot(result);
            }
        }
        return result;
    }
}
