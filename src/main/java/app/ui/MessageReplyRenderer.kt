/*
 * Describes a renderer for reply messages: canRender reports whether the renderer applies to a
 * given message, and the other methods supply that message's actions, title, preview, subtitle,
 * tip, body text and description. Every text-producing method returns a nullable value.
 */
package app.ui

import android.content.Context
import android.content.res.Resources
import com.ss.android.ugc.aweme.im.message.content.BaseContent

interface MessageReplyRenderer {
    fun canRender(message: Message): Boolean
    fun getActions(message: Message): ActionTriple<ReplyAction, ReplyActionStyle, Boolean>
    fun getTitle(): String?
    fun getPreviewText(context: Context, message: Message, content: BaseContent, callback: () -> Unit): String?
    fun getSubtitle(isFromFriend: Boolean, resources: Resources, message: Message): String?
    fun getTip(context: Context, message: Message): String?
    fun buildText(
        resources: Resources,
        content: BaseContent,
        isMe: Boolean,
        fromFriend: Boolean,
        nick: String?,
        message: Message,
        scene: String,
    ): CharSequence?

    fun getDescription(context: Context, message: Message, nickname: String, content: BaseContent): String?

}
