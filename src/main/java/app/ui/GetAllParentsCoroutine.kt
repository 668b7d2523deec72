/*
 * Lazily yields this entry and each ancestor from tree.findParent, stopping at GScope.ROOT, which
 * is never yielded.
 */
package app.ui

import com.bytedance.provider.impl.GScope

private fun SearchTreeEntry.getAllParents(): Sequence<SearchTreeEntry> {
    return sequence {
        var node: SearchTreeEntry = this@getAllParents
        while (node != GScope.ROOT) {
            yield(node)
            node = node.tree.findParent()
        }
    }
}
