/*
 * Wraps a public-area chat message as a display item, reading fold type, priority, ids, timestamps
 * and display text from the message's base data and picking the anchor-specific fields when the
 * item is an anchor message. Layout type and colors switch to the public screen style when the
 * message context is styled and not forced to default. For messages with operation info in the
 * "wave" scene, binding stores an OperationHolder per data channel and initial state. Attach and
 * fold changes look that holder up again to drive MsgNotifyLifecycleManager, and dispose releases
 * the item through OperationRegistry.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastMessageSortSetting
import com.bytedance.android.livesdk.model.message.MemberMessage
import com.bytedance.android.livesdk.model.message.common.Text
import webcast.data.UserIdentity

abstract class PublicAreaMessageItem<MESSAGE : BaseMessage2>(
    val message: MESSAGE
) : BadgeShowReceiver(message.messageId) {

    /**
     * Records that the system-guide check already ran on attach; once true, later attaches never
     * send the guide event for this item.
     */
    var hasShownSysGuide = false

    override fun getLayoutType(): Int {
        val isAnchor = getMessageContext().isAnchor
        // Styled contexts take the user font color from the public screen style, chosen by whether
        // the context is the anchor's; a forceDefault context uses the base layout type even when
        // styled.
        return if (getMessageContext().styled && !getMessageContext().forceDefault) {
            PublicScreenUiStyle.getUserFontColor(isAnchor)
        } else {
            super.getLayoutType()
        }
    }

    fun getUserRole(): String {
        // An anchor context always gives "anchor"; otherwise only a user whose attributes mark
        // isAdmin is "admin", and a missing user or missing attributes give "viewer".
        return if (!getMessageContext().isAnchor) {
            val user = getMessageContext()?.user
            if (user != null && user.getUserAttr()?.isAdmin == true) {
                "admin"
            } else {
                "viewer"
            }
        } else "anchor"
    }

    fun getFoldType(): Long {
        // Anchor messages use anchorFoldType; admin messages prefer the public area message's
        // adminFoldType and fall back to the base foldType; any missing value becomes 0.
        return if (isAnchorMessage()) {
            message.baseMessage?.anchorFoldType ?: 0L
        } else if (isAdminMessage()) {
            getPublicAreaMessage()?.adminFoldType ?: message.baseMessage?.foldType ?: 0L
        } else {
            message.baseMessage?.foldType ?: 0L
        }
    }

    override fun isFolded(): Boolean {
        val foldType = getFoldType()
        // A fold type of 0 means no explicit choice, so the default rule decides; otherwise only 1
        // folds, e.g. a fold type of 2 leaves the item unfolded.
        return if (foldType == 0L) isDefaultFolded() else foldType == 1L
    }

    open fun getMethodName(): String {
        return message.getMethodName() ?: "Unkown"
    }

    override fun onFoldChanged(folded: Boolean) {
        super.onFoldChanged(folded)
        // Only items with operation info take part; the holder is found by data channel, then by
        // initial state, and may be null if onBindOperation stored none, yet the pending state is
        // reset either way.
        getPublicAreaMessage()?.operationInfo?.let {
            val messageContext = getMessageContext()
            val holder = messageContext.dataChannel?.let { channel -> OperationRegistry.stateMaps[channel] }?.let { stateMap ->
                getPublicAreaMessage()?.operationInfo?.initialState?.let { state -> stateMap[state] }
            }
            MsgNotifyLifecycleManager.resetPending(
                messageContext.dataChannel,
                OperationType3.OPERATION,
                holder
            )
        }
    }

    /**
     * Writes to the same field getPriority reads for this kind of item, so anchor and viewer
     * scores stay apart; nothing is stored when baseMessage is null.
     */
    override fun setPriorityScore(score: Long) {
        if (isAnchorMessage()) {
            message.baseMessage?.let {
                it.anchorPriorityScore = score
            }
        } else {
            message.baseMessage?.let {
                it.priorityScore = score
            }
        }
    }

    open fun getSceneName(): String {
        return ""
    }

    open fun getUserIdentity(): UserIdentity? {
        return null
    }

    open fun isSpecialItem(): Boolean {
        return this is CommentReplyItem
    }

    override fun supportsDisplayText(): Boolean {
        return message.supportDisplayText()
    }

    override fun getBackgroundColor(): Int {
        val isAnchor = getMessageContext().isAnchor
        return if (getMessageContext().styled && !getMessageContext().forceDefault) {
            PublicScreenUiStyle.getContentFontColor(isAnchor)
        } else {
            super.getBackgroundColor()
        }
    }

    override fun getColor(): Int {
        val isAnchor = getMessageContext().isAnchor
        return if (getMessageContext().styled && !getMessageContext().forceDefault) {
            PublicScreenUiStyle.getContentFontColor(isAnchor)
        } else {
            super.getColor()
        }
    }

    override fun getDisplayText(): Text? {
        return message.baseMessage?.displayText
    }

    override fun instant(): Boolean {
        // History messages are never treated as instant, whatever the base class would say.
        return if (isHistoryMessage()) {
            false
        } else {
            super.instant()
        }
    }

    final override fun getMessageId() = message.baseMessage?.messageId ?: 0L

    override fun getPriority(): Long {
        return if (isAnchorMessage()) {
            // In the sort experiment a cached priority of -1 counts as unset, so the stored anchor
            // score is returned; any other cached value is returned as is.
            if (LiveBroadcastMessageSortSetting.isInExperiment()) {
                if (cachedPriority == -1L || cachedPriority == -1L) {
                    return message.baseMessage?.anchorPriorityScore ?: 0L
                }
                return cachedPriority
            } else {
                message.baseMessage?.anchorPriorityScore ?: return 0L
            }
        } else {
            message.baseMessage?.priorityScore ?: return 0L
        }
    }

    final override fun isHistoryMessage() = message.isHistoryMessage

    override fun isLiveMessage() = !isHistoryMessage()

    final override fun getLocalTimestamp(): Long = message.localTimestamp

    final override fun getCreateTime2(): Long = message.baseMessage?.createTime ?: 0L

    /**
     * True only when the context is the anchor and the public area message is marked; a missing
     * message counts as unmarked.
     */
    final override fun isAnchorMarked(): Boolean = getMessageContext().isAnchor && (getPublicAreaMessage()?.isAnchorMarked ?: false)

    final override fun getLogId(): String = message.baseMessage.logId

    override fun onAttach() {
        super.onAttach()
        getPublicAreaMessage()?.operationInfo?.let {
            val messageContext = getMessageContext()
            val holder = messageContext.dataChannel?.let { channel -> OperationRegistry.stateMaps[channel] }?.let { stateMap ->
                getPublicAreaMessage()?.operationInfo?.initialState?.let { state -> stateMap[state] }
            }
            MsgNotifyLifecycleManager.activate(messageContext.dataChannel, OperationType3.OPERATION, holder, null)
        }
        // hasShownSysGuide is set even when the scene name is empty and no event is sent, so the
        // check runs once per item; user_type follows anchor first, then admin, then viewer.
        if (getMessageContext().showSysGuide && !hasShownSysGuide) {
            if (getSceneName().isNonEmptyText()) {
                val item = LiveEventFactory.createEvent("livesdk_sys_message_guide_show")
                item.setDataChannelLogs(getMessageContext().dataChannel)
                item.putValue(getSceneName(), "scene")
                item.putValue(if (isAnchorMessage()) "anchor" else if (isAdminMessage()) "admin" else "viewer", "user_type")
                item.putValue(getReasonId(), "reason_id")
                item.send()
            }
            hasShownSysGuide = true
        }
    }

    override fun onBindOperation(messageContext: MessageContext3) {
        super.onBindOperation(messageContext)
        getPublicAreaMessage()?.operationInfo?.let { info ->
            messageContext.dataChannel?.let { channel ->
                val state = info.initialState ?: return
                // Only operations in the "wave" scene are registered; any other scene returns
                // without a holder, so the later attach and fold lookups find none.
                if (state.scene != "wave") return
                // The per-channel map is created on first use; binding again with the same state
                // replaces the earlier holder.
                val sceneMap = OperationRegistry.stateMaps.getOrPut(channel) { mutableMapOf() }
                val viewRef = OperationRegistry.viewRefs[channel]?.get()
                val holder = OperationHolder(message, state, viewRef)
                sceneMap[state] = holder
                // The holder is stored in the map before being announced and then marked ready, so
                // onAttach can look it up afterwards.
                MsgNotifyLifecycleManager.receive(channel, OperationType3.OPERATION, holder)
                MsgNotifyLifecycleManager.ready(channel, OperationType3.OPERATION, holder, null)
            }
        }
    }

    override fun dispose() {
        super.dispose()
        getPublicAreaMessage()?.operationInfo?.let {
            val messageContext = getMessageContext()
            // Items without operation info skip the release; the others end their operation in
            // auto-terminate mode.
            OperationRegistry.release(messageContext.dataChannel, this, RouteMode.AUTO_TERMINATE)
        }
    }

    open fun canReply() = false

    fun isMemberEnterMessage(): Boolean {
        return ((this.message as? MemberMessage)?.action == 46)
    }
}
