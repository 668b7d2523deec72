/*
 * Has the same shape as PurchaseOrderParams but with string-valued extra request parameters.
 * Instances compare by log map, extra parameters and start time.
 */
package app.ui

class PurchaseParams() {
    val logMap: HashMap<String, Any> = HashMap<String, Any>();
    /**
     * A read-only view over a LinkedHashMap holding String values. Equality with another instance
     * depends on the entries, not their order.
     */
    val extRequestParamMap: Map<String, String> = LinkedHashMap<String, String>();
    /**
     * This is var, so changing it alters both equals and hashCode for the instance.
     */
    var createOrderStartTime: Long = 0;

    override
    fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val otherPurchaseParams = other as? PurchaseParams ?: return false
        if (logMap != otherPurchaseParams.logMap) {
            return false
        }
        if (extRequestParamMap != otherPurchaseParams.extRequestParamMap) {
            return false
        }
        if (createOrderStartTime != otherPurchaseParams.createOrderStartTime) {
            return false
        }
        return true
    }

    override
    /**
     * Empty maps and start time 0 give (0 * 31 + 0) * 31 + 0 = 0. A Long hash folds the high 32
     * bits into the low ones.
     */
    fun hashCode(): Int =
        (logMap.hashCode() *
        31 +
        extRequestParamMap.hashCode()) *
        31 +
        createOrderStartTime.hashCode()

    override
    fun toString(): String =
        "PurchaseParams(" +
                "logMap=$logMap, " +
                "extRequestParamMap=$extRequestParamMap, " +
                "createOrderStartTime=$createOrderStartTime)"
}
