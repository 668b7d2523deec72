/*
 * Sends an s2s outreach report built from a deep-link Uri and its JSON payload, but only when
 * OutreachReportSetting.value is 1. report resolves outreach_type and outreach_key, copies the
 * payload, and gathers device identifiers and the first non-loopback IPv4 address. It wraps all of
 * this in S2SEventBean and OutreachReportRequest, then fires the API call on an IO coroutine
 * without waiting for it. When the api instance is null, the failure is only logged.
 */
package app.ui

import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.report.OutreachReportRequest
import com.ss.android.ugc.aweme.report.S2SEventBean
import java.net.NetworkInterface
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

object OutreachReporter {
    /**
     * Read once when the object initializes. If it is null then, every report call stops after
     * building the request.
     */
    private val api: SocialBusinessApi? = SocialBusinessApi.instance

    /**
     * Lazy, so the scope is created on the first report that reaches launch.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.IO) }

    @JvmStatic
    fun report(
        uri: Uri,
        originPayload: JSONObject,
        extraKeys: String,
        appId: Int,
        url: String
    ) {
        val boe = OutreachReportSetting.value
        if (boe != 1) {
            return
        }
        var type = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "outreach_type") ?: ""
        // The query parameter wins. The payload value is used only when the query lacks it or it
        // is empty.
        if (type.isEmpty()) {
            type = originPayload.optString("outreach_type") ?: ""
        }

        var key = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "outreach_key") ?: ""
        if (key.isEmpty()) {
            key = originPayload.optString("outreach_key") ?: ""
        }

        val payload = JSONObject()
        var afDetail = JSONObject()
        val keys = originPayload.keys()
        while (keys.hasNext()) {
            val itemKey = keys.next()
            // Every key except clear_schema is copied. outreach_content is also placed under
            // af_params as af_c_id.
            if (itemKey != "clear_schema") {
                payload.put(itemKey, originPayload.get(itemKey))
            }
            if (itemKey == "outreach_content") {
                afDetail.put("af_c_id", originPayload.get(itemKey))
            }
        }
        payload.put("af_params", afDetail)

        val timestamp = System.currentTimeMillis()
        val afId = LocaleKeyProvider.getKey()
        // First matching non-loopback address of the device, or null
        val clientIp = try {
            // Always true here, so only host strings without ':' (IPv4) pass, and they are
            // returned unchanged. Any exception during enumeration yields null.
            val useIpv4 = true
            Collections.list(NetworkInterface.getNetworkInterfaces())
                .flatMap { Collections.list(it.inetAddresses) }
                .asSequence()
                .filter { !it.isLoopbackAddress }
                .map { it.hostAddress }
                .filter { (it.indexOf(':') < 0) == useIpv4 }
                .map { if (useIpv4) it else it.substringBefore('%').uppercase() }
                .firstOrNull()
        } catch (e: Throwable) {
            null
        }
        val appUID = LiveFriendsGate.instance.getUid("other")
        val appNewUserIdV3 = GaidProvider2.getGaid() ?: ""
        val gaidTrackLimit = GaidProvider2.getGaidTrackLimit()
        val ipCountryRegion = GaidProvider2.getGaid() ?: ""
        val outreachContent = ViewUtils5.toJsonString(payload)

        val token = S2SEventBean(
            outreachType = type,
            outreachKey = key,
            appId = appId,
            schemaUrl = url,
            source = extraKeys,
            timestamp = timestamp,
            platform = 1,
            afId = afId,
            clientIp = clientIp,
            appUID = appUID,
            appNewUserIdV3 = appNewUserIdV3,
            gaidTrackLimit = gaidTrackLimit,
            ipCountryRegion = ipCountryRegion,
            outreachContent = outreachContent
        )

        // api call s2s
        val request = OutreachReportRequest(
            eventName = "s2s",
            eventParam = token
        )

        // call api
        val service = api
        if (service == null) {
            SignalLogger.log("report fail: API instance is null}")
            return
        }

        // Fire-and-forget: report returns before the request is sent, and the Job is not kept.
        scope.launch {
            service.report(request)
        }
    }
}
