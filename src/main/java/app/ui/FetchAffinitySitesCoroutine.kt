/*
 * Performs one affinity request attempt. The site list and the n value are each serialized to JSON
 * and passed to fetchSocialAffinity, and its response is returned unchanged.
 */
package app.ui

import com.google.gson.n
import com.ss.android.ugc.aweme.affinity.api.SocialAffinityApi
import com.ss.android.ugc.aweme.affinity.api.SocialAffinityResponse

internal class FetchAffinitySitesCoroutine(
    private val list: List<Map<String, Int>>,
    private val gson: n
) {
    suspend fun execute(): SocialAffinityResponse {
        TraceLogger.begin("SocialAffinityManager@25b4.fetchAffinityData\$2\$2")

        val api = SocialAffinityApi.api
        val s = GsonHelper2.toJson(list)
        val s1 = GsonHelper2.toJson(gson)
        // A null JSON result for the second argument is sent as an empty string.
        val s2 = s1 ?: ""
        val response = api.fetchSocialAffinity(s, s2)

        TraceLogger.end("SocialAffinityManager@25b4.fetchAffinityData\$2\$2")
        return response
    }
}
