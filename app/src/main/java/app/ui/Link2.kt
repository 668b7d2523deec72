/*
 * Describes a typed link between a slot on one node and a slot on another.
 */
package app.ui

data class Link2(
    val id: Int,
    val fromNode: Int,
    val fromSlot: Int,
    val toNode: Int,
    val toSlot: Int,
    val type: String
) {
    override fun toString(): String =
        "Link(id=$id, fromNode=$fromNode, fromSlot=$fromSlot, toNode=$toNode, toSlot=$toSlot, type=$type)"
}
