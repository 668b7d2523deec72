/*
 * Dispatches one pushed value to one of three handlers picked by typeIndex. Branches 0 and 1 store
 * the cashier from a payment response on an EcomPaymentInterceptor, and branch 2 derives a code
 * and message from an ApiResult and logs them. The first constructor captures the interceptor and
 * a tag that serves as the cashier map key. The second captures a parameter map and fixes tag to
 * "mall", which branch 2 passes on as the log context.
 */
package Y

import X.ApiResponseHelper
import X.ApiResult
import X.Consumer2
import X.TraceLogger

import com.bytedance.retrofit2.mime.TypedByteArray
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.PaymentData
import com.ss.android.ugc.aweme.ecommerce.core.router.EcomPaymentInterceptor
import com.ss.android.ugc.aweme.ecommercebase.network.StatusResponse

import kotlin.text.Charsets

import org.json.JSONObject

/**
 * Consumer that runs one of several callbacks, chosen by [typeIndex],
 * with the captured [target] and [tag].
 */
class IndexedResponseConsumer : Consumer2 {
    /**
     * The constructor and the index must match: the interceptor constructor goes with 0 or 1, and
     * the map constructor with 2. Other pairings throw at the target cast, which sits outside
     * runCatching.
     */
    val typeIndex: Int
    var `target`: Any?
    var tag: String?

    constructor(interceptor: EcomPaymentInterceptor?, tag: String?, typeIndex: Int) {
        this.typeIndex = typeIndex
        this.`target` = interceptor
        this.tag = tag
    }

    constructor(params: Map<*, *>?, typeIndex: Int) {
        this.typeIndex = typeIndex
        this.tag = "mall"
        this.`target` = params
    }

    override fun accept(value: Any?) {
        when (typeIndex) {
            0 -> {
                TraceLogger.begin("EcomPaymentInterceptor@4b8f.onInterceptRoute$4")
                // value must be a Response whose data is a PaymentData or null. A null data stores
                // or handles a null cashier.
                val paymentData = (value as com.ss.android.ugc.aweme.ecommerce.api.model.Response<*>)
                    .data as PaymentData?
                val interceptor = `target` as EcomPaymentInterceptor
                // state is set to 2 first. A deferred interceptor handles the cashier at once,
                // while otherwise the cashier is put into cashierMap under tag, replacing any
                // earlier entry for that tag.
                interceptor.state = 2
                if (interceptor.deferred) {
                    interceptor.handleCashierResult(paymentData?.cashier)
                } else {
                    (interceptor.cashierMap.value as MutableMap<String?, Any?>).put(tag, paymentData?.cashier)
                }
                TraceLogger.end("EcomPaymentInterceptor@4b8f.onInterceptRoute$4")
            }
            1 -> {
                // Identical to branch 0 except for the trace label.
                TraceLogger.begin("EcomPaymentInterceptor@4b8f.onInterceptRoute$7")
                val paymentData = (value as com.ss.android.ugc.aweme.ecommerce.api.model.Response<*>)
                    .data as PaymentData?
                val interceptor = `target` as EcomPaymentInterceptor
                interceptor.state = 2
                if (interceptor.deferred) {
                    interceptor.handleCashierResult(paymentData?.cashier)
                } else {
                    (interceptor.cashierMap.value as MutableMap<String?, Any?>).put(tag, paymentData?.cashier)
                }
                TraceLogger.end("EcomPaymentInterceptor@4b8f.onInterceptRoute$7")
            }
            2 -> {
                TraceLogger.begin("ResponseUtilsKt@ab1d.logApi$1")
                // A null result is allowed and is logged with the defaults set below.
                val result = value as ApiResult<*>?
                val context = tag
                // runCatching swallows failures from JSON parsing, toInt or logApiResult. When
                // that happens, nothing is logged for this result, but the trace end still runs.
                val params = `target` as Map<String, Any?>?
                runCatching {
                    // The defaults -1 and "unknown" remain for a null result. A failed result
                    // keeps "unknown" but takes the error's code.
                    var errorCode = -1
                    var message = "unknown"
                    if (result != null) {
                        if (result.isSuccessful) {
                            val data = result.data
                            if (data is String) {
                                val pair = ApiResponseHelper.parseCodeAndMessage(JSONObject(data))
                                errorCode = pair.first.toInt()
                                message = pair.second
                            } else if (data is TypedByteArray &&
                                data.mimeType() == "application/json; charset=utf-8") {
                                // Byte payloads are decoded only when the mime type string matches
                                // exactly. Any other TypedByteArray falls through to the -3
                                // "not_adapted" case.
                                val jsonText = String(data.bytes, Charsets.UTF_8)
                                val pair = ApiResponseHelper.parseCodeAndMessage(JSONObject(jsonText))
                                errorCode = pair.first.toInt()
                                message = pair.second
                            } else if (data is BaseResponse<*>) {
                                errorCode = data.status_code
                                message = data.message
                            } else if (data is com.ss.android.ugc.aweme.ecommerce.api.model.Response<*>) {
                                errorCode = data.code
                                // Only this response type keeps the default message when its own
                                // message is null.
                                message = data.message ?: message
                            } else if (data is com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse<*>) {
                                errorCode = data.code
                                message = data.message
                            } else if (data is StatusResponse<*>) {
                                errorCode = data.code
                                message = data.message
                            } else {
                                // Successful data of any type not listed above is logged as -3
                                // with "not_adapted".
                                errorCode = -3
                                message = "not_adapted"
                            }
                        } else {
                            // On failure only the code is taken from the error. The message stays
                            // at its default.
                            errorCode = result.error.code
                        }
                    }
                    ApiResponseHelper.logApiResult(context, errorCode, message, result, extras = params)
                }
                TraceLogger.end("ResponseUtilsKt@ab1d.logApi$1")
            }
        }
    }
}
