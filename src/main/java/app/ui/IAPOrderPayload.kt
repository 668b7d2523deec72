/*
 * Holds the identifying values of an order and its raw payload, and exposes derived values through
 * properties. Each of these properties is built by LazyFactory2 from this instance and a number of
 * its own. equals, hashCode and toString use only the five constructor values, so the derived
 * properties never affect comparison or hashing. payloadJsonObject and payChannel cast two of
 * those values to their expected types.
 */
package app.ui

import kotlin.jvm.internal.AwS557S0100000_30
import org.json.JSONObject

/**
 * Common data structure for an order.
 *
 * @param merchantId merchant id
 * @param orderId order id
 * @param productId product id
 * @param productType product type. Refer to [ProductType2].
 */
class IAPOrderPayload(
    val merchantId: String,
    val orderId: String,
    val productId: String,
    val productType: ProductType2,
    val originalPayload: String,
) {

    /**
     * Lazily created JSONObject, read through [payloadJsonObject].
     */
    val payloadJson = LazyFactory2.create(
        AwS557S0100000_30(this, 1519)
    )

    /**
     * Extra data string.
     */
    val extraData = LazyFactory2.create(
        AwS557S0100000_30(this, 1521)
    )

    /**
     * Pay channel info. Wrapper of pay channel name.
     *
     */
    val channelInfo = LazyFactory2.create(
        AwS557S0100000_30(this, 1520)
    )

    val signature = LazyFactory2.create(
        AwS557S0100000_30(this, 1516)
    )

    /**
     * value is untyped here, so callers compare or cast it themselves. PaymentUpdateMatchLambda
     * compares it with an updated order's product type.
     */
    val productTypeRef = LazyFactory2.create(
        AwS557S0100000_30(this, 1517)
    )

    val priceInfo = LazyFactory2.create(
        AwS557S0100000_30(this, 1514)
    )

    val sandboxFlag = LazyFactory2.create(
        AwS557S0100000_30(this, 1518)
    )

    val accessToken = LazyFactory2.create(
        AwS557S0100000_30(this, 1522)
    )

    val tokenStore = LazyFactory2.create(
        AwS557S0100000_30(this, 1515)
    )

    /**
     * Throws ClassCastException if the factory produced anything other than a JSONObject.
     */
    fun payloadJsonObject(): JSONObject = payloadJson.value as JSONObject

    fun payChannel(): PayChannel = channelInfo.value as PayChannel

    /**
     * Compares the five constructor values field by field and returns false at the first mismatch.
     * Two payloads with equal fields are equal even if one has already read its derived properties
     * and the other has not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IAPOrderPayload) return false

        val otherPayload = other

        if (this.merchantId != otherPayload.merchantId) return false
        if (this.orderId != otherPayload.orderId) return false
        if (this.productId != otherPayload.productId) return false
        if (this.productType != otherPayload.productType) return false
        if (this.originalPayload != otherPayload.originalPayload) return false

        return true
    }

    /**
     * Combines the same five fields as equals with the multiplier 31, so equal payloads hash
     * alike. For example, field hashes 1 and 2 give 31 * 1 + 2 = 33 before the next field is
     * added.
     */
    override fun hashCode(): Int {
        var result = merchantId.hashCode()
        result = 31 * result + orderId.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + productType.hashCode()
        result = 31 * result + originalPayload.hashCode()
        return result
    }

    /**
     * Prints the five constructor fields in declaration order, and originalPayload appears in
     * full.
     */
    override fun toString(): String {
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder().apply { 
            append("IAPOrderPayload(merchantId=")
            append(merchantId)
            append(", orderId=")
            append(orderId)
            append(", productId=")
            append(productId)
            append(", productType=")
            append(productType)
            append(", originalPayload=")
            append(originalPayload)
            append(')')
        })
    }
}
