package app.ui

/**
 * 单个 FCP 进度节点的状态数据类
 * nodeName: 节点名称
 * nodeState: 节点状态
 * nodeMsg: 节点信息
 */
internal data class FcpProgressNode(
    val nodeName: ActionState3,
    val nodeState: DecisionStatus,
    val nodeMsg: String,
)
