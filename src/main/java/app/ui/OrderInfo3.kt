/*
 * Holds order details as an immutable value whose equality covers all seven fields, the same as a
 * data class would. hashCode folds the same fields in the same order with a multiplier of 31, so
 * equal orders always hash alike and can serve as map or set keys. toString prints every field
 * under the name OrderInfo.
 */
package app.ui

class OrderInfo3(
    val merchantId: String,
    val orderId: String,
    val productId: String,
    val productType: ProductType,
    val fromHost: String,
    val payload: String,
    val channelOrderId: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderInfo3) return false
        if (merchantId != other.merchantId) return false
        if (orderId != other.orderId) return false
        if (productId != other.productId) return false
        if (productType != other.productType) return false
        if (fromHost != other.fromHost) return false
        if (payload != other.payload) return false
        if (channelOrderId != other.channelOrderId) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 before adding the next field's hash. For two fields with
        // hashes 1 and 2, the result is 1*31+2 = 33, so the field order matters.
        var result = merchantId.hashCode()
        result = result * 31 + orderId.hashCode()
        result = result * 31 + productId.hashCode()
        result = result * 31 + productType.hashCode()
        result = result * 31 + fromHost.hashCode()
        result = result * 31 + payload.hashCode()
        result = result * 31 + channelOrderId.hashCode()
        return result
    }

    override fun toString(): String =
        "OrderInfo(merchantId=$merchantId, orderId=$orderId, productId=$productId, productType=$productType, " +
            "fromHost=$fromHost, payload=$payload, channelOrderId=$channelOrderId)"
}
