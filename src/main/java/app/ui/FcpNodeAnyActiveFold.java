/*
 * A fold step that becomes true once any node seen so far is a ComponentNode2 that FcpTreeUpdater
 * reports as changed; any other node type is passed to isChanged as null.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class FcpNodeAnyActiveFold extends BaseLambda implements Function2<Boolean, FcpTreeNode, Boolean> {
    public FcpNodeAnyActiveFold() {
        super(2);
    }

    @Override
    public final Boolean invoke(Boolean previousActive, FcpTreeNode node) {
        Object componentNode;
        boolean booleanValue = previousActive.booleanValue();
        if (node instanceof ComponentNode2) {
            componentNode = node;
        } else {
            componentNode = null;
        }
        // This short-circuits: once the accumulator is true, isChanged is no longer called for
        // later nodes.
        return booleanValue || FcpTreeUpdater.isChanged((ComponentNode2) componentNode);
    }
}
