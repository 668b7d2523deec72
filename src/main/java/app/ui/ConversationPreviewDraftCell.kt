/*
 * Drives a chat list cell that previews either a conversation's draft or its last message, and
 * shows it only under a config flag plus regression-test mode. refresh gathers the message, its
 * property and the stored draft time on the calling thread. It then builds the preview text on the
 * IO dispatcher and sets it on the cell view from the main dispatcher.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.chatlist.api.model.LastMessageProperty
import com.ss.android.ugc.aweme.im.service.IDmHelper
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class `ConversationPreviewDraftCell`(
    activity: Activity,
    wrapper: ChatListDataWrapper,
    key: ConversationPageKey
) : ChatListItem2(activity, wrapper, key) {
    companion object {
        private const val CHAT_PREVIEW_DRAFT_TIME_KEY = "chat_cell_preview_draft_time_ms"
    }

    override fun isHidden(): Boolean {
        val isRegressionTest = OfflineChecker.instance.isRegressionTest()
        // The cell stays hidden unless the config switch is on and the offline checker reports a
        // regression test; either one off hides it.
        return !(IntConfigIsOne6488.isOn() && isRegressionTest)
    }

    override fun refresh() {
        val cd = cellData
        if (cd.payload is Conversation3) {
            val conversationInMemory = cd.payload as Conversation3
            // The last message comes from the conversation property, not from the payload checked
            // above.
            val lastMsgInMemory = conversation?.lastShowMessage

            val dmHelper = pluggableSpi(IDmHelper::class.java)
            val propertyInMemory: LastMessageProperty? = dmHelper?.getLastMessageProperty(conversationInMemory)
            // A missing or non-numeric setting becomes 0, so "abc" gives "0"; the toLong in the
            // background block therefore cannot fail and falls back to the message summary.
            val chatPreviewDraftTimestampInMemory =
                (ImSettingsHelper.getSettingValue(conversationInMemory.conversationId, CHAT_PREVIEW_DRAFT_TIME_KEY)?.toLongOrNull() ?: 0L).toString()

            val currentConversationId = conversationInMemory.conversationId
            // All inputs are captured beforehand, so the background block reads no cell state.
            CoroutineScope(Dispatchers.IO).launch {
                // A stored draft time means the cell previews the draft instead of the last message
                val draftTimestamp = chatPreviewDraftTimestampInMemory.toLong()
                val previewText = if (draftTimestamp > 0L) {
                    "[Draft] $currentConversationId"
                } else {
                    lastMsgInMemory?.buildSummary(propertyInMemory)
                }
                withContext(Dispatchers.Main) {
                    cellView.text = previewText
                }
            }
        }
    }


    override fun getTitleRes(): Int = R.string.jtc

    override fun getIconRes(): Int = R.raw.icon_multiple_square
    
}
