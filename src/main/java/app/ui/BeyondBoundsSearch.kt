/*
 * Searches outward from a focus target for the first other focus target above it. It then runs a
 * block through the beyond-bounds runner that this node resolves as a modifier local, unless that
 * found target resolves the same value. The walk starts at the node after this one in its host's
 * chain, then moves to each parent host's chain from its head child, climbing until a match is
 * found or no host is left. A direction code is remapped before the runner is called, and null
 * means nothing ran.
 */
package app.ui

import androidx.compose.ui.focus.FocusTargetNode

object BeyondBoundsSearch {
    @JvmStatic
    fun <T> FocusTargetNode.searchBeyondBounds(direction: Int, block: (Condition4) -> T): T? {
        // Walking from a detached node has no valid chain, so the call throws instead.
        if (!this.node.isAttached) {
            PreconditionErrors.throwIllegalState("visitAncestors called on an unattached node")
        }
        var ancestor: ModifierNodeBase2? = this.node.next
        var layoutNode: HostNode? = ComposeHelper.findHost(this)
        var found: FocusTargetNode? = null
        loop@ while (layoutNode != null) {
            // Bit 1024 of the aggregate mask lets a whole host chain be skipped when none of its
            // nodes carries that bit.
            if ((layoutNode.wrapper.entry.aggregateMask and 1024) != 0) {
                while (ancestor != null) {
                    if ((ancestor.kindSet and 1024) != 0) {
                        var next: ModifierNodeBase2? = ancestor
                        var vector: ObjectVector<ModifierNodeBase2>? = null
                        while (next != null) {
                            if (next is FocusTargetNode) {
                                found = next
                                break@loop
                            }
                            // A delegating parent is searched depth first: with exactly one
                            // matching child the walk moves straight to it, and from the second
                            // match on, pending nodes go on a stack that starts at 16 slots.
                            if ((next.kindSet and 1024) != 0 && next is NodeParent) {
                                var firstChild: ModifierNodeBase2? = next.firstChild
                                var count = 0
                                while (firstChild != null) {
                                    if ((firstChild.kindSet and 1024) != 0) {
                                        count++
                                        if (count == 1) {
                                            next = firstChild
                                        } else {
                                            // More than one matching delegate: keep the rest on a stack
                                            if (vector == null) {
                                                vector = ObjectVector<ModifierNodeBase2>(arrayOfNulls(16))
                                            }
                                            if (next != null) {
                                                vector.add(next)
                                                next = null
                                            }
                                            vector.add(firstChild)
                                        }
                                    }
                                    firstChild = firstChild.nextSibling
                                }
                                // With zero matches or several, the next node is taken from the
                                // stack, so an empty stack ends this branch.
                                if (count != 1) {
                                    next = ComposeHelper.firstNode(vector)
                                }
                            } else {
                                next = ComposeHelper.firstNode(vector)
                            }
                        }
                    }
                    ancestor = ancestor.next
                }
            }
            layoutNode = layoutNode.parentHost()
            ancestor = layoutNode?.wrapper?.headChild
        }
        val focusProperties: FocusTargetNode? = found
        if (focusProperties != null) {
            val key = BeyondBoundsKeyKt.beyondBoundsKey
            // If both nodes resolve the same beyond-bounds value, the method returns null without
            // calling the runner.
            if (ModifierLocalLookup.findModifierLocal(focusProperties, key) == ModifierLocalLookup.findModifierLocal(this, key)) {
                return null
            }
        }
        val runner: CheckedRunner? = ModifierLocalLookup.findModifierLocal(this, BeyondBoundsKeyKt.beyondBoundsKey) as CheckedRunner?
        if (runner != null) {
            // Maps the focus direction to the layout direction expected by the runner
            val layoutDirection = when (direction) {
                // Codes 1 and 2 are swapped, 3 to 6 pass through unchanged, and any other code
                // throws.
                1 -> 2
                2 -> 1
                3 -> 3
                4 -> 4
                5 -> 5
                6 -> 6
                else -> throw IllegalStateException("Unsupported direction for beyond bounds layout")
            }
            @Suppress("UNCHECKED_CAST")
            return runner.runWithCheck(layoutDirection, block) as T
        }
        // Reached when no beyond-bounds runner is found as a modifier local.
        return null
    }
}
