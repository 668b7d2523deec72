package com.ss.android.ugc.aweme.im.lightinteract.api.platform.service

import android.content.Context
import app.ui.TemplateFactory
import com.ss.android.ugc.aweme.profile.model.User

/**
 * The chat's light interactions (nudges, stickers, say-hi) as the inbox, push and chat pages look
 * them up: which kinds are on, read times and shown conversations, remind texts and resource keys,
 * and the template factory of its messages. Members that give reporters, data sources, common
 * resources or entry configs are not here yet (no build file holds those types).
 */
interface ILightInteractionPlatformService {
    fun initialize(context: Context)

    fun refresh()

    fun isLightInteractionEnabled(): Boolean

    fun isLightIntCompensationEnabled(): Boolean

    fun isLikeLightInteractEnabled(): Boolean

    fun isRepostLightInteractEnabled(): Boolean

    fun isLikeStickerEnabled(): Boolean

    fun isRepostStickerEnabled(): Boolean

    /** Whether the local clock, not the server's, dates the interactions. */
    fun useLocalTime(): Boolean

    fun isUserAllowed(user: User): Boolean

    fun setLastReadTime(fromId: Long, toId: String)

    fun markConversationShown(conversationId: String, shown: Boolean)

    /** The streak reminder's text for a followed (or not followed) user. */
    fun getRemindTextFor(isFollowed: Boolean?): String?

    /** The resource key that the interaction source stands for. */
    fun resolveKey(source: String): String?

    fun getTemplateId(key: String): String

    fun getTemplateFactory(): TemplateFactory?
}
