/*
 * Holds one snapshot of a view tree: the top node, a weak map from views to nodes, and the root
 * node, which is offered as pageInfo. In debug mode toString prints the tree one level at a time,
 * and equals and hashCode compare all three fields.
 */
package app.ui

import android.view.View
import java.util.WeakHashMap

class PageTree(
    val topNode: ViewTreeNode?,
    val nodeMap: WeakHashMap<View, ViewTreeNode>,
    val rootNode: ViewTreeNode?
) : PageInfoSource {
    var isDirty = false
    override val pageInfo = rootNode

    override fun toString(): String {
        // Outside debug mode, or when there is no top node, the default Object text is returned.
        if (!debugEnabled) return super.toString()
        return StringBuilder().also { sb ->
            sb.append("(Each floor goes from left to right)")
            appendFloor(0, sb, listOf(topNode ?: return super.toString()))
        }.toString()
    }

    /**
     * Prints one level, collects every child of that level into the next list, and recurses until
     * a level is empty. Example: a top node with two children prints "0:[top]", then "1:[c1, c2]",
     * then their children at 2.
     */
    fun appendFloor(count: Int, b: StringBuilder, nodeList: List<ViewTreeNode>) {
        if (nodeList.isEmpty()) return
        mutableListOf<ViewTreeNode>().also { nl ->
            b.append("\n  $count:[")
            nodeList.forEach { w ->
                b.append("\n      {oid=${w.oidValue}, parent=${w.parent?.oidValue}, type=${w.data.type}, visible=${w.visible}}")
                if (w.isVirtual) b.append(", virtual=true")
                if (rootNode == w) b.append(", rootNode=true")
                nl += w.children
            }
            b.append("\n    ]")
            appendFloor(count + 1, b, nl)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageTree) return false
        if (topNode != other.topNode) return false
        if (nodeMap != other.nodeMap) return false
        if (rootNode != other.rootNode) return false
        return true
    }

    /**
     * Built from the same three fields that equals compares, so equal trees hash alike.
     */
    override fun hashCode(): Int {
        var result = topNode?.hashCode() ?: 0
        result = 31 * result + nodeMap.hashCode()
        result = 31 * result + (rootNode?.hashCode() ?: 0)
        return result
    }
}
