/*
 * Fetches one page of group-chat skylight stories for a group from the given cursor and returns
 * the raw response. No cache is touched here.
 */
package app.ui

import com.ss.android.ugc.aweme.bean.GroupChatInfo
import com.ss.android.ugc.aweme.story.inbox.StoryGetFeedByPageResponse

class GroupChatLoadSkylightTask(
    private val cursor: Long,
    private val count: Long?,
    private val groupId: String,
) {
    suspend fun load(): StoryGetFeedByPageResponse? {
        // Any Throwable thrown by the service call is caught and becomes a null result, so callers
        // check for null rather than handle an exception.
        val groupResponse = try {
            SkylightServiceProvider.instance.getSkylightCommonService()
                .getSkylightStoryByPage(
                    cursor,
                    count,
                    null,
                    SceneType.GROUP_CHAT,
                    0,
                    0,
                    null,
                    0,
                    SkylightRefreshType.GROUP_CHAT_REFRESH.type,
                    GroupChatInfo(groupId = groupId).getGroupIdOrNull(),
                    null,
                    null,
                    null,
                )
        } catch (e: Throwable) {
            null
        }
        return groupResponse
    }
}
