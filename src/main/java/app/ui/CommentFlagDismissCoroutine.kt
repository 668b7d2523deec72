/*
 * On dismissal of the comment-flag filter sheet, this fetches the comment settings from the
 * sheet's data channel and sends them through the update call. It may then show a toast. Each exit
 * path ends the trace span opened at the start.
 */
package app.ui

import com.bytedance.android.livesdk.adminsetting.LiveCommentFlagFilterFragmentSheet
import com.ss.android.ugc.tiktok.lite.R

class CommentFlagDismissCoroutine(
    private val sheet: LiveCommentFlagFilterFragmentSheet,
) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("LiveCommentFlagFilterFragmentSheet@d8aa.onDismiss\$1")
        val shared = DataChannelFragmentFinder.getDataChannel(sheet)
        // With no settings there is nothing to save, so the trace is ended before returning.
        val dialogSetting = ChatSettingsHelper.fetchCommentSettings(shared) ?: run {
            TraceLogger.end("LiveCommentFlagFilterFragmentSheet@d8aa.onDismiss\$1")
            return
        }
        // An exception from the update ends the trace and returns without any toast.
        val response = try {
            ChatSettingsHelper.updateCommentSettings(
                dialogSetting,
                DataChannelFragmentFinder.getDataChannel(sheet),
            )
        } catch (e: Exception) {
            TraceLogger.end("LiveCommentFlagFilterFragmentSheet@d8aa.onDismiss\$1")
            return
        }
        try {
            // The toast needs both a non-null update response and a community-flagged value that
            // parses as true.
            if (response != null &&
                FilterFlagUtils.parseFilterFlag(false, dialogSetting.chatCommunityFlagged)
            ) {
                ToastUtils.showToast(R.string.i6u)
            }
        } catch (ignored: Exception) {
        }
        TraceLogger.end("LiveCommentFlagFilterFragmentSheet@d8aa.onDismiss\$1")
    }
}
