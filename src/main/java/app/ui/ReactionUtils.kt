/*
 * Decides whether a message may take a story reaction and records a reaction pick: new reactions
 * are reported and applied, while picks already in the list are deleted.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentTypeComponent
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi

object ReactionUtils {

    fun isStoryReactionAllowed(message: ChatMessage?): Boolean {
        if (message == null) return false
        if (!ExperimentHelper.isEnabled()) return false
        // The story_reaction scene passes without parsing; other scenes must be social avatar
        // scenes whose template attachment is a story.
        if (message.scene == "story_reaction") return true
        if (!IMStickerApi.getService().getImSocialAvatarService().isSocialAvatarScene(message.scene)) {
            return false
        }
        // social avatar - check if it's a story attachment
        val template = TemplateParser.parse(message) ?: return false
        val attachment = template.getAttachment() ?: return false
        // A story type passes directly; an attachment flagged as story passes unless its type is
        // story reply.
        return attachment.type == AttachmentTypeComponent.ATTACHMENT_TYPE_STORY ||
                (attachment.isStory && attachment.type != AttachmentTypeComponent.ATTACHMENT_TYPE_STORY_REPLY)
    }

    fun handleReactionSelection(
        info: SessionInfo,
        message: ChatMessage,
        reaction: ReactionItem,
        list: List<ReactionItem>,
        text: String,
        map: java.util.HashMap<String, String>
    ) {
        // Nothing is reported or changed when the conversation cannot be found.
        val conv = ConversationStoreFactory.getInstance(ImBizType.TIKTOK_SOCIAL_IM).getConversation(info.getConversationId()) ?: return
        // Reactions not yet in list are additions: the caller's map gets like_method,
        // reaction_type, sa_reaction_name for AiMoji keys, and enter_position (empty when absent)
        // before reporting.
        if (!list.contains(reaction)) {
            map["like_method"] = "long_press"
            val isAiMoji = reaction is AiMojiKey
            map["reaction_type"] = if (isAiMoji) "aimoji" else "emoji"
            if (isAiMoji) {
                map["sa_reaction_name"] = (reaction as AiMojiKey).reactionName ?: ""
            }
            val extraMobParams = info.getExtraMobParams()
            val enterPosition = extraMobParams?.get("enter_position") ?: ""
            map["enter_position"] = enterPosition

            val analytics = ReactionAnalyticsHolder.getAnalytics()
            analytics?.reportReactionAdd(message, map, ServiceLocator15.getCurrentSession())

            ReactionMessageUpdater.applyReaction(message.uuid, text, conv, reaction)
        } else {
            ReactionMessageUpdater.deleteReactions(message, text, conv, reaction, null)
        }
    }
}
