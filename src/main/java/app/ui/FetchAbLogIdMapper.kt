/*
 * Maps an ApiResult to a JsonEntry built from its URL and JSON body. It records timing and body
 * size on the optional callback and passes the x-tt-logid header to the settings services.
 */
package app.ui

import com.google.gson.k
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.requestcombine.ISettingRequestExtraInfo
import com.ss.android.ugc.aweme.settingsrequest.api.ISettingsRequestService

class FetchAbLogIdMapper<T, R>(val callback: FetchReport2?): Function3<T, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): R = with(t as ApiResult) {
        // A failure reading the body length reports a size of 0 and does not fail the mapping.
        val bodySize = try {
            response.body.length().toInt()
        } catch (t: Throwable) {
            0
        }
        val callback = callback
        callback?.recordRequestTime()
        callback?.updateBodySize = bodySize
        // The header name is matched case-insensitively. Without the header, no service is
        // updated. A missing URL is sent as an empty string.
        response.headers.find({ value -> value.name.lowercase() == "x-tt-logid" })?.value?.let {
            Logger2.info("FetchAB/CommonRequest", "x-tt-logid:$it")
            val service =
                ServiceManager.get().getService(ISettingsRequestService::class.java)
            service?.updateParams(mutableMapOf("commonLogId" to it))
            val mapOf = mutableMapOf("x-tt-logid" to it)
            mapOf["url"] = response.url ?: ""
            val iSettingRequestExtraInfo = ServiceManager.get()
                .getService(ISettingRequestExtraInfo::class.java)
            iSettingRequestExtraInfo?.addExtraInfo(mapOf)
        }

        JsonEntry(response.url, json as k) as R
    }
}
