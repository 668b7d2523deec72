/*
 * Adapts the mention list's data-source calls to the owner's mentionService. If that service is
 * null, each call falls back to an empty list, a null cache, no action, or an empty page with no
 * more results.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem

class MentionDataSource2(
    private val owner: CommentViewModel2
) : MentionListDataSource {

    override suspend fun saveMentions(mentionItems: List<MentionDataItem>) =
        owner.mentionService?.fetchMentionData(null, mentionItems, false) ?: emptyList()

    override suspend fun checkRecommendMentions(recommendList: List<MentionDataItem>) =
        owner.mentionService?.reportMentions(recommendList) ?: emptyList()

    override fun getCacheList(sInput: MentionListRecommendCacheContinuation) =
        owner.mentionService?.fetchRecommendCache(sInput)

    override suspend fun clearMentions() {
        owner.mentionService?.loadMentionList()
    }

    /**
     * Recommendations are requested in pages of 20 items.
     */
    override suspend fun requestRecommendData(
        page: Int,
        cursor: List<Long>?
    ) =
        owner.mentionService?.pageMentions(cursor, page, 20) ?: Pair(emptyList(), false)
}
