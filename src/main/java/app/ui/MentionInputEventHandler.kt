/*
 * Forwards edit-box events to the owner. Input-mode changes go to applyInputMode, and cache and
 * report calls go to mentionService, returning an empty list when that service is null.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem

class MentionInputEventHandler(
    private val owner: CommentViewModel2
) : MentionDataSource {

    override fun onNormalInput() {
        owner.applyInputMode(InputMode.NORMAL_INPUT)
    }

    override fun onUserChange() {
        owner.applyInputMode(InputMode.USER_CHANGE)
    }

    override suspend fun updateCache(mentionItems: List<MentionDataItem>) =
        owner.mentionService?.fetchMentionData(null, mentionItems, false) ?: emptyList()

    override suspend fun reportMentions(mentionItems: List<MentionDataItem>) =
        owner.mentionService?.reportMentions(mentionItems) ?: emptyList()
}
