package app.ui

import com.ss.android.ugc.aweme.affinity.api.SocialAffinityResponse
import kotlin.jvm.internal.AFwS221S0000000_3

internal class FetchAffinityDataCoroutine(
    private val site: SiteAffinityCache
) {
    suspend fun execute(): SocialAffinityResponse {
        TraceLogger.begin("SocialAffinityManager@25b4.fetchAffinityData\$2")

        val list = SiteIdProvider.getSiteIds()
        val list1 = list.map { mapOf("site" to it) }
        if (list1.isEmpty()) {
            val empty = SocialAffinityResponse(null)
            TraceLogger.end("SocialAffinityManager@25b4.fetchAffinityData\$2")
            return empty
        }

        val value = GsonHolder9.gsonValue.value
        val arr = AFwS221S0000000_3.`get$arr$`(11)
        val w = FetchAffinitySitesCoroutine(list1, value)
        // Up to 4 attempts of the site request
        val result = site.retryWithBackoff(4, arr, w)

        TraceLogger.end("SocialAffinityManager@25b4.fetchAffinityData\$2")
        return result
    }
}
