/*
 * Preloads the first page of a group's stories and merges it at the front of the shared group
 * cache. It then removes its own group id from the cache's pending fetch tasks. When no tasks
 * remain, it schedules the next group preload.
 */
package app.ui

import com.ss.android.ugc.aweme.bean.GroupChatInfo

class PreloadGroupStoryTask(
    private val groupCache: StoryGroupCache,
    private val groupId: String,
) {
    suspend fun run(): GroupSkylightCache? {
        val insertGroupResponse = try {
            // Cursor 0 asks for the start of the feed, with the configured preload count as page
            // size.
            SkylightServiceProvider.instance.getSkylightCommonService()
                .getSkylightStoryByPage(
                    0L,
                    PreloadCountConfig.VALUE.toLong(),
                    null,
                    SceneType.GROUP_CHAT,
                    0,
                    0,
                    null,
                    0,
                    SkylightRefreshType.GROUP_CHAT_PRELOAD.type,
                    GroupChatInfo(groupId = groupId).getGroupIdOrNull(),
                    null,
                    null,
                    null,
                )
        } catch (e: Throwable) {
            null
        }

        // On a failed fetch, result is null and the cache is left as it was. A response without
        // awemes still updates cursor and hasMore, using an empty list.
        val result = insertGroupResponse?.let {
            groupCache.updateCache(
                cursor = it.cursor,
                groupId = groupId,
                awemes = it.awemes?.let { awemes -> wrapAwemes(groupId, awemes) } ?: emptyList(),
                addToFront = true,
                hasMore = it.hasMore,
            )
        }

        // Removal and the emptiness check share one lock, so no other thread synchronized on the
        // same tasks can change them between the two steps. This bookkeeping runs even when the
        // fetch failed.
        val empty = synchronized(groupCache.groupFetchTasks) {
            groupCache.groupFetchTasks.remove(groupId)
            groupCache.groupFetchTasks.isEmpty()
        }
        if (empty) {
            groupCache.scheduleGroupPreload()
        }
        return result
    }

}
