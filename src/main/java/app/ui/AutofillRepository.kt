/*
 * Fetches autofill data through the pluggable transaction service: a client certificate pulled out
 * of nested JSON, and a host configuration cached per module and user. Both methods run inside
 * runCatching, so any thrown error becomes null, as does a missing service, a missing response or
 * an empty payload. fetchAutofillHost checks the in-memory cache first, then requests, parses with
 * Gson, stamps the fetch time and caches only complete entries.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.cashier.common.autofill.business.AutofillHostContent
import com.ss.android.ugc.aweme.poi.transaction.IPoiTransactionService
import org.json.JSONObject

object AutofillRepository {
    val hostCache = HashMap<String, AutofillHostContent>()
    suspend fun fetchClientCertificate(riskContext: String): String? {
        return runCatching {
            val service = pluggableSpi(IPoiTransactionService::class.java) ?: return@runCatching null
            val resp = service.getAutofillCertificate(riskContext) ?: return@runCatching null
            val raw = resp.clientCertificate
            if (!StringParser.isNotEmpty(raw)) return@runCatching null
            // The certificate sits inside the "biz_info_resp" string, which is itself JSON, so two
            // parses are needed; a parse failure is caught by runCatching and yields null.
            val json1 = JSONObject(raw).optString("biz_info_resp")
            if (json1 != null) JSONObject(json1).optString("certificate") else null
        }.getOrNull()
    }

    suspend fun fetchAutofillHost(module: String, hostUrl: String): AutofillHostContent? {
        return runCatching {
            // The key is the module followed by the current uid, e.g. module "pay" and uid "42"
            // give "pay42", so each user has separate entries.
            val key = StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(module).append(PipoServices.getUserService().uid))
            // A null fetchTime is treated as 0, so such an entry counts as expired and is fetched
            // again.
            hostCache[key]?.let { cached ->
                // A cached entry is reused until the configured expiration limit has passed.
                if (System.currentTimeMillis() - (cached.fetchTime ?: 0L) <= AutofillSettings.get().expirationLimit) return@runCatching cached
            }
            val service = pluggableSpi(IPoiTransactionService::class.java) ?: return@runCatching null
            val resp = service.getAutofillHost(hostUrl) ?: return@runCatching null
            val raw = resp.autofillInfo
            if (!StringParser.isNotEmpty(raw)) return@runCatching null
            val content = runCatching { GsonHelper2.fromJson(raw, AutofillHostContent::class.java) }.getOrNull() ?: return@runCatching null
            // The timestamp is set before caching so the expiry check above has a start time.
            content.fetchTime = System.currentTimeMillis()
            if (StringParser.isNotEmpty(content.host) && StringParser.isNotEmpty(content.merchantId)) hostCache[StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(module).append(PipoServices.getUserService().uid))] = content
            // Content lacking a host or merchantId is neither cached nor returned.
            if (!StringParser.isNotEmpty(content.host) || !StringParser.isNotEmpty(content.merchantId) || !StringParser.isNotEmpty(content.merchantId)) null else content
        }.getOrNull()
    }
}
