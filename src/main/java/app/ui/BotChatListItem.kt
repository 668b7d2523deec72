/*
 * Holds the display state of one bot conversation row in the chat list and gives it value
 * behaviour by hand. copy and copyData rebuild an instance from constructor arguments, while
 * equals, hashCode and toString walk the same twenty-two properties in the same order. The
 * properties overridden from ChatListItemCore carry the shared row data, and the rest describe the
 * draft, the last system content, read and typing indicators and the right-hand operation.
 * content, avatar, voContentType, timestamp and rightOperationType are var, so an instance can
 * change after it is built, and its equality and hash change with it.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatlist.api.adapter.vo.rightview.VORightOperationType
import com.ss.android.ugc.aweme.im.message.content.SystemContent

class BotChatListItem(
    override val pageKey: ChatPageContext?,
    override val type: TagSupplier<*>,
    override val key: SerializableMarker,
    override val sortOrder: Long,
    override val unreadViewState: UnreadViewState?,
    override val name: String,
    override var content: CharSequence,
    override var avatar: UrlModelAvatar?,
    override val sessionUpdateTime: String?,
    public val msgDraft: MessageDraft?,
    public val systemContentOfLastMsg: SystemContent?,
    public val chatStatus: ChatStatus?,
    @Transient public val readStatus: BatchActionStatus?,
    @Transient public val readText: CharSequence?,
    @Transient public val showReadStatus: Boolean,
    @Transient public val typingIndicatorInboxData: LabelProvider7?,
    @Transient public var voContentType: TextContent4?,
    @Transient public var timestamp: String?,
    @Transient public var rightOperationType: VORightOperationType?,
    @Transient public val typingStatusText: CharSequence?,
    @Transient public val isShowingTypingStatus: Boolean,
    override val extra: Extra2
) : app.ui.ChatListItemCore<Extra2> {

    /**
     * Unlike a data class copy, every parameter is required and none has a default, so changing
     * one property means passing all twenty-two; passing them by name keeps two of the same type,
     * such as readText and typingStatusText, from being swapped.
     */
    public fun copy(
        pageKey: ChatPageContext?,
        type: TagSupplier<*>,
        key: SerializableMarker,
        sortOrder: Long,
        unreadViewState: UnreadViewState?,
        name: String,
        content: CharSequence,
        avatar: UrlModelAvatar?,
        sessionUpdateTime: String?,
        msgDraft: MessageDraft?,
        systemContentOfLastMsg: SystemContent?,
        chatStatus: ChatStatus?,
        readStatus: BatchActionStatus?,
        readText: CharSequence?,
        showReadStatus: Boolean,
        typingIndicatorInboxData: LabelProvider7?,
        voContentType: TextContent4?,
        timestamp: String?,
        rightOperationType: VORightOperationType?,
        typingStatusText: CharSequence?,
        isShowingTypingStatus: Boolean,
        extra: Extra2
    ): BotChatListItem {
        return app.ui.BotChatListItem(
            pageKey = pageKey,
            type = type,
            key = key,
            sortOrder = sortOrder,
            unreadViewState = unreadViewState,
            name = name,
            content = content,
            avatar = avatar,
            sessionUpdateTime = sessionUpdateTime,
            msgDraft = msgDraft,
            systemContentOfLastMsg = systemContentOfLastMsg,
            chatStatus = chatStatus,
            readStatus = readStatus,
            readText = readText,
            showReadStatus = showReadStatus,
            typingIndicatorInboxData = typingIndicatorInboxData,
            voContentType = voContentType,
            timestamp = timestamp,
            rightOperationType = rightOperationType,
            typingStatusText = typingStatusText,
            isShowingTypingStatus = isShowingTypingStatus,
            extra = extra
        )
    }

    /**
     * Returns a new instance that holds the same references for every property, so reassigning a
     * var on the copy leaves this row alone, while any mutable object those properties point to
     * stays shared.
     */
    public override fun copyData(): BotChatListItem {
        return app.ui.BotChatListItem(
            pageKey = pageKey,
            type = type,
            key = key,
            sortOrder = sortOrder,
            unreadViewState = unreadViewState,
            name = name,
            content = content,
            avatar = avatar,
            sessionUpdateTime = sessionUpdateTime,
            msgDraft = msgDraft,
            systemContentOfLastMsg = systemContentOfLastMsg,
            chatStatus = chatStatus,
            readStatus = readStatus,
            readText = readText,
            showReadStatus = showReadStatus,
            typingIndicatorInboxData = typingIndicatorInboxData,
            voContentType = voContentType,
            timestamp = timestamp,
            rightOperationType = rightOperationType,
            typingStatusText = typingStatusText,
            isShowingTypingStatus = isShowingTypingStatus,
            extra = extra
        )
    }

    /**
     * Checks identity first, then compares the properties one by one and stops at the first
     * difference; two nulls count as equal.
     */
    public override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is app.ui.BotChatListItem) return false
        if(this.pageKey != other.pageKey) return false
        if(this.type != other.type) return false
        if(this.key != other.key) return false
        if(this.sortOrder != other.sortOrder) return false
        if(this.unreadViewState != other.unreadViewState) return false
        if(this.name != other.name) return false
        if(this.content != other.content) return false
        if(this.avatar != other.avatar) return false
        if(this.sessionUpdateTime != other.sessionUpdateTime) return false
        if(this.msgDraft != other.msgDraft) return false
        if(this.systemContentOfLastMsg != other.systemContentOfLastMsg) return false
        if(this.chatStatus != other.chatStatus) return false
        if(this.readStatus != other.readStatus) return false
        if(this.readText != other.readText) return false
        if(this.showReadStatus != other.showReadStatus) return false
        if(this.typingIndicatorInboxData != other.typingIndicatorInboxData) return false
        if(this.voContentType != other.voContentType) return false
        if(this.timestamp != other.timestamp) return false
        if(this.rightOperationType != other.rightOperationType) return false
        if(this.typingStatusText != other.typingStatusText) return false
        if(this.isShowingTypingStatus != other.isShowingTypingStatus) return false
        if(this.extra != other.extra) return false
        return true
    }

    /**
     * Folds each property in the order used by equals with the multiply-by-31 step, using 0 for a
     * null; for example, a null pageKey starts result at 0, so the next step leaves result equal
     * to type.hashCode(). Int arithmetic wraps on overflow. Because the hash depends on the var
     * properties, a row kept in a hash set or map must not have them reassigned while it is there.
     */
    public override fun hashCode(): Int {
        var result = pageKey?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + sortOrder.hashCode()
        result = 31 * result + (unreadViewState?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + (sessionUpdateTime?.hashCode() ?: 0)
        result = 31 * result + (msgDraft?.hashCode() ?: 0)
        result = 31 * result + (systemContentOfLastMsg?.hashCode() ?: 0)
        result = 31 * result + (chatStatus?.hashCode() ?: 0)
        result = 31 * result + (readStatus?.hashCode() ?: 0)
        result = 31 * result + (readText?.hashCode() ?: 0)
        result = 31 * result + showReadStatus.hashCode()
        result = 31 * result + (typingIndicatorInboxData?.hashCode() ?: 0)
        result = 31 * result + (voContentType?.hashCode() ?: 0)
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        result = 31 * result + (rightOperationType?.hashCode() ?: 0)
        result = 31 * result + (typingStatusText?.hashCode() ?: 0)
        result = 31 * result + isShowingTypingStatus.hashCode()
        result = 31 * result + extra.hashCode()

        return result
    }

    /**
     * The label printed before the property list is the literal text below, not the class name, so
     * log searches must use that text.
     */
    public override fun toString(): String {
        return "BotChatChatListVO(pageKey=${pageKey}, type=${type}, key=${key}, sortOrder=${sortOrder}, unreadViewState=${unreadViewState}, name=${name}, content=${content}, avatar=${avatar}, sessionUpdateTime=${sessionUpdateTime}, msgDraft=${msgDraft}, systemContentOfLastMsg=${systemContentOfLastMsg}, chatStatus=${chatStatus}, readStatus=${readStatus}, readText=${readText}, showReadStatus=${showReadStatus}, typingIndicatorInboxData=${typingIndicatorInboxData}, voContentType=${voContentType}, timestamp=${timestamp}, rightOperationType=${rightOperationType}, typingStatusText=${typingStatusText}, isShowingTypingStatus=${isShowingTypingStatus}, extra=${extra})"
    }
}
