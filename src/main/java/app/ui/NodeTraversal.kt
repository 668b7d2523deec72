/*
 * Walks a lane node chain from the outermost node inward. Each node first runs the optional
 * callback, then supplies parameters into a LaneParamsHolder. Page nodes also register their lanes
 * with the page id, and in reverse mode they write their page parameters into every collected
 * entry. When debug is on and a tracker is set, the values each node adds or changes under the
 * tracker key are logged.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import java.util.Stack

/**
 * 遍历节点
 * 先从当前节点向上收集父节点（reverse 为 true 时遇到 TrackNode 即停止），
 * 再从最外层节点开始依次向 holder 提供参数
 **/
object NodeTraversal {

    fun traverseNodes(
        node: LaneNode?,
        holder: LaneParamsHolder,
        reverse: Boolean,
        block: ((node: LaneNode) -> Unit)?
    ) {
        var tmpNode = node
        val nodeStack = Stack<LaneNode>()
        // Example: starting at A with parent B and grandparent C, where C is a TrackNode, reverse
        // true stacks A and B, while reverse false stacks all three. If A is itself a TrackNode,
        // reverse collects nothing.
        while (tmpNode != null && isNotExclude(reverse, tmpNode)) {
            nodeStack.push(tmpNode)
            tmpNode = tmpNode.nodeParent
        }

        while (nodeStack.isNotEmpty()) {
            val curNode = nodeStack.pop()
            block?.let { it(curNode) }

            //Debug日志打印
            if (LaneDebug.DEBUG && holder.tracker != null) {
                // Snapshot taken before supply, so that only the keys this node adds or changes
                // are logged.
                val oldParams = LaneParams()
                holder.getParam(holder.tracker!!.key)?.let {
                    oldParams.putAll(it)
                }
                curNode.supply(holder)
                holder.getParam(holder.tracker!!.key)?.let { newParams ->
                    val newParam = LaneParams()
                    newParams.forEach {
                        // Example: old {a=1} and new {a=1, b=2} logs only b=2.
                        if (oldParams[it.key] == null || oldParams[it.key] != newParams[it.key])
                            newParam[it.key] = it.value
                    }

                    ExposureHelper.interceptLogs[holder.tracker!!]
                        ?.append("node ${curNode} supply params:\n${newParam.toJson()}\n")
                }
            } else {
                curNode.supply(holder)
            }

            if (curNode is PageNodeHolder) {
                curNode.registeredLane.forEach {
                    holder.track(it) {
                        pageId = curNode.getPageId().toString()
                    }
                }

                // 将页面参数写入已收集的所有参数
                if (reverse) {
                    // Page nodes nearer the start are popped later, so their page parameters are
                    // written last over every entry.
                    curNode.getPageParams().let {
                        holder.forEachParam { _, p ->
                            p.putAll(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only reverse mode stops at a TrackNode; otherwise the walk runs up to the root.
     */
    private fun isNotExclude(reverse: Boolean, node: LaneNode) =
        !reverse || node !is TrackNode
}
