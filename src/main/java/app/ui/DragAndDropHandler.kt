/*
 * Bridges Android view drag events into a tree of DragNode objects rooted at a private dragNode,
 * and into handlers registered through registerHandler. On drag start it asks every DragNode in
 * the tree to build a handler and then notifies the registered handlers. Later actions are
 * forwarded to the root node, which routes them to the descendant under the pointer. Registered
 * handlers are cleared when the drag ends, so they must be registered again for each drag.
 */
package app.ui

import android.view.DragEvent
import android.view.View
import androidx.compose.ui.draganddrop.`AndroidDragAndDropManager$modifier$1`

/**
 * Dispatches Android's view-based Drag and Drop events to the [DragNode] tree
 * and to the registered [PointerInputHandler2]s.
 */
internal class DragAndDropHandler(
    rootNode: DragCallbackSource
) : View.OnDragListener, PointerInputModifier {
    /**
     * Root of the traversal, with no handlerFactory, so its own childNode is reset to null at
     * every drag start.
     */
    private val dragNode = DragNode()

    @Suppress("UNCHECKED_CAST")
    private val dropCallback: ThreeArgCallback<DragSource, Constraints2, (DrawScope2) -> Unit, Boolean> =
        rootNode as ThreeArgCallback<DragSource, Constraints2, (DrawScope2) -> Unit, Boolean>
    private val handlers = ArraySet2<PointerInputHandler2>(0)
    override fun matchesHandler(handler: PointerInputHandler2): Boolean {
        return handlers.contains(handler)
    }

    override fun registerHandler(handler: PointerInputHandler2) {
        handlers.add(handler)
    }

    val pointerInputModifier = `AndroidDragAndDropManager$modifier$1`(this)

    override fun onDrag(view: View, event: DragEvent): Boolean {
        val pointerEvent = DragEventWrapper(event)
        when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                val dragSource = dragNode
                // Becomes true once any node returns a handler; returning true from the start
                // event tells Android this view wants the rest of the drag.
                var dragConsumed = false
                // Attach a handler to every node that accepts this drag
                val visitor: (NodeHolder2) -> TraversalResult = { node ->
                    if (node is DragNode) {
                        val handler = node.handlerFactory?.invoke(pointerEvent)
                        node.childNode = handler
                        if (handler != null) {
                            dragConsumed = true
                        }
                    }
                    TraversalResult.ContinueTraversal
                }
                // The visitor always continues, so the root is handled first and then every
                // descendant is visited.
                if (visitor(dragSource) == TraversalResult.ContinueTraversal) {
                    DragTraversal.traverseDown(dragSource, visitor)
                }

                val started = dragConsumed
                // Registered handlers hear the start even when no node accepted the drag.
                handlers.forEach { it.onPointerEnter(pointerEvent) }
                return started
            }

            DragEvent.ACTION_DROP -> {
                // The drop result comes from the tracked descendant if there is one, otherwise
                // from the root's own handler, and is false when neither exists.
                return dragNode.isPointerConsumed(pointerEvent)
            }

            DragEvent.ACTION_DRAG_LOCATION -> {
                // Location updates go through onPointerRelease, which hit-tests descendants and
                // changes which one is tracked.
                dragNode.onPointerRelease(pointerEvent)
                return false
            }

            DragEvent.ACTION_DRAG_ENTERED -> {
                dragNode.onPointerExit(pointerEvent)
                return false
            }

            DragEvent.ACTION_DRAG_EXITED -> {
                dragNode.onPointerPress(pointerEvent)
                return false
            }

            DragEvent.ACTION_DRAG_ENDED -> {
                // onPointerMove reaches the handler of every DragNode in the tree, so all of them
                // receive the end of the drag.
                dragNode.onPointerMove(pointerEvent)
                handlers.clear()
                return false
            }

            else -> {
                return false
            }
        }
    }
}
