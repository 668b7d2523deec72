/*
 * Adapts the OrderQueryApi calls onto MoneyPlatformApi. Each method builds a request, calls the
 * api and treats a status or error code of exactly 0 as success, mapping the response into
 * app-side models. Any other code, or a null one, raises IntCodeWalletException tagged with
 * service "MP". A RegionHttpException becomes a ServiceCodeWalletException that carries the HTTP
 * code, and an IOException becomes one with a null code. The api and Gson instances are created on
 * first use and then shared by every call.
 */
package app.ui

import com.bytedance.iap.service.mp.api.MoneyPlatformApi
import com.bytedance.iap.service.mp.model.CreateOrderRequest
import com.bytedance.iap.service.mp.model.IAPStoreSubRequest
import com.bytedance.iap.service.mp.model.MoneyV1NextAvailableSKUsRequest
import com.bytedance.iap.service.mp.model.TokenInfo
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

/**
 * The single iapSettings object serves as both the api source and the clock, so
 * MoneyPlatformComponent must also be a RuntimeEnv for the clock assignment to compile.
 */
class MoneyPlatformServiceImpl(iapSettings: MoneyPlatformComponent) : OrderQueryApi {

    /**
     * 懒加载 api。
     */
    private val apiLazy: Lazy<MoneyPlatformApi> = lazy {
        // moneyPlatformApi is read on the first access to api rather than at construction, and
        // that instance is reused by every later call.
        iapSettings.moneyPlatformApi
    }

    /**
     * 懒加载 gson。
     */
    private val gsonLazy: Lazy<Gson> = lazy {
        // A single Gson instance is built on the first uploadToken call and reused to serialize
        // every TokenInfo after that.
        Gson()
    }

    /**
     * 注入时钟
     */
    private val clock: RuntimeEnv = iapSettings

    /**
     * Each read goes through the lazy holder, so calls after the first return the same api
     * instance.
     */
    private val api: MoneyPlatformApi
        get() = apiLazy.value

    private val gson: Gson
        get() = gsonLazy.value

    /**
     * Reports a purchase token to the platform and returns the order state parsed from the reply,
     * using the same mapper as queryOrderStatus.
     */
    override suspend fun uploadToken(request: UploadTokenRequest): OrderStatus {
        return try {
            // 检查token的JSON格式并处理productType
            val processedToken = try {
                // 尝试解析为JSONObject
                val jsonObject = JSONObject(request.token)
                jsonObject.putOpt("productType", request.productType.value)
                jsonObject.toJsonString()
            } catch (e: JSONException) {
                // A token that is not a JSON object, such as a plain opaque string, is sent
                // unchanged.
                request.token
            }

            val tokenInfo = TokenInfo(
                appId = request.appId,
                appVersion = request.appVersion,
                iapSDKVersion = request.sdkVersion,
                channelUserId = request.channelUserId,
                productId = request.productId,
                paymentMethod = request.paymentMethod,
                token = processedToken
            )

            val gson = gson
            val toJson = GsonProtectorUtils.toJson(gson, tokenInfo)
            // 服务端时间戳以秒为单位
            val serverTs = (clock.currentTimeMillis() / 1000).toString()
            // An empty paymentScenario is passed as null instead of an empty string.
            val response = api.uploadToken(request.merchantId, toJson, serverTs, request.clientFlow, request.paymentScenario.takeIf { it.isNotEmpty() })
            // Only an errorCode of exactly 0 counts as success, and a null errorCode falls through
            // to the failure branch.
            if (response.errorCode?.let { it == 0 } == true) {
                OrderStateMapper.mapState(response)
            } else {
                // A missing errorCode is reported as ErrorCode.DEFAULT_ERROR's code, so the
                // exception always carries a number.
                throw IntCodeWalletException(
                    code = response.errorCode ?: ErrorCode.DEFAULT_ERROR.code,
                    service = "MP",
                    message = response.message ?: "upload response not success",
                )
            }
        } catch (e: RegionHttpException) {
            // The HTTP status code from the exception is kept, so callers can tell HTTP failures
            // apart from platform error codes.
            throw ServiceCodeWalletException(code = e.code(), service = "MP", message = e.message ?: "HTTP error")
        } catch (e: IOException) {
            // Transport failures have no code, so code is null here.
            throw ServiceCodeWalletException(code = null, service = "MP", message = e.message ?: "IO error")
        }
    }

