package app.ui

import com.ss.android.ugc.aweme.im.chatlist.api.adapter.vo.rightview.VOLightInteractionEntryConf
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.message.content.SystemContent

data class BotChatSessionVOWrapper(
    override val pageKey: ConversationPageKey?,
    val lastMsgCreatedAt: Long,
    val lastMsgSendBySelf: Boolean,
    @Transient var typingStatusText: CharSequence?,
    @Transient var isShowingTypingStatus: Boolean,
    @Transient var typingIndicatorInboxData: LabelProvider7,
    val imUser: IMUser?,
    @Transient override val readStatus: BatchActionStatus?,
    @Transient override var readText: CharSequence?,
    @Transient override var showReadStatus: Boolean,

    override val sessionId: String,
    override val name: String,
    override var content: CharSequence,
    override var previewContentType: String?,
    val lastMsgRecalled: Boolean,
    override var avatar: Any?,
    override val sessionUnreadViewState: UnreadViewState?,
    val isBlock: Boolean,
    val isBlocked: Boolean,
    override val isSupportMute: Boolean,
    override val isMute: Boolean,
    override val isCheckEmoji: Boolean,
    @Transient override val sessionUpdateTime: String?,
    override val priority: Int,
    override var sortOrder: Long,
    override val conversationUpdatedAt: Long,

    override var isSnapshot: Boolean,
    override val msgDraft: MessageDraft?,
    override val lastMsg: ChatMessage4?,
    override val lastMessageScene: String?,
    override val lastMessageMsgType: Int,
    override val category: Int?,
    override val systemContentOfLastMsg: SystemContent?,

    // view data
    @Transient override var leftViewVO: LeftViewVO?,
    @Transient override var middleViewVO: ChatHintVO?,
    @Transient override var rightViewVO: RightViewVO?,
    @Transient var isNotSupportSelectable: Boolean,
    var chatType: Int
) : ChatListItemVo {
    override val viewHolderType = 108
    override val sessionType: Int = 0

    // 右侧互动入口配置
    override var lightInteractionEntryConf: VOLightInteractionEntryConf? = null

    // falls back to the id derived from the session id when the user has none
    val uid: String
        get() = imUser?.uid ?: getSettingLong(sessionId).toString()

    // Bot rows never show a star icon or activity status, and these values are fixed rather than
    // passed in.
    override val showStarIcon = false
    override val activityText: String? = null
    override val activityStatusViewData: ActivityStatusData? = null
    override val activityStatusTextWithType: ActivityStatusText? = null
    override val chatListCameraStatus: ChatListCameraStatus? = null
    // copy() reruns the primary constructor with the same references, so nested objects are shared
    // and lightInteractionEntryConf starts as null again; set it on the copy if it is needed.
    override fun copyData(): BotChatSessionVOWrapper = this.copy()
    // Read fresh on every access, so it is never stored, compared or copied.
    override val hasUnreadMsg: Boolean
        get() = ChatUnreadHelper.hasUnreadMsg(this)
}
