/*
 * When the sheet's view is created, this loads the comment settings and turns the
 * community-flagged filter on if its value does not parse as on. It then binds the sheet's
 * checkbox to a listener that holds those settings, the sheet, the user id and the id array.
 */
package app.ui

import com.bytedance.android.livesdk.adminsetting.LiveCommentFlagFilterFragmentSheet
import com.ss.android.ugc.tiktok.lite.R

class CommentFlagViewCreatedCoroutine(
    private val sheet: LiveCommentFlagFilterFragmentSheet,
    private val userId: Long?,
    private val userIds: LongArray?,
) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("LiveCommentFlagFilterFragmentSheet@d8aa.onViewCreated\$1")
        val shared = DataChannelFragmentFinder.getDataChannel(sheet)
        val dialogSetting = ChatSettingsHelper.fetchCommentSettings(shared)
        if (!FilterFlagUtils.parseFilterFlag(
                false,
                dialogSetting?.chatCommunityFlagged))
        {
            dialogSetting?.chatCommunityFlagged = FilterFlagUtils.buildFilterFlag(true)
        }
        // The checkbox is found by id once and cached on the sheet. If the view is gone, both the
        // lookup and the cached value are null.
        val checkbox = sheet.flagHelper
            ?: sheet.view?.findViewById<CheckableView>(R.id.him).also {
                sheet.flagHelper = it
            }
        ViewUtils5.setClickListener(
            checkbox,
            CommentCommunityFlagListener(dialogSetting, sheet, userId, userIds),
        )
        TraceLogger.end("LiveCommentFlagFilterFragmentSheet@d8aa.onViewCreated\$1")
    }
}
