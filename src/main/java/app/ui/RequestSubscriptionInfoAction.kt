/*
 * An order step that queries the order API for the subscription relations of the input's uids
 * under one merchant, with trace spans around the query and start and result events sent to the
 * event sink. perform runs the query in an async child of coroutineScope and awaits it at once, so
 * callers receive either the relation list or null. buildMerchantJson and reportResult turn a
 * precheck request and contract response into an error event; perform does not call them.
 */
package app.ui

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.json.JSONArray
import org.json.JSONObject

internal class RequestSubscriptionInfoAction(val merchantId: String,
                                             val orderApi: OrderApi,
                                             val eventSink: EventSink3
) : OrderStep {

    override val name: String
        get() = "RequestSubscriptionInfoAction"

    override suspend fun perform(dsParams: Any?): Any? {
        // The cast throws before any request is made if the input is of another type.
        val subPrecheckInput = dsParams as SubPrecheckInput
        return coroutineScope {
            //Request order api info first
            val deferred = async {
                TraceLogger.begin("$name@c210.perform$2\$defer2$1")
                val uids = subPrecheckInput.uids
                // Empty uids return null without sending events; the trace span is ended here as
                // well as on the normal path, so begin and end stay paired.
                if (uids.isEmpty()) {
                    TraceLogger.end("$name@c210.perform$2\$defer2$1")
                    return@async null
                }
                val startTime = System.currentTimeMillis()
                // The uids string is computed once, so the start and result events carry the same
                // req_uids value.
                val reqUids = uids.toString()
                eventSink.onResult(EventWrapper(RequestStartEventKind) { params ->
                    params.put("req_uids", reqUids)
                })
                var infoList = orderApi.queryRelationsByUids(merchantId, uids)
                // A null reply sends no result event; otherwise each relation is serialized into a
                // JSON array entry with mid, product_id, iap_asset_id and base_plan_id.
                if(infoList != null) {
                    val array = JSONArray()
                    infoList.forEach { item ->
                        val jsonObject = JSONObject()
                        jsonObject.put("mid", item.mid)
                        jsonObject.put("product_id", item.productID)
                        jsonObject.put("iap_asset_id", item.iapMerchantAssetId)
                        jsonObject.put("base_plan_id", item.basePlanId)
                        array.put(jsonObject)
                    }
                    val resultStr = array.toString()
                    // The duration runs from just before the start event to after serialization,
                    // so it includes the query and building the JSON.
                    eventSink.onResult(EventWrapper(QueryResultEventKind) { params ->
                        params.put("duration", System.currentTimeMillis() - startTime)
                        params.put("req_uids", reqUids)
                        params.put("result", resultStr)
                    })
                }
                TraceLogger.end("$name@c210.perform$2\$defer2$1")
                infoList
            }
            val result = try {
                deferred.await()
            } catch(err: Throwable) {
                null
            }
            result
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Serializes the request's merchant, sub-merchant and both user ids under snake_case keys
         * for event payloads.
         */
        fun buildMerchantJson(request: SubPrecheckRequest): String {
            val jsonObject = JSONObject()
            jsonObject.put("merchant_id", request.merchantId)
            jsonObject.put("from_user_id", request.fromUserId)
            jsonObject.put("sub_merchant_id", request.subMerchantId)
            jsonObject.put("to_user_id", request.toUserId)
            return ViewUtils5.toJsonString(jsonObject)
        }
    }

    /**
     * Sends an ErrorEventKind event with the action name, the request JSON, a snapshot of the
     * response, the milliseconds since startTimestamp and the error message. A null response logs
     * an empty object, and a response without a contract logs only useCommonSku. The payment
     * channel is logged by its value.
     */
    fun reportResult(request: SubPrecheckRequest, startTimestamp: Long, response: ContractResponse?, error: Throwable) {
        val responseArray = JSONObject()
        if(response != null) {
            responseArray.put("useCommonSku", response.useCommonSku)
            response.contract?.let {
                responseArray.put("contract_id", it.contractId)
                responseArray.put("mid", it.mid)
                responseArray.put("iap_asset_id", it.iapMerchantAssetId)
                responseArray.put("from_user_id", it.fromUserId)
                responseArray.put("to_user_id", it.toUserId)
                responseArray.put("sub_merchant_id", it.subMerchantId)
                responseArray.put("payment_method", it.paymentMethod)
                responseArray.put("state", it.state)
                responseArray.put("payment_channel", it.paymentChannel.value)
            }

        }
        val responseJson = ViewUtils5.toJsonString(responseArray)
        eventSink.onResult(EventWrapper(ErrorEventKind) { params ->
            params.put("action", name)
            params.put("request", buildMerchantJson(request))
            params.put("response", responseJson)
            params.put("duration", System.currentTimeMillis() - startTimestamp)
            params.put("error_msg", error.message)
        })
    }
}
