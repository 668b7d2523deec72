/*
 * Keeps a FlattenGroup's children in step with a list of MynaElement values as list-diff callbacks
 * arrive, so child index i always pairs with element index i. Inserts create and bind a child per
 * element, changes rebind the existing child at the same index, and removals detach the child's
 * view or views and its layout node. Flattened children draw into an ancestor's view group, so
 * removal works out which view group really holds their views. Moves are rejected.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.tiktok.myna.render.render.MynaElement

class ChildUpdateCallback(
    private val elements: List<MynaElement>,
    private val group: FlattenGroup
) : ListUpdateCallback {

    /**
     * Walks upward from position so each new child lands at the same index as its element, and
     * earlier inserts in the batch are already in place.
     */
    override fun onInserted(position: Int, count: Int) {
        for (i in position until position + count) {
            val element = ListProtector.get(elements, i)
            val flatten = group.canFlattenElement(element)
            // A child that cannot be flattened gets its own view, so the group's layout is marked
            // dirty.
            if (!flatten) {
                group.markNeedsLayout()
            }
            val child =
                group.context.obtainElement(element.type, hardwareRendering = true, flatten = flatten)
            group.addChild(child, i)
            child.bindElement(element)
        }
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        throw UnsupportedOperationException("Does not support move")
    }

    /**
     * Rebinds in place; this relies on children and elements already sharing indexes after any
     * earlier insert or remove callbacks.
     */
    override fun onChanged(position: Int, count: Int, payload: Any?) {
        for (i in position until position + count) {
            val child = ListProtector.get(group.children, i)
            val element = ListProtector.get(elements, i)
            child.bindElement(element)
        }
    }

    override fun onRemoved(position: Int, count: Int) {
        // Walks downward so removing index i never shifts the lower indexes still to visit; for
        // position 2 and count 3 the order is 4, 3, 2.
        for (i in position + count - 1 downTo position) {
            val childToRemove = ListProtector.get(group.children, i)
            if (group.shouldTrackFlatten) {
                group.onChildRemoved(childToRemove)
            }
            // When this group is itself flattened, its children's views live in the parent group's
            // view group, so removal targets that one.
            var targetGroup: FlattenGroup? = if (group.isFlattened) {
                group.parentGroup
            } else {
                group
            }
            if (targetGroup == null) {
                MynaAssert.reportFailure(null, { "Child group null" }, DefaultErrorContext.get())
            } else {
                val viewGroup = targetGroup.group
                if (childToRemove.isFlattened) {
                    if (childToRemove is FlattenGroup && childToRemove.nestedCount > 0) {
                        val firstVisibleView = childToRemove.findFirstVisibleView()
                        if (firstVisibleView == null) {
                            MynaAssert.reportFailure(null, { "first visible view null" }, DefaultErrorContext.get())
                        } else {
                            val nestedCount = childToRemove.nestedCount
                            val index = viewGroup.indexOfChild(firstVisibleView.view)
                            if (index >= 0) {
                                // A flattened nested group owns a contiguous run of views starting
                                // at its first visible view; with index 5 and nestedCount 3 this
                                // removes 7, 6 and 5.
                                for (k in index + nestedCount - 1 downTo index) {
                                    targetGroup.viewCount--
                                    ViewUtils5.removeViewAt(k, viewGroup)
                                }
                            } else {
                                MynaAssert.reportFailure(
                                    null,
                                    { "Can't find first view inside $group" },
                                    DefaultErrorContext.get()
                                )
                            }
                        }
                    }
                } else {
                    group.addedChildCount--
                    val view = childToRemove.view
                    targetGroup.viewCount--
                    ViewUtils5.detachView(view, viewGroup)
                }
            }
            // Links to parent and view are cleared on every path, even when a failure was reported
            // above.
            childToRemove.parentNode = null
            childToRemove.resetAnimation()
            childToRemove.parentView = null
            if (childToRemove.isFlattened) {
                group.flattenedCount--
            }
            ListProtector.remove(group.children, i)
            if (group.ownsNodes) {
                group.layoutNode.removeChildAt(i)
            }
            group.requestLayoutSelf()
            group.invalidateSelf()
        }
    }
}
