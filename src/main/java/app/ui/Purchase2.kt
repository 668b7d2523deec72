/*
 * Holds a store purchase as an immutable value. Two purchases are equal only when the state and
 * all five strings match. hashCode combines the same six fields in declaration order with a
 * multiplier of 31, which keeps it consistent with equals. toString prints every field, including
 * the token and the full original JSON, under the name Purchase.
 */
package app.ui

class Purchase2(
    val state: PurchaseStatus,
    val orderId: String,
    val productId: String,
    val paymentReference: String,
    val token: String,
    val originalJson: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Purchase2) return false
        if (state != other.state) return false
        if (orderId != other.orderId) return false
        if (productId != other.productId) return false
        if (paymentReference != other.paymentReference) return false
        if (token != other.token) return false
        if (originalJson != other.originalJson) return false
        return true
    }

    override fun hashCode(): Int {
        // The state's hash seeds the result, so purchases that differ only in state still hash
        // differently in general.
        var result = state.hashCode()
        result = result * 31 + orderId.hashCode()
        result = result * 31 + productId.hashCode()
        result = result * 31 + paymentReference.hashCode()
        result = result * 31 + token.hashCode()
        result = result * 31 + originalJson.hashCode()
        return result
    }

    override fun toString(): String =
        "Purchase(state=$state, orderId=$orderId, productId=$productId, paymentReference=$paymentReference, " +
            "token=$token, originalJson=$originalJson)"
}
