/*
 * A tree node whose key doubles as its label. It carries its protocol, selection snapshot, refresh
 * and visibility flags, a parent reference and a change status. Edits to the child list happen
 * under the node's own lock, while childrenByKey tracks children that were detached and not yet
 * adopted again.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.feed.platform.componentmanager.FcpNodeProtocol

class ComponentNode2(override val key: String) : FcpTreeNode(), LabelSource2 {
    override val label: String get() = key
    var protocol: FcpNodeProtocol? = null
    var snapshot: ComponentSelection? = null
    var needsRefresh: Boolean = false
    var visible: Boolean = false
    var nodeRef: NodeRef? = null
    var status: String = "inited"
    val childrenByKey: MutableMap<String, FcpTreeNode> = LinkedHashMap()

    fun removeChild(child: FcpTreeNode) {
        synchronized(this) {
            child.parent == this
            child.parent = null
            children.remove(child)
        }

        // Detached children stay reachable by key
        if (child is ComponentNode2) {
            childrenByKey[child.key] = child
        }
    }

    fun adoptChild(child: ComponentNode2, index: Int) {
        synchronized(this) {
            child.parent = this

            // An index of -1, or one equal to the current size, appends the child. Indexes above
            // the size throw. A smaller index goes through ListProtector.set at that slot instead
            // of being inserted.
            if (index == children.size || index == -1) {
                children.add(child)
            } else if (index >= children.size) {
                throw IndexOutOfBoundsException("adoptChild index: $index, children.size: ${children.size}")
            } else {
                ListProtector.set(children, index, child)
            }
        }

        // Adopting a node again removes it from the detached-by-key map that removeChild fills.
        childrenByKey.remove(child.key)
    }
}
