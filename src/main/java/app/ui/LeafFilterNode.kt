package app.ui

/**
 * 叶节点，代表单个条件
 */
data class LeafFilterNode(
    val key: String,
    val value: Any,
    val compare: CompareOp,
    val type: ValueType8
) : FilterNode()
