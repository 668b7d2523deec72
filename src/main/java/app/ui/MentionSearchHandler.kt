/*
 * Answers the edit box's mention searches from the owner's mentionService. An empty or null
 * trigger returns cached or paged suggestions, while any other text runs a remote search tagged
 * with a request id.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import java.util.UUID

class MentionSearchHandler(
    private val owner: CommentViewModel2
) : MentionRemoteSource {

    override suspend fun searchMentions(
        trigger: String?,
        cursor: Long
    ): Triple<List<MentionDataItem>?, Boolean, String?> =
        if (trigger.isNullOrEmpty()) {
            // A non-null cache wins. Otherwise the cursor, raised to at least 1 (so cursor 0
            // becomes page 1), is fetched 20 items at a time.
            val localDataCache = owner.mentionService?.getCacheList()
            if (localDataCache != null) {
                Triple(localDataCache, false, null)
            } else {
                val (data, hasMore) =
                    owner.mentionService?.pageMentions(null, cursor.toInt().coerceAtLeast(1), 20)
                        ?: Pair(null, false)
                Triple(data, hasMore, null)
            }
        } else {
            // Each search gets a new UUID, stored on the owner and returned as the third value. If
            // the service returns nothing, the id is dropped.
            val requestUuid = UUID.randomUUID().toString()
            owner.requestId = requestUuid
            val search = owner.mentionService?.searchMentionList(
                20,
                trigger,
                requestUuid
            )
            if (search != null) {
                Triple(search.first, search.second, requestUuid)
            } else {
                Triple(null, false, null)
            }
        }

    override suspend fun getCacheList() = owner.mentionService?.getCacheList() ?: emptyList()
}
