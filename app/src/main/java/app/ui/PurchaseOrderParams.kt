/*
 * Collects a mutable logging map, a map of extra request parameters and an order start time, and
 * compares instances by all three.
 */
package app.ui

class PurchaseOrderParams() {
    val logMap: HashMap<String, Any> = HashMap<String, Any>();
    /**
     * Declared as a read-only Map over a LinkedHashMap, so callers see it without mutators. Map
     * equality ignores insertion order.
     */
    val extRequestParamMap: Map<String, Any> = LinkedHashMap<String, Any>();
    var createOrderStartTime: Long = 0;

    override
    fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val otherPurchaseParams = other as? PurchaseOrderParams ?: return false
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

    /**
     * logMap and createOrderStartTime can change after construction, which changes this hash. An
     * instance should not be mutated while it is a key in a hashed collection.
     */
    override
    fun hashCode(): Int =
        (logMap.hashCode() *
                31 +
                extRequestParamMap.hashCode()) *
                31 +
                createOrderStartTime.hashCode()

    override
    /**
     * The printed prefix is PurchaseParams, the same as the PurchaseParams class, so log lines
     * from the two read alike.
     */
    fun toString(): String =
        "PurchaseParams(" +
                "logMap=$logMap, " +
                "extRequestParamMap=$extRequestParamMap, " +
                "createOrderStartTime=$createOrderStartTime)"
}
