/*
 * One render tree node: an id, a link up to its parent, a child list that can be replaced, and the
 * card data and container found for that id. GodaTreeFactory creates each node with an empty child
 * list and sets children afterwards, which is why only that property is var.
 */
package app.ui

import com.bytedance.goda.model.dto.GodaCardData
import com.bytedance.goda.model.dto.GodaContainer

class GodaNode(
    val id: String,
    val parent: GodaNode? = null,
    var children: List<GodaNode>? = null,
    val data: GodaCardData? = null,
    val container: GodaContainer? = null,
) {
    val globalFields: Map<String, Any?>? = null

    /**
     * Equality also compares the parent's id and the children, so two nodes with the same id are
     * equal only if their links to the tree also compare equal.
     */
    open override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GodaNode) return false
        if (id != other.id) return false
        // The parent is compared by id alone while children are compared in full, so the
        // comparison only walks down the tree and never loops back up through parents.
        if (parent?.id != other.parent?.id) return false
        if (children != other.children) return false
        if (data != other.data) return false
        if (container != other.container) return false
        if (globalFields != other.globalFields) return false
        return true
    }

    open override fun hashCode(): Int {
        var h: Int = id.hashCode()
        // Unsigned arithmetic wraps just as Int overflow would; the fields match those in equals,
        // so equal nodes always hash alike.
        h = (31U * h.toUInt() + (parent?.id?.hashCode() ?: 0).toUInt()).toInt()
        h = (31U * h.toUInt() + (children?.hashCode() ?: 0).toUInt()).toInt()
        h = (31U * h.toUInt() + (data?.hashCode() ?: 0).toUInt()).toInt()
        h = (31U * h.toUInt() + (container?.hashCode() ?: 0).toUInt()).toInt()
        h = (31U * h.toUInt() + (globalFields?.hashCode() ?: 0).toUInt()).toInt()
        return h
    }

    /**
     * Parent and children are left out, so printing a node does not walk the tree.
     */
    open override fun toString(): String = "GodaNode(id='$id', data=$data, container=$container, globalFields=$globalFields)"
}
