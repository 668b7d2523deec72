/*
 * Builds landing message request bodies from preload parameters and serves preloaded fetch results
 * kept per uuid in a shared concurrent map. A stored result is returned only when its fetcher has
 * a task with a result state and its request body equals the caller's body. A fetched value must
 * also not be older than the expiry. Mismatched and expired entries are evicted, and when caching
 * is disabled the outcome reason is reported on an IO coroutine.
 */
package app.ui

import com.ss.android.ugc.aweme.im.b2c.landing.LandingMessageRequestBody
import com.ss.android.ugc.aweme.im.b2c.platformization.ConvContext
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import org.json.JSONObject

object DslCache {

    /**
     * Expiry in milliseconds, read once on first use, with a default of 10 * 60 * 1000 = 600000.
     */
    val expireTime by lazy {
        Lego.get("im.enterprise.wireless_consult.chat_landing_msg_preload_expired_time_v2", 10 * 60 * 1000L)
    }

    val preloadMap by lazy {
        ConcurrentHashMap<String, LandingMsgFetcher>()
    }

    val mutex = Mutex()

    fun buildRequestBody(params: BusinessChatLandingMsgPreloadParams): LandingMessageRequestBody {
        val tryOn = ConvContext(ConversationUtils.toContextId(params.conversationId), params.type)
        // Type 1 uses the conversation id, type 2 uses the ad's creative id string, and a null
        // value or any other type gives an empty string.
        val creativeId = when (params.type) {
            1 -> params.conversationId
            2 -> params.aweme?.getCommonAdData()?.creativeIdStr
            else -> ""
        }.orEmpty()
        // Ad fields as a JSON string, only for type 2
        val adsExtra = if (params.type == 2) {
            params.aweme?.let { aweme ->
                aweme.awemeRawAd?.let { ad ->
                    try {
                        val itemId = aweme.aid ?: ""
                        val json = JSONObject()
                        json.put("creative_id", ad.creativeId)
                        json.put("item_id", itemId)
                        json.put("tt_clid", ad.onsiteClickId)
                        JsonUtils.toJsonString(json)
                    } catch (ex: Exception) {
                        null
                    }
                }
            }
        } else {
            null
        }

        // A conversation id that does not parse as a Long becomes 0.
        return LandingMessageRequestBody(tryOn, conversationId = params.conversationId.toLongOrNull() ?: 0, creativeId = creativeId, adsExtra = adsExtra)
    }

    fun getPreloaded(
        uuid: String,
        body: LandingMessageRequestBody,
        conversationId: String,
        enableCache: Boolean
    ): LandingMsgPreloadResult? {
        val (preloadReason, const) = preloadMap[uuid].let { fetcher ->
            val task = fetcher?.task ?: return@let "not_preload" to null
            val requestResult = task.resultState() ?: return@let "not_preload" to null
            // A mismatched body evicts the entry, so a later call for this uuid reports
            // not_preload.
            if (body != fetcher.requestBody) {
                preloadMap.remove(uuid)
                return@let "invalid_request_parameter" to null
            }
            if (requestResult.value != null) {
                val currentTime = System.currentTimeMillis()
                val fetchTime = requestResult.value?.resource?.fetchTime ?: 0L
                // For example, a fetch at 1000 checked at 700000 gives 699000, which is above
                // 600000 by default, so the entry is dropped; a missing fetch time counts as 0. A
                // result with a null value skips this check.
                if (currentTime - fetchTime > expireTime.toInt()) {
                    preloadMap.remove(uuid)
                    return@let "expired" to null
                }
            }

            return@let "none" to requestResult
        }
        if (!enableCache) {
            // This is read after the lookup, so an entry evicted above gives a null preload type
            // in the report.
            val preloadType = preloadMap[uuid]?.preloadType
            CoroutineScope(Dispatchers.IO).launch {
                CacheLandingMsgReporter(
                    preloadType = preloadType,
                    reason = preloadReason,
                    conversationId = conversationId
                ).submit()
            }
        }
        return const
    }
}
