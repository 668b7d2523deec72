/*
 * Builds a one-line debug text naming the owner's current node and its children's keys. A missing
 * node shows up as "null" in both places.
 */
package app.ui

class NodeChildrenDescriber(val owner: NodeLayoutTask) : () -> String {
    override fun invoke(): String {
        val node = owner.node
        return "current node ${node?.nodeKey} --- children is ${
            node?.mapChildren { child -> child.nodeKey }?.toList()?.filterNotNull()?.joinToString(",")
        }"
    }
}
