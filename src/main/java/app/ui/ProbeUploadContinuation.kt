/*
 * Sends one ProbeSDKEvent through a Retrofit ProbeApi service, reports the outcome as a "send"
 * event with a status through ProbeEventReporter, and notifies the optional callback on the main
 * thread. Everything runs inside runCatching, so a throw anywhere, including from a callback, ends
 * in the "exception" status and onUploadException.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.foundation.network.interceptor.CommonParamInterceptor
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.probe.core.infoupload.ProbeApi
import com.ss.android.ugc.aweme.pipo.probe.core.infoupload.ProbeUploadResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ProbeUploadManager {
    suspend fun upload(
        endpoint: String,
        event: ProbeSDKEvent,
        callback: UploadCallback?
    ) {
        // With an empty endpoint the event is still recorded, the network is skipped, only
        // "empty_domain" is logged, and then onUploadFailure is called.
        runCatching {
            if (endpoint.isEmpty()) {
                ProbeEventReporter.trackProbe(
                    event = "send",
                    params = mutableMapOf(
                        "trxn_id" to event.transactionId,
                        "event_name" to event.eventName,
                        "entrance" to event.entrance,
                        "mode" to event.mode,
                        "status" to "empty_domain"
                    )
                )
            }

            // Recorded before any network work, so it happens whether the upload later succeeds,
            // fails or the endpoint is empty.
            DeviceInfoCollector.recordEvent(event)

            val response = if (endpoint.isEmpty()) {
                null
            } else {
                // If pluggableSpi gives no IRetrofitFactory or no builder comes back, response
                // stays null and the failure branch logs error "unknown".
                val retrofitFactory = pluggableSpi(IRetrofitFactory::class.java)
                val retrofitBuilder = retrofitFactory?.createBuilder(endpoint)
                val service = if (endpoint.isEmpty() || retrofitBuilder == null) {
                    null
                } else {
                    retrofitBuilder.addInterceptor(CommonParamInterceptor())
                    val netConfig = retrofitBuilder.build()
                    netConfig.retrofit.create(ProbeApi::class.java)
                }

                service?.uploadInfos(
                    ProbeUploadBuilder.build(event)
                )
            }

            val result = response
            // Success needs both a successful response and a payload resultCode equal to
            // "success", and TextUtils.equals accepts a null code; a payload of another type makes
            // the cast throw, which lands in onFailure.
            if (result != null && result.isSuccess() &&
                TextUtils.equals("success", (result.payload as ProbeUploadResponse).resultCode)
            ) {
                ProbeEventReporter.trackProbe(
                    event = "send",
                    params = mutableMapOf(
                        "trxn_id" to event.transactionId,
                        "event_name" to event.eventName,
                        "entrance" to event.entrance,
                        "mode" to event.mode,
                        "status" to "success"
                    )
                )
                // Only the callbacks switch to Dispatchers.Main; the rest runs in the caller's
                // coroutine context.
                withContext(Dispatchers.Main) {
                    callback?.onUploadSuccess()
                }
            } else {
                // Guarded so the empty-endpoint case, already logged as "empty_domain", is not
                // logged again as "failure".
                if (endpoint.isNotEmpty()) {
                    val errorMessage = (result?.payload as ProbeUploadResponse?)?.errorMessage
                        ?: "unknown"
                    ProbeEventReporter.trackProbe(
                        event = "send",
                        params = mutableMapOf(
                            "trxn_id" to event.transactionId,
                            "event_name" to event.eventName,
                            "entrance" to event.entrance,
                            "mode" to event.mode,
                            "status" to "failure",
                            "error" to errorMessage
                        )
                    )
                }
                withContext(Dispatchers.Main) {
                    callback?.onUploadFailure()
                }
            }
        }.onFailure { error ->
            ProbeEventReporter.trackProbe(
                event = "send",
                params = mutableMapOf(
                    "trxn_id" to event.transactionId,
                    "event_name" to event.eventName,
                    "entrance" to event.entrance,
                    "mode" to event.mode,
                    "status" to "exception",
                    "error" to (error.message ?: "unknown")
                )
            )
            withContext(Dispatchers.Main) {
                callback?.onUploadException()
            }
        }
    }
}
