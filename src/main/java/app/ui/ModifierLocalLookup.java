/*
 * Resolves a modifier local by searching outward. It first scans the nodes above the provider in
 * its own host, then each ancestor host's chain from the tail, and descends into delegating nodes
 * along the way. The first matching slot answers; if none matches, the key's own provider does.
 */
package app.ui;

public final class ModifierLocalLookup {
    // Walks up the ancestor nodes for a provider of the requested local; falls back to its default value.
    public static Object findModifierLocal(ModifierLocalProvider modifierProvider, ComputedValue computed) {
        // Both checks require an attached node, so an unattached one fails before any traversal.
        if (!modifierProvider.getNode().isAttached) {
            Errors.fail("ModifierLocal accessed from an unattached node");
        }
        if (!modifierProvider.getNode().isAttached) {
            Errors.failCheck("visitAncestors called on an unattached node");
        }

        // The search starts at the parent, so the provider's own node is skipped.
        ModifierNodeBase2 node = modifierProvider.getNode().parent;
        ComposeHost host = ComposeHelper.findHost(modifierProvider);

        while (host != null) {
            // A host is scanned only if its chain head's aggregate flags carry kind bit 0x20.
            // Otherwise the search goes straight to the parent host.
            while ((host.nodeChain.head.aggregateKindFlags & 0x20) != 0) {
                while (node != null) {
                    if ((node.kindFlags & 0x20) != 0) {
                        ModifierNodeBase2 current = node;
                        NodeVector stack = null;
                        // This is a depth-first walk over a node and its delegates. The stack
                        // holds pending siblings and is created only when some node has two or
                        // more flagged delegates.
                        do {
                            if (current instanceof ModifierLocalProvider) {
                                ModifierLocalProvider localProvider = (ModifierLocalProvider) current;
                                if (localProvider.getSlot().matches(computed)) {
                                    return localProvider.getSlot().read(computed);
                                }
                            } else if ((current.kindFlags & 0x20) != 0 && current instanceof NodeParent) {
                                NodeParent parent = (NodeParent) current;
                                ModifierNodeBase2 child = parent.firstDelegate;
                                int count = 0;
                                while (child != null) {
                                    if ((child.kindFlags & 0x20) != 0) {
                                        // With one flagged delegate the walk steps into it
                                        // directly. For example, flagged delegates A and B push A
                                        // and then B, leaving current null.
                                        if (++count == 1) {
                                            current = child;
                                        } else {
                                            if (stack == null) {
                                                stack = new NodeVector(new ModifierNodeBase2[16]);
                                            }
                                            if (current != null) {
                                                stack.add(current);
                                                current = null;
                                            }
                                            stack.add(child);
                                        }
                                    }
                                    child = child.next;
                                }
                                if (count == 1) {
                                    // This continue jumps to the loop test with current set to the
                                    // lone delegate, so the walk goes into it.
                                    continue;
                                }
                            }
                            // The walk takes the next pending node and ends once pop yields null.
                            current = ComposeHelper.pop(stack);
                        } while (current != null);
                    }
                    node = node.parent;
                }
                // This inner while runs at most once; the break moves on to the parent host.
                break;
            }
            host = host.getParent();
            if (host == null) {
                node = null;
                break;
            }
            NodeWrapper2 wrapper = host.nodeChain;
            // The search resumes at the parent host's tail and climbs through parent links.
            node = wrapper != null ? wrapper.tail : null;
        }
        return computed.provider.invoke();
    }
}
