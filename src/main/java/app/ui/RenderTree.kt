/*
 * Holds a CardEntry tree's root plus its leaf entries grouped by an Int position key.
 */
package app.ui

data class RenderTree(
        val positionLeafNodeMap: Map<Int, List<CardEntry>>,
        val renderTreeRoot: CardEntry
)
