/*
 * Holds the quoted AI sticker fields that AimojiClickEvent passes to the click listener. The
 * handleQuotedAimojiClick functions turn these fields into a detail sheet source.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.message.template.component.AvatarDuoInfoComponent
import com.ss.android.ugc.aweme.im.message.template.component.MixStudioComponent

/**
 * ownerUid is numeric here, and is -1 when the event's string did not parse. stickerId stays a
 * string and is parsed only when the sheet is built.
 */
data class QuotedAimojiData(
    val urlModel: UrlModel,
    val stickerId: String,
    val setId: Long?,
    val originalStickerId: Long?,
    val typingRecommendationId: String?,
    val ownerUid: Long,
    val expression: String?,
    val creationScene: Int?,
    val stickerVariant: Int?,
    val mixStudioInfo: MixStudioComponent?,
    val avatarDuoComponent: AvatarDuoInfoComponent?
)
