/*
 * Turns a payment input into a new OrderState in the CREATED state, either by parsing payload text
 * the caller already holds or by having orderApi create the order on the server. perform chooses
 * the route by input type, then reports MpPayStart and, for channels other than WEB, PayStart
 * through iapConfig.eventSink. If either route throws, perform sends neither of these. Each order
 * gets a random attempt id, zero retry counts and a creation time from iapConfig.
 */
package app.ui

import android.os.Build
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import java.util.Base64
import java.util.UUID
import org.json.JSONObject

class OrderCreator(
    val iapChannel: IapChannel,
    val iapConfig: IapConfig,
    val orderApi: OrderApi
) : Action10<PaymentInput, OrderState> {

    override val name: String
        get() = "create_order"

    override suspend fun perform(input: PaymentInput): OrderState {
        val iAPOrder =
            when (input) {
                is PayRequest2 -> {
                    var payload = input.payloadText.trim().toString()
                    // Any failure in decoding or parsing, such as malformed Base64 or text that is
                    // not a JSON object, is rethrown below as IllegalArgumentException with the
                    // original as cause.
                    try {
                        // 以 ".1" 结尾的内容为 Base64 编码
                        if (payload.endsWith(".1")) {
                            // Only one trailing marker is dropped, so "abc.1" becomes "abc".
                            val base64 = payload.removeSuffix(".1")
                            payload =
                                if (Build.VERSION.SDK_INT >= 26) {
                                    String(Base64.getDecoder().decode(base64), Charsets.UTF_8)
                                } else {
                                    String(
                                        android.util.Base64.decode(base64, android.util.Base64.NO_WRAP),
                                        Charsets.UTF_8
                                    )
                                }
                        }
                        // From here payload holds the decoded text, and that text, not the Base64
                        // form, is kept as originalPayload.
                        val json = JSONObject(payload)
                        // optString gives an empty string for a missing key, so an absent order_id
                        // or product_id leaves an empty field instead of failing; buildParams
                        // later drops such empty values.
                        OrderState(
                            request = input,
                            attemptId = UUID.randomUUID().toString(),
                            userId = input.userId,
                            payType = PayType.NORMAL,
                            state = DraftStatus.CREATED, // 默认状态
                            payload =
                                IAPOrderPayload(
                                    merchantId = JSONObjectProtectorUtils.getString(json, "merchant_id"),
                                    orderId = json.optString("order_id"),
                                    productId = json.optString("product_id"),
                                    productType =
                                        ProductType2.fromValue(json.optString("product_type")),
                                    originalPayload = payload
                                ),
                            purchase = null,
                            timeTracking = TimeTracking(iapConfig.currentTimeMillis()),
                            retryTracking = RetryTracking(0),
                            bizTracking = input.bizTracking
                        )
                    } catch (e: Exception) {
                        throw IllegalArgumentException("Failed to parse order payload", e)
                    }
                }

                is BizOrderPayload -> {
                    createOrderFromBizPayload(input)
                }
            }

        // ✅ MpPayStart
        iapConfig.eventSink.onResult(NonNullParams(MpPayStartEvent) { iAPOrder })

        // ✅ 如果不是 WEB，触发 PayStart
        if (iAPOrder.payload.channel != ChannelInfo3.WEB) {
            iapConfig.eventSink.onResult(NonNullParams(PayStartEvent) { iAPOrder })
        }

        return iAPOrder
    }

    /**
     * Sends the merchant id, merchant order id and iapChannel's channel value to orderApi, then
     * copies the ids, product data and payload from the response into a CREATED OrderState; the
     * user id and tracking map come from the biz payload.
     */
    suspend fun createOrderFromBizPayload(bizPayload: BizOrderPayload): OrderState {
        // 记录下单开始时间
        val requestTime = iapConfig.currentTimeMillis()

        // Sent before the network call, so a start event is recorded even when creation then
        // fails.
        iapConfig.eventSink.onResult(NonNullParams(InnerCreateOrderStartEvent) { bizPayload })

        val result =
            runCatching {
                // 从服务端获取订单信息
                val serverResponse =
                    orderApi.createOrder(
                        merchantId = bizPayload.merchantId,
                        orderId = bizPayload.merchantOrderId,
                        channel = iapChannel.channel.value
                    )

                // 构造 IAPOrderPayload
                OrderState(
                    request = bizPayload,
                    attemptId = UUID.randomUUID().toString(),
                    userId = bizPayload.userId,
                    payType = PayType.NORMAL,
                    state = DraftStatus.CREATED,
                    payload =
                        IAPOrderPayload(
                            merchantId = serverResponse.merchantId,
                            orderId = serverResponse.orderId,
                            productId = serverResponse.productId,
                            productType = serverResponse.productType,
                            originalPayload = serverResponse.payload
                        ),
                    purchase = null,
                    timeTracking = TimeTracking(iapConfig.currentTimeMillis()),
                    retryTracking = RetryTracking(0),
                    bizTracking = bizPayload.bizTracking
                )
            }

        // Exactly one of these fires: the success event carries the built order, the failure event
        // the thrown error.
        result
            .onSuccess { iAPOrder ->
                iapConfig.eventSink.onResult(
                    NonNullParams(CreateOrderSuccessEvent) { iAPOrder }
                )
            }
            .onFailure { error ->
                iapConfig.eventSink.onResult(
                    NonNullParams(CreateOrderFailEvent) { error }
                )
            }

        // Rethrows the captured failure after it has been reported, so perform and its callers
        // still see it.
        return result.getOrThrow()
    }
}
