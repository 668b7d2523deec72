/*
 * Supplies push behaviour for visual poet chat messages. Each message is classified as success,
 * failure or other, and that choice sets the event key and the title. The avatar URL comes from
 * domain settings and the default text from a fixed string. shouldShowPush is the gate: it drops
 * cards of business type "4", accepts successes, non-final errors, unknown states and quota
 * messages, and for an accepted message strips the disable-push flags from ext on the message
 * itself.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.message.template.card.VisualPoetBotCardTemplate
import com.ss.android.ugc.aweme.im.message.template.card.VisualPoetErrorCardTemplate

import java.util.Collections

class AiChatPushServiceImpl : AiChatPushService {

    override fun hasUnreadPicture(message: ChatMessage4): Boolean {
        return VisualPoetMessageUtils.hasUnreadPicture(message)
    }

    /**
     * Wraps the single configured avatar URL as a one-element list in a new UrlModel.
     */
    override fun getAvatarUrl(): UrlModel {
        val domainSettings = AiChatDomainSettingsHolder.getSettings()
        val avatarUrl = domainSettings.aiChatAvatar
        return UrlModel().apply {
            urlList = Collections.singletonList(avatarUrl)
        }
    }

    override fun getDefaultText(): String {
        return AiChatStrings.format(ChatPreviewText.PUSH_COMPLETE_DESC)
    }

    /**
     * Success is checked first, so a message that counts as success gets the success key even if
     * an error state could also be parsed from it.
     */
    override fun getPushEventKey(message: ChatMessage4): String {
        if (VisualPoetMessageUtils.isVisualPoetSuccess(message)) {
            return "inner_visual_poet_success"
        }
        val isFailure =
            VisualPoetStatusParser.parseErrorState(message) != null ||
                VisualPoetStatusParser.parseUnknownState(message) != null ||
                VisualPoetMessageUtils.isQuotaMessage(message)
        return if (isFailure) "inner_visual_poet_fail" else "inner_visual_poet_other"
    }

    override fun formatTitle(message: ChatMessage4): String {
        if (VisualPoetMessageUtils.isVisualPoetSuccess(message)) {
            return AiChatStrings.format(ChatPreviewText.PUSH_COMPLETE_TITLE)
        }
        return AiChatStrings.format(ChatPreviewText.PUSH_FAIL_TITLE)
    }

    override fun shouldShowPush(message: ChatMessage4): Boolean {
        // Visual poet cards of business type "4" never push.
        if (message.msgType == 1821) {
            val businessType =
                (MessageTemplateParser.parseTemplate(message) as VisualPoetErrorCardTemplate?)?.extra?.get("business_type")
            if (businessType == "4") return false
        } else if (message.msgType == 1820) {
            val businessType =
                (MessageTemplateParser.parseTemplate(message) as VisualPoetBotCardTemplate?)?.extra?.get("business_type")
            if (businessType == "4") return false
        }

        val isSuccess = VisualPoetMessageUtils.isVisualPoetSuccess(message)
        val failureState =
            if (isSuccess) null else VisualPoetStatusParser.parseErrorState(message)

        val isValidPush = when {
            isSuccess -> true
            // A parsed error counts only when isFinal is not true, so an error whose isFinal is
            // null is still treated as pushable.
            failureState != null && VisualPoetStatusParser.parseErrorState(message)?.isFinal != true -> true
            else -> {
                // This branch also covers final errors, which can still push if an unknown state
                // parses or the message is a quota message.
                val unknownState = VisualPoetStatusParser.parseUnknownState(message)
                (unknownState != null) || VisualPoetMessageUtils.isQuotaMessage(message)
            }
        }

        if (isValidPush) {
            // Copies ext, removes both disable flags and assigns the copy back. This changes the
            // message passed in, not only the returned decision.
            val cleanedExt =
                message.ext.toMutableMap().apply {
                    remove("a:disable_outer_push")
                    remove("a:disable_inner_push")
                }
            message.ext = cleanedExt
        }

        AiChatLogger.log(
            TAG,
            "shouldShowPush: $isValidPush for msgType: ${message.msgType} scene: ${message.scene} ext: ${message.ext}"
        )

        return isValidPush
    }

    companion object {
        private const val TAG = "AiChatPushServiceImpl"
    }
}
