/*
 * Keeps the children of an item's view group in step with a MynaElement list, mapping child index
 * i to element index i and view index i. When element view reuse is enabled, inserts try to take a
 * cached child from a pool keyed by the element's itemOriginKey and itemKey, and removals put the
 * detached child back into that pool. Changes are ignored and moves are rejected.
 */
package app.ui

import android.view.ViewGroup
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.tiktok.myna.render.render.MynaElement

class ItemChildUpdateCallback(
    private val viewGroup: ViewGroup,
    private val group: FlattenGroup,
    private val elements: List<MynaElement>
) : ListUpdateCallback {

    override fun onInserted(position: Int, count: Int) {

        for (i in position until position + count) {
            val element = ListProtector.get(elements, i)
            val context = group.context
            val config = context.config
            // Reuse a cached child view for the same item when reuse is enabled
            val newChild = if (config.elementViewReuseEnable) {
                val lazyHolder = config.lazyHolder()
                if (lazyHolder != null) {
                    val animatorViewPool = lazyHolder.primaryLazy.value
                    if (animatorViewPool != null) {
                        animatorViewPool.acquire(element.itemOriginKey, element.itemKey)
                            ?: let {
                                context.obtainElement(element.type, hardwareRendering = true, flatten = false)
                            }
                    } else {
                        context.obtainElement(element.type, hardwareRendering = true, flatten = false)
                    }
                } else {
                    context.obtainElement(element.type, hardwareRendering = true, flatten = false)
                }
            } else {
                context.obtainElement(element.type, hardwareRendering = true, flatten = false)
            }
            group.addChildView(viewGroup, newChild, i)
        }
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        throw UnsupportedOperationException("Does not support move")
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {

    }

    override fun onRemoved(position: Int, count: Int) {
        // Walks downward so each removal leaves the lower indexes still valid.
        for (i in position + count - 1 downTo position) {
            val childToRemove = ListProtector.get(group.children, i)
            val childView = childToRemove.view
            val childAt = viewGroup.getChildAt(i)
            // Removal by index assumes the view group's child at i is this child's view; the
            // assertion reports a mismatch but removal still goes ahead.
            MynaAssert.assertWithArgs(
                childAt != null && childView.equals(childAt),
                null,
                { "Remove child failed" },
                ErrorContext.of(group)
            )
            ViewUtils5.removeViewAt(i, viewGroup)
            ListProtector.get(group.children, i).parentNode = null
            val child = ListProtector.remove(group.children, i)
            val context = group.context
            val config = context.config
            if (config.elementViewReuseEnable) {
                val element = childToRemove.element
                // Only image children are pooled when elementViewReuseOnlyCacheImage is set;
                // otherwise every child whose element is known is pooled under its item keys.
                if (element != null && (element.type == "image" || !context.config.elementViewReuseOnlyCacheImage)) {
                    val lazyHolder = context.config.lazyHolder()
                    if (lazyHolder != null) {
                        val animatorViewPool = lazyHolder.primaryLazy.value
                        if (animatorViewPool != null) {
                            animatorViewPool.put(
                                element.itemOriginKey,
                                element.itemKey,
                                child
                            )
                        }
                    }
                }
            }
            if (group.ownsNodes) {
                group.layoutNode.removeChildAt(i)
            }
            childToRemove.resetAnimation()
        }
    }
}
