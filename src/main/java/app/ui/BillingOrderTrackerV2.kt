/*
 * Tracks orders the same way as BillingOrderTracker, but stores ResubscribeStateV2 entries and
 * QueryOrderState values. recordOrder appends an order in CREATED under orderKey. updateState
 * finds the first order matching both contract id and request code through findOrder and mutates
 * it unless it has reached QUERY_ORDER_SUCCEED. CrashOrderReporterV2 reads the shared map.
 */
package app.ui

object BillingOrderTrackerV2 {
    /**
     * A duplicate orderKey adds to the existing list, so one key can hold several orders with the
     * same contract id.
     */
    val orderMap: MutableMap<String, MutableList<ResubscribeStateV2>> = mutableMapOf()
    // 添加订单记录
    fun recordOrder(
        orderKey: String,
        requestCode: Int?,
        contractId: String,
        isReSubscribe: Boolean,
    ) {
        // 准备要添加的新订单
        val newOrder = ResubscribeStateV2(
            requestCode = requestCode ?: 0,
            contractId = contractId,
        )

        // 状态变更逻辑
        val newState = QueryOrderState.CREATED
        // The starting state is CREATED, so this sets only state and leaves finalState as
        // constructed.
        if (newOrder.state != QueryOrderState.QUERY_ORDER_SUCCEED) {
            if (newState == QueryOrderState.IAP_FAIL || newState == QueryOrderState.IAP_SUCCEED) {
                newOrder.finalState = newState
            }
            newOrder.state = newState
        }

        // 添加到列表（使用 orderKey 作为 key）
        if (orderKey in orderMap) {
            // 如果存在，获取现有列表并添加新订单
            orderMap[orderKey]?.add(newOrder)
        } else {
            // 如果不存在，创建新列表
            orderMap[orderKey] = listOf(newOrder).toMutableList()
        }


    }

    /**
     * 根据条件查找符合的订单
     * 返回第一个满足条件的订单，或 null
     */
    fun findOrder(
        requestCode: Int?,
        contractId: String,
    ): ResubscribeStateV2? {
        var targetOrder: ResubscribeStateV2? = null

        for ((_, orders) in orderMap) {
            for (order in orders) {
                val contractIdMatch = order.contractId == contractId
                // A null requestCode never matches. Orders recorded with a null code were stored
                // as 0 and match only a query for 0.
                val requestCodeMatch = requestCode?.let { order.requestCode == it } ?: false
                if (contractIdMatch && requestCodeMatch) {
                    targetOrder = order
                    break
                }
            }
            // This stops the outer scan once the inner loop has found a match.
            if (targetOrder != null) break
        }
        return targetOrder
    }

    /**
     * 更新状态的方法
     * 找到合适的订单后修改状态
     */
    fun updateState(
        contractId: String,
        requestCode: Int?,
        newState: QueryOrderState,
    ) {
        // If nothing matches, the call does nothing and reports no failure.
        val targetOrder = findOrder(requestCode, contractId)

        targetOrder?.let { order ->
            // 状态变更逻辑
            if (order.state != QueryOrderState.QUERY_ORDER_SUCCEED) {
                // IAP_FAIL and IAP_SUCCEED are also kept in finalState, which later non-terminal
                // updates do not clear.
                if (newState == QueryOrderState.IAP_FAIL || newState == QueryOrderState.IAP_SUCCEED) {
                    order.finalState = newState
                }
                order.state = newState
            }
        }
    }

}
