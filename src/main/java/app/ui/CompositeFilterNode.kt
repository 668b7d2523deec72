/*
 * Combines child FilterNode elements under one LogicalOperator; children may themselves be
 * composites, forming a tree.
 */
package app.ui

data class CompositeFilterNode(
    val operator: LogicalOperator,
    val elements: List<FilterNode>     // 子条件
) : FilterNode()
