/*
 * Fetches the removed-popup status for one conversation, stores it through the status service, and
 * for a non-zero status posts a StateRunnable that rebinds the outer handler's StatusLayout with
 * its delete, details and appeal actions. Trace begin and end wrap the whole call, with the end
 * always reached through finally, even on the early return.
 */
package app.ui

import app.lambda.StateRunnable
import com.ss.android.ugc.aweme.im.common.api.TikTokImApi
import com.ss.android.ugc.aweme.im.common.model.GroupLayoutPopupResponse

internal class RefreshConversationCoroutine(
    private val conv: Conversation,
    private val outer: GroupChatInvalidBannerHandlerV2
) {
    suspend fun run() {
        val logTag = "GroupChatInvalidBannerHandlerV2@c22e.refreshConversation\$1"

        try {
            TraceLogger.begin(logTag)
            val response: GroupLayoutPopupResponse? = (ImApiHolder.api.value as TikTokImApi)
                .getFanGroupRemovedPopup(1, conv.conversationShortId)
            // A null response counts as status 0, which is still stored but skips the rebind.
            val newStatus = response?.status ?: 0

            getStatusService().updateStatus(newStatus, conv.conversationId)

            if (newStatus != 0) {
                val topView = outer.container as? StatusLayout ?: return

                val dismissCb = DeleteConversationActionB(outer)
                val detailsCb = ViewDetailsClickActionB(outer)
                val detailsCb2 = AppealClickActionB(outer)
                StateRunnable(
                    topView, conv, detailsCb, detailsCb2, dismissCb, null, 1
                ).postRunnable()
            }
        } catch (e: Exception) {
            // a failed request leaves the banner as it is
        } finally {
            TraceLogger.end(logTag)
        }
    }
}
