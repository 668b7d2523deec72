package app.ui

import com.ss.android.ugc.aweme.longpress.LongPressStructure

object LongPressPruner {
    // Removes pruned children recursively; a node with children is prunable once all of them are gone,
    // a leaf is prunable when the predicate says so.
    fun isPrunable(key: String, nodeMap: Map<String, LongPressStructure>?, nodeRemovedPredicate: (String) -> Boolean): Boolean {
        val component: LongPressStructure? = nodeMap?.get(key)
        // A key missing from nodeMap counts as a leaf, and the predicate alone decides it.
        if (component == null || component.children.isNullOrEmpty()) {
            return nodeRemovedPredicate(key)
        }
        val children = component.children
        val iterator = children.iterator()
        while (iterator.hasNext()) {
            val child = iterator.next()
            if (isPrunable(child, nodeMap, nodeRemovedPredicate)) {
                // Removes through the iterator so the list can shrink during the loop. This
                // changes the children stored in nodeMap in place.
                iterator.remove()
            }
        }
        return children.isEmpty()
    }
}
