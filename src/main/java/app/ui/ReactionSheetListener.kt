/*
 * Handles a reaction pick in the reaction list sheet. It throttles rapid taps through the view
 * model's last action time, then, under a lock on the sheet, either removes the user's existing
 * emoji reaction or forwards the new one to the action listener, reporting each to analytics.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.messagelist.api.IIMMessageReactionAnalytics
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reaction.reactionlist.IMReactionListSheet
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reaction.reactionlist.IMReactionListSheetViewModel

class ReactionSheetListener(val sheet: IMReactionListSheet) : SelectListener {

    override fun onSelect(reaction: ReactionItem) {
        val model = sheet.getViewModel()
        val currentTimeMillis = System.currentTimeMillis()
        // Ignore selections made within 600 ms of the previous one
        if (model.lastActionTime + 600L < currentTimeMillis) {
            model.lastActionTime = currentTimeMillis
            val sheet = this.sheet
            synchronized(sheet) {
                // Picking a reaction the sheet already shows turns the pick into a removal.
                val selected = if (sheet.getReactions().contains(reaction)) NoReaction.instance else reaction
                val userId = (ServiceLocator15.getAccountService2() as UserSession3).curUserId ?: ""

                if (selected == NoReaction.instance) {
                    val analytics = pluggableSpiForReal(IIMMessageReactionAnalytics::class.java)
                    analytics?.reportReactionChange(sheet.targetMessage, AnalyticsAction.REMOVE, ServiceLocator15.getCurrentSession())
                    // first throws NoSuchElementException if no row is both the user's own and an
                    // EmojiReaction.
                    val selfReaction = IMReactionListSheetViewModel.getReactionsFor(sheet.getViewModel(), sheet.targetMessage)
                        .first { it.isSelf && it.reaction is EmojiReaction }
                    sheet.getViewModel().removeReaction(selfReaction)
                } else {
                    val analytics = pluggableSpiForReal(IIMMessageReactionAnalytics::class.java)
                    analytics?.reportReactionChange(sheet.targetMessage, AnalyticsAction.CHANGE, ServiceLocator15.getCurrentSession())
                    sheet.actionListener?.onReactionSelected(sheet.targetMessage, reaction)
                    val message = sheet.targetMessage
                    // message!! throws if the sheet has no target message; the event report is
                    // skipped when the conversation is not found.
                    val conv = ConversationStoreFactory.getInstance(ImBizType.TIKTOK_SOCIAL_IM).getConversation(message!!.conversationId)
                    if (conv != null) {
                        ReactionEventReporter.reportEmojiReaction(
                            "reaction_panel", message, userId, conv, selected, null, null
                        )
                    }
                }
            }
        }
    }
}
