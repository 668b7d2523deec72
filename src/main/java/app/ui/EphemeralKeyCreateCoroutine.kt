/*
 * Requests an ephemeral key for the provider's card through TokenizeCardApi and reports the
 * outcome to an EphemeralKeyListener on the main dispatcher. The request carries a JSON-serialized
 * BizContent built from the provider's wuid, stripeCardId and oneTimeToken plus the caller's
 * requestTag. It also carries merchantId and the current time in milliseconds as a string.
 */
package app.ui

import com.bytedance.pipo.googlepay.pushprovisioning.EphemeralKeyProvider
import com.bytedance.pipo.googlepay.pushprovisioning.api.BizContent
import com.bytedance.pipo.googlepay.pushprovisioning.api.CreateEphemeralKeyRequest
import com.bytedance.pipo.googlepay.pushprovisioning.api.TokenizeCardApi
import com.ss.android.ugc.aweme.pipo.common.network.partener.PipoNetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EphemeralKeyProvider.createEphemeralKey(
    requestTag: String,
    callback: EphemeralKeyListener
) {
    try {
        // With an empty host no API is built, so the response below is null and the listener gets
        // a null response rather than an error.
        val tokenizeCardApi =
            if (host.isEmpty()) null else {
                PipoServices.getSettingsService().createBuilder(host)
                    .apply { addNetworkMonitor(PipoNetworkMonitor()) }
                    .build().create(TokenizeCardApi::class.java)
            }

        val timestamp = System.currentTimeMillis().toString()
        val bizJson = GsonHelper2.toJson(
            BizContent(
                businessUserId = wuid,
                stripeCardId = stripeCardId,
                oneTimeToken = oneTimeToken,
                requestTag = requestTag
            )
        )
        // If serialization returns null, an empty bizContent is sent.
        val request = CreateEphemeralKeyRequest(
            bizContent = bizJson ?: "",
            merchantId = merchantId,
            timestamp = timestamp
        )
        val response = tokenizeCardApi?.getEphermeralKey(sessionId, request)
        withContext(Dispatchers.Main) {
            callback.onEphemeralKeyCreateResponse(response)
        }
    } catch (e: Exception) {
        // Any Exception, including one thrown by the listener's success callback, is delivered
        // here.
        withContext(Dispatchers.Main) {
            callback.onEphemeralKeyCreateError(e)
        }
    }
}
