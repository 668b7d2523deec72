/*
 * Tree node contract for keyed nodes that have children and can be walked with a visitor.
 */
package app.ui

interface ShareNode {
    val children: List<ShareNode>
    val key: String
    fun visit(visitor: (ShareNode) -> Unit)
}
