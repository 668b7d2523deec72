/*
 * Searches a modifier-node chain, then the chains of enclosing hosts, for the first ActionNode and
 * executes it with a layout scope derived from the starting node. Hosts are only scanned when
 * their aggregate mask has the action bit, NodeParent children carrying the bit are descended
 * into, and a side vector holds candidates when a parent has several matching children. Nothing
 * runs if the owner has no actions or no ActionNode turns up.
 */
package app.ui

import kotlin.jvm.internal.AwS417S0200000_23

object ActionRunner {

    // Looks for the nearest ActionNode among the ancestors of [node] and runs it.
    @JvmStatic
    suspend fun run(node: ModifierNodeBase2, onComplete: () -> Unit) {
        // Early exit: without actions the owner cannot yield an ActionNode, so no walk happens.
        if (!node.nodeOwner.hasActions) {
            return
        }

        // The first host is scanned from the owner's first node; each later host starts at its
        // root wrapper's node, set at the bottom of the outer loop.
        var current: ModifierNodeBase2? = node.nodeOwner.firstNode
        var host: ComposeHost? = ComposeHelper.findHost(node)

        var actionNode: ModifierNodeBase2? = null

        outer@ while (host != null) {
            // 0x80000 is the kind bit of action nodes
            if ((host.rootWrapper.layoutNode.aggregateMask and 0x80000) != 0) {
                while (current != null) {
                    if ((current.kindMask and 0x80000) != 0) {
                        actionNode = current
                        var nodes: ObjectVector<ModifierNodeBase2>? = null

                        loop@ while (actionNode != null) {
                            if (actionNode is ActionNode) {
                                break@outer
                            }

                            // If actionNode has the mask and is a NodeParent, traverse children
                            if ((actionNode.kindMask and 0x80000) != 0 && actionNode is NodeParent) {
                                // Exactly one matching child means the search descends into it;
                                // two or more are all queued in nodes. Example: children A (bit
                                // set), B (clear), C (set) give count 1 at A, so actionNode = A,
                                // then at C nodes = [A, C] and actionNode = null.
                                var child: ModifierNodeBase2? = (actionNode as NodeParent).firstChild

                                var aggregatedMask = 0
                                while (child != null) {
                                    if ((child.kindMask and 0x80000) != 0) {
                                        aggregatedMask++
                                        if (aggregatedMask == 1) {
                                            actionNode = child
                                        } else {
                                            if (nodes == null) {
                                                nodes = ObjectVector(arrayOfNulls<ModifierNodeBase2>(16))
                                            }
                                            if (actionNode != null) {
                                                nodes.add(actionNode)
                                                actionNode = null
                                            }
                                            nodes.add(child)
                                        }
                                    }
                                    child = child.nextChild
                                }

                                if (aggregatedMask == 1) {
                                    continue@loop
                                }
                            }

                            // Zero or several matching children: the next candidate comes from
                            // nodes via ComposeHelper.popFrom, and a null result ends this inner
                            // loop so the scan moves on to current.nextNode.
                            actionNode = ComposeHelper.popFrom(nodes)
                        }
                    }

                    current = current.nextNode
                }
            }
            host = host.parentHost()
            current = host?.rootWrapper?.node
        }
        // Without break@outer the inner loops only end with actionNode null, so the cast below
        // runs only after a match.
        if (actionNode !is ActionNode) {
            return
        }
        val action = actionNode as ActionNode
        val scope = ComposeHelper.layoutChild(node)
        action.execute(scope, AwS417S0200000_23(onComplete, scope, 120))
    }
}
