/*
 * Event parameters for an AI agent; the one-argument constructor fixes the event to "sell_points".
 */
package app.ui

// AI驱动 事件参数
data class AIAgentPayload(
    val event: String,
    val sellingPoint: String?,
    val summary: String? = null
) {
    constructor(sellingPoint: String?) : this(
        event = "sell_points",
        sellingPoint = sellingPoint
    )
}
