/*
 * Base tree node that keeps a mutable child list and walks itself and all its descendants in
 * pre-order. It also records itself as the parent of each adopted child.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

abstract class AbstractShareNode : ShareNode {
    var parent: ShareNode? = null
    override val children: MutableList<ShareNode> = mutableListOf()

    /**
     * Calls the visitor on this node before recursing into each child in list order, so a parent
     * is always visited before its children.
     */
    override fun visit(visitor: (ShareNode) -> Unit) {
        visitor(this)
        children.forEach { child ->
            child?.visit(visitor)
        }
    }

    // Appends when index equals the current size, otherwise replaces the child at index
    fun adoptChild(node: LongPressNode, index: Int) {
        node.parent = this
        when {
            index == children.size -> children.add(node)
            index < children.size -> ListProtector.set(children, index, node)
            else -> throw IndexOutOfBoundsException("adoptChild index: $index, children.size: ${children.size}")
        }
    }
}