    /**
     * Looks up store subscription records for a merchant id and a list of SKU ids.
     */
    override suspend fun queryRelationsByUids(mid: String, skuIds: List<String>): List<StoreSubPurchases> {
        return try {
            val request = IAPStoreSubRequest(mid, skuIds)
            val response = api.checkStoreSubStatus(request)
            // This endpoint reports its result through statusCode rather than errorCode.
            if (response.statusCode?.let { it == 0 } == true) {
                val data = response.data
                // A null data or null storeSubs yields an empty list rather than an error, and
                // each returned sub maps to exactly one StoreSubPurchases.
                data?.storeSubs?.map {
                    StoreSubPurchases(it.productID, it.iapMerchantAssetId, it.mid, it.basePlanId, it.acknowledgeStatus)
                } ?: emptyList()
            } else {
                throw IntCodeWalletException(
                    code = response.statusCode ?: ErrorCode.DEFAULT_ERROR.code,
                    service = "MP",
                    message = "load store sub response not success",
                )
            }
        } catch (e: RegionHttpException) {
            throw ServiceCodeWalletException(code = e.code(), service = "MP", message = e.message ?: "HTTP error")
        } catch (e: IOException) {
            // The message is built with a string template around the same fallback the other
            // methods use.
            throw ServiceCodeWalletException(code = null, service = "MP", message = "${e.message ?: "IO error"}")
        }
    }

    override suspend fun createOrder(merchantId: String, productId: String, payMethod: String): OrderInfo {
        return try {
            // The caller's pay method name is translated through MethodNameLookup before it is
            // sent.
            val methodName = MethodNameLookup.fromMethodName(payMethod).value
            val response = api.createOrder(CreateOrderRequest(merchantId, productId, methodName, emptyMap()))

            val data = response.data
            // Success needs both a non-null data and statusCode 0. Missing fields become empty
            // strings, and a missing productType is resolved from "".
            if (data != null && response.statusCode?.let { it == 0 } == true) {
                OrderInfo(
                    merchantId = data.merchantId ?: "",
                    orderId = data.payOrderId ?: "",
                    productId = data.productId ?: "",
                    productType = ProductTypeResolver.fromValue(data.productType ?: ""),
                    baseUrl = data.baseUrl ?: "",
                    payload = data.payLoad ?: "",
                    channelOrderId = data.channelOrderId ?: ""
                )
            } else {
                throw IntCodeWalletException(
                    code = response.statusCode ?: ErrorCode.DEFAULT_ERROR.code,
                    service = "MP",
                    message = "create order response not success",
                )
            }
        } catch (e: RegionHttpException) {
            throw ServiceCodeWalletException(code = e.code(), service = "MP", message = e.message ?: "HTTP error")
        } catch (e: IOException) {
            throw ServiceCodeWalletException(code = null, service = "MP", message = e.message ?: "IO error")
        }
    }

    /**
     * Asks which SKU each requested common or channel SKU should move to next.
     */
    override suspend fun getNextAvailableSkus(
        mid: String,
        commonSkuIds: List<String>,
        channelSkuIds: List<String>
    ): List<SkuInfo> {
        return try {
            val request = MoneyV1NextAvailableSKUsRequest().apply {
                this.mid = mid
                // The input lists are copied into new ArrayLists for the request object.
                this.commonSkuIds = ArrayList(commonSkuIds)
                this.channelSkuIds = ArrayList(channelSkuIds)
            }

            val response = api.getNextAvailableSKUs(request)
            if (response.statusCode?.let { it == 0 } == true) {
                val data = response.data
                // Each map entry becomes one SkuInfo, with the entry key as its first field. The
                // result order follows the map's iteration order, and a null data or null map
                // gives an empty list.
                data?.nextAvailableSkus?.map { entry ->
                    SkuInfo(
                        entry.key,
                        entry.value.skuId,
                        entry.value.basePlanId,
                        entry.value.offerId
                    )
                } ?: emptyList()
            } else {
                throw IntCodeWalletException(
                    code = response.statusCode ?: ErrorCode.DEFAULT_ERROR.code,
                    service = "MP",
                    message = "get next available skus response not success",
                )
            }
        } catch (e: RegionHttpException) {
            throw ServiceCodeWalletException(code = e.code(), service = "MP", message = e.message ?: "HTTP error")
        } catch (e: IOException) {
            throw ServiceCodeWalletException(code = null, service = "MP", message = e.message ?: "IO error")
        }
    }

