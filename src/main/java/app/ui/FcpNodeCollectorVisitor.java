/*
 * The child visitor for FcpNodeCollector.collectNodes. It carries the three shared sets and
 * recurses into each child that is a ComponentNode2. Any other FcpTreeNode is skipped along with
 * its whole subtree, so it adds nothing to the sets.
 */
package app.ui;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FcpNodeCollectorVisitor extends BaseLambda implements Function1<FcpTreeNode, Unit> {
    public final Set<ComponentNode2> nodes;
    public final Set<ComponentNode2> waiting;
    public final Set<ComponentNode2> leaves;

    /**
     * The field names differ from collectNodes' parameter names, but the positions match, so each
     * set is passed back in the same slot.
     */
    public FcpNodeCollectorVisitor(Set<ComponentNode2> nodes, Set<ComponentNode2> waiting, Set<ComponentNode2> leaves) {
        super(1);
        this.nodes = nodes;
        this.waiting = waiting;
        this.leaves = leaves;
    }

    @Override
    public final Unit invoke(FcpTreeNode node) {
        Object componentNode;
        if (node instanceof ComponentNode2) {
            componentNode = node;
        } else {
            componentNode = null;
        }
        ComponentNode2 componentNode2 = (ComponentNode2) componentNode;
        if (componentNode2 != null) {
            FcpNodeCollector.collectNodes(this.nodes, this.waiting, this.leaves, componentNode2);
        }
        return Unit.INSTANCE;
    }
}
