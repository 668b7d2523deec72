/*
 * Watches a view subtree for the banner placeholder by putting one shared hierarchy-change
 * listener on every ViewGroup it reaches. watchTree recurses through children, records each group,
 * keeps the first DotIndicatorView in state.container and tracks the deepest level in
 * state.maxDepth. For example, root, child and grandchild give a maxDepth of 2. detach sets the
 * flag, runs the callback and removes all the listeners.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

class HierarchyWatcher(
    val container: ViewGroup,
    val onDetach: () -> Unit,
) {
    val watchedGroups = mutableSetOf<ViewGroup>()
    val state = BannerPlaceholderState()
    val listener = BannerHierarchyListener(this)
    var detached = false

    fun watchTree(
        depth: Int,
        current: View,
    ) {
        if (current is ViewGroup) {
            current.setOnHierarchyChangeListener(listener)
            watchedGroups.add(current)
            for (i in 0 until current.childCount) {
                val child = current.getChildAt(i)

                // 只在未找到时进行查找
                if (state.container == null && child is ViewGroup) {
                    if (child is DotIndicatorView) {
                        state.container = child
                    }
                }

                state.maxDepth = maxOf(state.maxDepth, depth + 1)
                watchTree(depth + 1, child)
            }
        }
    }

    fun detach() {
        detached = true
        onDetach()
        watchedGroups.forEach { it.setOnHierarchyChangeListener(null) }
        watchedGroups.clear()
    }
}
