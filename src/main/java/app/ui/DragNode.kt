/*
 * Routes drag events within a tree of drag nodes. Each node owns an optional handler created at
 * drag start and tracks at most one descendant under the pointer. Position updates hit-test the
 * descendants and switch the tracked node: the newly tracked node gets onPointerExit and
 * onPointerRelease, and the node left behind gets onPointerPress. End-of-drag calls fan out to
 * every handler in the subtree, and onReset drops both references.
 */
package app.ui

import app.compose2.LayoutChild

/**
 * Forwards drag events to its own [childNode] handler and to the descendant
 * [DragNode] currently under the pointer, kept in [parentNode].
 *
 * @param handlerFactory Creates the handler for a drag event, if this node accepts it.
 */
internal class DragNode(
    val handlerFactory: ((DragEventWrapper) -> PointerInputHandler2?)? = null
) : ModifierNodeBase2(), NodeHolder2, PointerInputHandler2, DragNodeMarker {
    /**
     * Descendant found under the pointer by the last onPointerRelease, or null when none is.
     */
    var parentNode: DragNode? = null

    /**
     * Handler produced by this node's factory for the current drag; the enter and exit calls
     * prefer it over parentNode.
     */
    var childNode: PointerInputHandler2? = null

    override val nodeData: Any = DragNodeKey

    override var timestamp: Long = 0L

    override fun onPointerPress(ap: DragEventWrapper) {
        childNode?.onPointerPress(ap)

        // The tracked descendant is notified after the node's own handler and is then forgotten.
        if (parentNode != null) {
            parentNode?.onPointerPress(ap)
            parentNode = null
        }
    }

    override fun onPointerRelease(ap: DragEventWrapper) {
        val oldParent = parentNode

        // The current descendant is kept while the pointer still hits it, which skips a new
        // traversal on each update.
        val newParent = if (oldParent != null && HitTestUtils.hitTest(
                oldParent, PointerPositionHelper.positionOf(ap)
            )
        ) {
            oldParent
        } else {
            // When node.dataChannel is false no search runs, and any previous descendant is
            // treated as left.
            val found: NodeHolder2? = if (!node.dataChannel) {
                null
            } else {
                // Look for a descendant drag node under the pointer
                var hit: NodeHolder2? = null
                // Only the first hit in traversal order is kept; later matches are ignored.
                DragTraversal.traverseDown(this) { candidate ->
                    if (hit == null && candidate is DragNode &&
                        HitTestUtils.hitTest(candidate, PointerPositionHelper.positionOf(ap))
                    ) {
                        hit = candidate
                    }
                    TraversalResult.ContinueTraversal
                }
                hit
            }
            found as DragNode?
        }

        // First descendant entered: it gets exit and then release, this node's handler gets press,
        // and tracking starts. For example, with parentNode null and the pointer over D,
        // parentNode becomes D.
        if (newParent != null) {
            if (oldParent == null) {
                newParent.onPointerExit(ap)
                newParent.onPointerRelease(ap)
                childNode?.onPointerPress(ap)
                parentNode = newParent
                return
            }
        } else if (oldParent != null) {
            childNode?.onPointerExit(ap)
            childNode?.onPointerRelease(ap)
            oldParent.onPointerPress(ap)
            parentNode = newParent
            return
        }

        when {
            // Moving from D1 to D2 sends exit and release to D2 and press to D1; D2 is then
            // tracked.
            newParent != oldParent -> {
                newParent?.let { node ->
                    node.onPointerExit(ap)
                    node.onPointerRelease(ap)
                }

                oldParent?.onPointerPress(ap)
            }

            // The same descendant is still hit, so the update recurses into it.
            newParent != null -> newParent.onPointerRelease(ap)

            else -> childNode?.onPointerRelease(ap)
        }

        parentNode = newParent
    }

    override fun onPointerMove(ap: DragEventWrapper) {
        val visitor: (NodeHolder2) -> TraversalResult = { target ->
            if (target is DragNode) {
                target.childNode?.onPointerMove(ap)
            }
            TraversalResult.ContinueTraversal
        }
        // The visitor always continues, so this node's handler is called first and then every
        // descendant's handler.
        if (visitor(this) == TraversalResult.ContinueTraversal) {
            DragTraversal.traverseDown(this, visitor)
        }
    }

    override fun isPointerConsumed(ap: DragEventWrapper): Boolean {
        // The tracked descendant decides when present, otherwise this node's handler decides; with
        // neither, the result is false.
        return parentNode?.isPointerConsumed(ap) ?: (childNode?.isPointerConsumed(ap)
            ?: false)
    }

    override fun onPointerEnter(ap: DragEventWrapper) {
        // Because of the elvis chain, the descendant is notified only when this node has no
        // handler.
        childNode?.onPointerEnter(ap) ?: parentNode?.onPointerEnter(ap)
    }

    override fun onChildAttached(child: LayoutChild) {}

    override fun onPointerExit(ap: DragEventWrapper) {
        childNode?.onPointerExit(ap) ?: parentNode?.onPointerExit(ap)
    }

    override fun onReset() {
        // Clearing both references removes the node from the drag until the next start creates a
        // new handler.
        childNode = null
        parentNode = null
    }
}
