/*
 * Keeps an in-memory record of purchase orders, grouped under a caller-supplied key, so that later
 * billing callbacks can find an order by contract id and request code and move it through
 * PurchaseState2 values. recordOrder appends a fresh ResubscribeState in CREATED. updateState uses
 * findOrder to get the first match and changes it in place. The map is global state that
 * CrashOrderReporter also reads.
 */
package app.ui

object BillingOrderTracker  {
    /**
     * Each key maps to a list in insertion order, and a repeated orderKey adds to that list
     * instead of replacing it.
     */
    val orderMap: MutableMap<String, MutableList<ResubscribeState>> = mutableMapOf()
    // 添加订单记录
    fun recordOrder(
        orderKey: String,
        requestCode: Int?,
        contractId: String,
        isReSubscribe: Boolean,
    ) {
        // 准备要添加的新订单
        val newOrder = ResubscribeState(
            requestCode = requestCode ?: 0,
            contractId = contractId,
        )

        // 状态变更逻辑
        val newState = PurchaseState2.CREATED
        // This is the same transition rule as in updateState, applied to the new order. With
        // CREATED, only state is set and finalState is left untouched.
        if (newOrder.state != PurchaseState2.QUERY_ORDER_SUCCEED) {
            if (newState == PurchaseState2.IAP_FAIL || newState == PurchaseState2.IAP_SUCCEED) {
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
    ): ResubscribeState? {
        var targetOrder: ResubscribeState? = null

        // mutableMapOf keeps insertion order, so a match under the earliest-added key wins, and
        // then the earliest order in that key's list.
        for ((_, orders) in orderMap) {
            for (order in orders) {
                val contractIdMatch = order.contractId == contractId
                // A null requestCode matches nothing, so findOrder returns null. Because
                // recordOrder stores a null code as 0, such orders can be found only by passing 0.
                val requestCodeMatch = requestCode?.let { order.requestCode == it } ?: false
                 if (contractIdMatch && requestCodeMatch) {
                    targetOrder = order
                    break
                }
            }
            // The inner break only leaves the order loop, so this check is what stops the outer
            // loop.
            if (targetOrder != null) break
        }
        return targetOrder
    }

    fun updateState(
        contractId: String,
        requestCode: Int?,
        newState: PurchaseState2,
    ) {
        val targetOrder = findOrder(requestCode, contractId)

        targetOrder?.let { order ->
            // 状态变更逻辑
            if (order.state != PurchaseState2.QUERY_ORDER_SUCCEED) {
                // Once state is QUERY_ORDER_SUCCEED, the order is frozen. Terminal outcomes are
                // also copied into finalState, so after IAP_SUCCEED followed by IAP_STARTED, state
                // is IAP_STARTED and finalState is still IAP_SUCCEED.
                if (newState == PurchaseState2.IAP_FAIL || newState == PurchaseState2.IAP_SUCCEED) {
                    order.finalState = newState
                }
                order.state = newState
            }
        }
    }

}
