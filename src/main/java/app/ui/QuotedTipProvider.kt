/*
 * Builds the tip line above a quoted message, naming who replied and whom they quoted. It first
 * looks up the sender's contact. When ChatLayoutExperiment is enabled and the reference is a
 * shared comment, it takes a separate branch. Otherwise it picks a string resource from the
 * eligibility of the sender and of the quoted user found by QuoteHelper.getQuotedUser, together
 * with whether the chat is a group.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.service.IIMContactUtilService
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS13S2000000_10
import kotlin.jvm.internal.AwS55S1000000_10

/**
 * Provides the quote tip text that names the sender of a message and the user it quotes.
 *
 * @param isGroupChat Whether the current conversation is a group chat.
 */
class QuotedTipProvider(val isGroupChat: Boolean) : ContactQuoteProvider {
    override fun buildTipText(message: ChatMessage4): ContentOutcome<QuotedContentType<TextSource>> {
        val imUser = ContactServiceHolder.getInstance()
            .scopedUserRepo
            .findContact(
                message.sender.toString(),
                message.secSender,
                "im_chat_quoted_msg"
            )
        val isShareStoryOptimizeEnabled = ChatLayoutExperiment.isEnabled()
        if (isShareStoryOptimizeEnabled) {
            val isShareComment = ShareCommentChecker.isShareCommentReference(message)
            if (isShareComment) {
                // Shared-comment references show a tip only in group chats for messages from
                // others; every other case, including a missing contact or display name, returns
                // EmptyContentResult.
                val shouldShowTip = isGroupChat && !MessageHelper2.isSelfSent(message)
                if (shouldShowTip) {
                    if (imUser == null) return EmptyContentResult
                    val accountService = ServiceLocator15.instance.accountService
                    val isFriend = (accountService as UserSession3).isFriend(imUser.uid)
                    // A friend gets the fixed resource; otherwise the display name masked for this
                    // conversation is shown.
                    val tipText = if (isFriend) {
                        StrRes(R.string.jw7, null)
                    } else if (imUser.displayName != null) {
                        val displayName = getMaskedDisplayName(imUser, message.conversationId)
                        TextItem7(displayName)
                    } else {
                        return EmptyContentResult
                    }
                    return ContentResult(
                        ContactQuote(tipText)
                    )
                }
                return EmptyContentResult
            }
        }

        // Normal handling
        val referenceMessageUser = QuoteHelper.getQuotedUser(message)
        val conversationId = message.conversationId

        // A missing contact util service counts as not eligible for both users.
        val senderEligible = IIMContactUtilService.instance?.isUserEligible(imUser) ?: false

        val quotedUserEligible = IIMContactUtilService.instance?.isUserEligible(referenceMessageUser) ?: false

        val senderName = imUser?.let { getMaskedDisplayName(it, conversationId) }
        val quotedUserName = referenceMessageUser?.let { getMaskedDisplayName(it, conversationId) }

        // With both users eligible, the text depends only on group versus one-to-one. The other
        // group branches build TextOnDemand, whose first argument joins the resource id and the
        // shown names with underscores.
        val tipText = if (senderEligible && quotedUserEligible) {
            if (isGroupChat) StrRes(R.string.jmf, null) else StrRes(R.string.jmd, null)
        } else if (senderEligible && !quotedUserEligible) {
            if (isGroupChat) TextOnDemand(
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(R.string.jme).append('_').append(quotedUserName)),
                AwS55S1000000_10(quotedUserName, 6)
            ) else StrRes(R.string.jmd, null)
        } else if (!senderEligible && !quotedUserEligible) {
            // This uses ==, so two failed lookups (both null) count as the same user and take this
            // branch.
            if (referenceMessageUser == imUser) {
                if (isGroupChat) TextOnDemand(
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(R.string.jma).append('_').append(senderName)),
                    AwS55S1000000_10(senderName, 8)
                ) else StrRes(R.string.erk, null)
            } else {
                // Different users get the two-name text in group and one-to-one chats alike.
                TextOnDemand(
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                            .append(R.string.jm9).append('_')
                            .append(senderName).append('_')
                            .append(quotedUserName)
                    ),
                    AwS13S2000000_10(senderName, quotedUserName, 1)
                )
            }
        } else {
            if (isGroupChat) TextOnDemand(
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(R.string.jm_).append('_').append(senderName)),
                AwS55S1000000_10(senderName, 7)
            ) else StrRes(R.string.erl, null)
        }

        return ContentResult(ContactQuote(tipText))
    }
}
