/*
 * Fetches one AIGC task by id and turns any exception into a null result.
 */
package app.ui

import com.ss.android.ugc.aweme.socialavatar.network.AIGCTaskResponse

internal suspend fun SocialAvatarStatusCodes.getAIGCTaskList(taskId: String): AIGCTaskResponse? {
    return try {
        api.getAIGCTaskList(
            listOf(taskId),
            statusList,
            0,
            1,
            true,
            "ai_moji"
        )
    } catch (e: Exception) {
        // requestProgress treats null as no response.
        null
    }
}
