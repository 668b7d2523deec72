/*
 * Fetches the AI chat quota through the quota API held by ChatRoomQuota, turning any thrown
 * Exception into a null result.
 */
package app.ui

import com.ss.android.ugc.tools.common.quota.AiChatFeatureResponse

internal class AiChatGetQuotaCoroutine {

    suspend operator fun invoke(): AiChatFeatureResponse? {
        TraceLogger.begin(CLASS_NAME)
        val response = try {
            ChatRoomQuota.quotaApi.value.getAiChatQuota(7)
        } catch (e: Exception) {
            null
        }
        // The trace span is closed on both the success and the failure path.
        TraceLogger.end(CLASS_NAME)
        return response
    }

    private companion object {
        const val CLASS_NAME = "AiChatQuotaManager@cf9d.getQuota\$2"
    }
}
