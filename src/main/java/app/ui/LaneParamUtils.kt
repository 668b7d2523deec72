/*
 * Reads and attaches lane tracking parameters on nodes kept in TrackNodeStore, all under the
 * lib_track_builtin_lane_param_pass key. Readers look a node up by id and cast one stored value.
 * Writers build a ParamsPassNode from a LaneParams block, then either merge it into an existing
 * node's holder or register it as a new TrackNode.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import com.ss.android.ugc.aweme.ecommerce.slark.impl.TrackNodeStore

/**
 * 业务页埋点透传参数：lib_track_builtin_lane_param_pass
 */
object LaneParamUtils {

    fun <T> getLaneParam(node: LaneNode, key: String): T? {
        // A missing key yields null.
        return node.obtainParam("lib_track_builtin_lane_param_pass")[key] as? T
    }

    fun <T> getLaneParamByNode(nodeId: String, key: String): T? {
        // Returns null when no node is registered under nodeId.
        return TrackNodeStore.trackNodes[nodeId]?.let {
            getLaneParam(it, key)
        }
    }

    /**
     * 向已存在的节点追加透传参数
     */
    fun attachLaneParams(trackNodeId: String, block: LaneParams.() -> Unit) {
        // Does nothing when the id is unknown.
        TrackNodeStore.trackNodes[trackNodeId]?.let { node ->
            ParamsPassNode().apply {
                track("lib_track_builtin_lane_param_pass", block)
            }.also {
                // copyParamsTo copies from its argument into the receiver, so the new parameters
                // land in the existing node's holder and replace entries with the same key.
                node.paramsHolder.copyParamsTo(it)
            }
        }
    }

    /**
     * 固定父子关系挂载
     */
    fun createChildParamsPassNode(
        parentNodeId: String,
        block: LaneParams.() -> Unit
    ): String {
        val nodeId = TrackNodeStore.newTrackNodeId("param_pass_node")
        val node = ParamsPassNode().apply {
            track("lib_track_builtin_lane_param_pass", block)
        }
        // An unknown parent id gives a null parent, so the child is still registered, but with no
        // parent link.
        val parentNode = TrackNodeStore.trackNodes[parentNodeId]
        TrackNodeStore.trackNodes[nodeId] = TrackNode(nodeId, node, parentNode, true)
        return nodeId
    }

    /**
     * 创建一个params_pass_node透传节点 但不依附于任何已有的节点 自己本身也是个TrackNode节点
     */
    fun createParamsPassNode(
        block: LaneParams.() -> Unit
    ): String {
        val nodeId = TrackNodeStore.newTrackNodeId("params_pass_node")
        val node =
            ParamsPassNode().apply {
                track("lib_track_builtin_lane_param_pass", block)
            }
        // Registered with no parent and the last flag false, whereas createChildParamsPassNode
        // passes true.
        TrackNode(nodeId, node, null, false).also {
            node.copyParamsTo(node)
            TrackNodeStore.trackNodes[nodeId] = it
        }
        return nodeId
    }
}