    /**
     * Fetches the subscription contract between two users for one SKU, together with the
     * useCommonSku flag.
     */
    override suspend fun getContractStatus(
        fromUserId: Long,
        toUserId: Long,
        mid: String,
        skuId: String
    ): ContractResponse {
        return try {
            // The api takes mid, fromUserId, skuId and toUserId in that order, which differs from
            // this method's parameter order.
            val response = api.getContractStatus(mid, fromUserId, skuId, toUserId)
            val data = response.data
            // Like createOrder, success requires a non-null data as well as statusCode 0.
            if (data != null && response.statusCode?.let { it == 0 } == true) {
                ContractResponse(
                    contract = data.contract?.let { contract ->
                        SubscriptionContract(
                            contractId = contract.contractId,
                            mid = contract.mid,
                            fromUserId = contract.fromUserId,
                            toUserId = contract.toUserId,
                            subMerchantId = contract.subMerchantId,
                            paymentMethod = contract.paymentMethod,
                            state = contract.state,
                            skuId = contract.skuId,
                            basePlanId = contract.basePlanId,
                            iapMerchantAssetId = contract.iapMerchantAssetId,
                            paymentChannel = when (contract.paymentChannel) {
                                // Channel codes 1 to 4 map to named channels, and every other
                                // value falls to PAYMENT_CHANNEL_UNKNOWN.
                                1 -> PaymentChannel.PAYMENT_CHANNEL_CASH
                                2 -> PaymentChannel.PAYMENT_CHANNEL_APPLE_PAY
                                3 -> PaymentChannel.PAYMENT_CHANNEL_GOOGLE_PAY
                                4 -> PaymentChannel.PAYMENT_CHANNEL_AGGREATE_CASHIER
                                else -> PaymentChannel.PAYMENT_CHANNEL_UNKNOWN
                            }
                        )
                    },
                    useCommonSku = data.useCommonSku
                )
            } else {
                // The server's message from data is used when present, otherwise a fixed text.
                throw IntCodeWalletException(
                    code = response.statusCode ?: ErrorCode.DEFAULT_ERROR.code,
                    service = "MP",
                    message = data?.message ?: "load contract status response not success",
                )
            }
        } catch (e: RegionHttpException) {
            throw ServiceCodeWalletException(code = e.code(), service = "MP", message = e.message ?: "HTTP error")
        } catch (e: IOException) {
            throw ServiceCodeWalletException(code = null, service = "MP", message = e.message ?: "IO error")
        }
    }

    /**
     * Polls the platform for an order's current state and maps it with OrderStateMapper.
     */
    override suspend fun queryOrderStatus(merchantId: String, channelId: String, orderId: String, channelOrderId: String): OrderStatus {
        return try {
            // The api takes channelOrderId before orderId, the reverse of this method's
            // parameters.
            val response = api.queryOrderStatus(merchantId, channelId, channelOrderId, orderId)
            if (response.errorCode?.let { it == 0 } == true) {
                // A success reply maps through the same OrderStateMapper as uploadToken, so both
                // methods return states in the same form.
                OrderStateMapper.mapState(response)
            } else {
                // The platform's message is preferred when present, and a null errorCode again
                // falls back to DEFAULT_ERROR's code.
                throw IntCodeWalletException(
                    code = response.errorCode ?: ErrorCode.DEFAULT_ERROR.code,
                    service = "MP",
                    message = response.message ?: "query order status response not success",
                )
            }
        } catch (e: RegionHttpException) {
            throw ServiceCodeWalletException(code = e.code(), service = "MP", message = e.message ?: "HTTP error")
        } catch (e: IOException) {
            throw ServiceCodeWalletException(code = null, service = "MP", message = e.message ?: "IO error")
        }
    }

}
