/*
 * Carries the fields of a quoted AI sticker message and, when the quote is clicked, repackages
 * them into a QuotedAimojiData. That data goes to the click listener together with the referenced
 * message id and type. The same id and type are also given to the QuotedClickBase constructor.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.message.template.component.AvatarDuoInfoComponent
import com.ss.android.ugc.aweme.im.message.template.component.MixStudioComponent
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListQuotedMessageClickAbility

/**
 * ownerUid is kept as a string here and is converted to a number only when the click is forwarded.
 */
data class AimojiClickEvent(
    val urlModel: UrlModel,
    val stickerId: String,
    val ownerUid: String,
    val expression: String?,
    val setId: Long?,
    val originalStickerId: Long?,
    val stickerVariant: Int?,
    val typingRecommendationId: String?,
    val creationScene: Int?,
    val mixStudioInfo: MixStudioComponent?,
    val avatarDuoComponent: AvatarDuoInfoComponent?,
    val refMsgId: Long,
    val messageType: Long?
) : QuotedClickBase(refMsgId, messageType) {

    override fun onQuotedClick(view: View, listener: MessageListQuotedMessageClickAbility) {
        // An ownerUid that does not parse as a Long, such as "abc", becomes -1, while "12345"
        // becomes 12345. Every other field is passed through unchanged.
        listener.onQuotedAimojiClick(
            view,
            refMsgId,
            messageType,
            QuotedAimojiData(
                urlModel = urlModel,
                stickerId = stickerId,
                setId = setId,
                originalStickerId = originalStickerId,
                typingRecommendationId = typingRecommendationId,
                ownerUid = ownerUid.toLongOrNull() ?: -1,
                creationScene = creationScene,
                expression = expression,
                stickerVariant = stickerVariant,
                mixStudioInfo = mixStudioInfo,
                avatarDuoComponent = avatarDuoComponent
            )
        )
    }
}
