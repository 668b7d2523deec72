/*
 * Builds and sends one analytics event about a chat's state when it is opened from an out-of-app
 * push. run first looks up the stored push parameters by the push message id. It then checks
 * whether that message is in the displayed list, the memory list and the local database, and
 * whether it counts as valid. It adds delays measured from createdAt, pull status from store, and
 * uid and network state. The one parameter map is reported through IIMChatAnalytics and then sent
 * through sender; the trace section is closed before each normal return.
 */
package app.ui

import com.ss.android.ugc.aweme.analytics.IIMChatRoomAnalytics
import com.ss.android.ugc.aweme.im.chatroom.api.IIMChatAnalytics
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.saas.host.api.feature.push.PushFeature
import com.ss.android.ugc.aweme.im.saas.host.api.im.IMHostApi
import com.ss.android.ugc.aweme.im.saas.host.api.websocket.IMWebSocketBridgeApi
import com.ss.android.ugc.aweme.im.sdk.chat.analytics.IMClickOutPushAnalytics
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.FakeMessage

import kotlin.text.a0

class ClickOutPushLogTask(
    private val info: SessionInfo,
    private val type: String,
    private val messages: List<ChatMessage>,
    private val memoryMessages: List<ChatMessage>,
    private val conversation: Conversation?,
    private val createdAt: Long,
    private val store: PullStatusStore,
    private val sender: EventSender
) {

    suspend fun run() {
        TraceSection.begin(
            "IMClickOutPushAnalytics@34e.logClickOutPush\$1"
        )

        val msgId = info.getMsgIdFromPush().toString()
        val pushParams = PushFeature.instance.get()?.getPushMsg(msgId)

        // Without stored push parameters nothing is reported, so the trace is closed here and run
        // ends early.
        if (pushParams == null) {
            TraceSection.end(
                "IMClickOutPushAnalytics@34e.logClickOutPush\$1"
            )
            return
        }

        val userId = UserIdProvider.getCurrentSecUid()

        // Falls back to -1 when the analytics service is absent; this same value is the first
        // argument of every store lookup below.
        val unreadCount = IIMChatRoomAnalytics.instance()?.getUnreadCount(info) ?: -1

        val map = EventParamMap<String, String?>()

        map["type"] = type
        map["msg_id"] = msgId
        map["conv_id"] = info.getConversationId()
        map["msg_type"] = pushParams.msgType
        map["chat_type"] = IIMChatRoomAnalytics.instance()?.getConversationType(info) ?: ""
        map["inbox"] = unreadCount.toString()

        // Empty string when the session has no click-out parameters.
        map["is_from_cold_launch"] =
            info.getClickOutPushParams()?.let { IMClickOutPushAnalytics.booleanToFlag(it.isFromColdBoot()) } ?: ""

        map["is_leave_to_bg"] =
            IMClickOutPushAnalytics.booleanToFlag(ActivityStack.isBackground())

        val messageId = info.getMsgIdFromPush()
        val conversationId = info.getConversationId()
        val createTime = pushParams.msgCreateTime

        val isInUi = messages.any {
            it.getMsgId() == messageId
        }

        map["is_in_ui"] = IMClickOutPushAnalytics.booleanToFlag(isInUi)

        val localMessage = ConversationRepository.get(MessageServiceHolder.HOLDER)
            .findLocalMessage(messageId)

        map["is_in_db"] = IMClickOutPushAnalytics.booleanToFlag(localMessage != null)

        // True only when the message is stored locally, is not displayed, and every displayed
        // non-fake message is at least as new as it. For example, with the local message at 100
        // and displayed messages at 150 and 200 this is true, but one displayed at 90 makes it
        // false. An empty list passes the all check.
        val isOld =
            localMessage != null &&
                !isInUi &&
                messages.all {
                    it is FakeMessage ||
                        it.getCreatedAt() >= localMessage.getCreatedAt()
                }

        map["is_old"] = IMClickOutPushAnalytics.booleanToFlag(isOld)

        val isInMemory = memoryMessages.any {
            it.getMsgId() == messageId
        }

        map["is_in_memory"] = IMClickOutPushAnalytics.booleanToFlag(isInMemory)

        // A missing ext map or a missing key leaves the visibility clauses true, because a null
        // result is not equal to false. The index must be above the conversation's min index, or
        // above 0 when there is no conversation.
        val isMsgValid = localMessage != null &&
            !localMessage.isDeleted() &&
            localMessage.getLocalCreatedAt() <= createdAt &&
            !localMessage.isRecalled() &&
            (
                localMessage.getExt()?.get("s:visible")?.let {
                    a0.LJJIIJZLJL(it, userId, false)
                } != false
            ) &&
            (
                localMessage.getExt()?.get("s:invisible")?.let {
                    !a0.LJJIIJZLJL(it, userId, false)
                } != false
            ) &&
            (
                localMessage.getSvrStatus() == 0 &&
                    localMessage.getIndex() > (conversation?.getMinIndex() ?: 0L)
            )

        map["is_msg_valid"] = IMClickOutPushAnalytics.booleanToFlag(isMsgValid)

        // Only runs for messages missing from the database: it asks whether the conversation's min
        // index is past the push creation time multiplied by 1000. For example, min index
        // 5_000_000 against create time 4000 gives 4_000_000, so the flag is true. No conversation
        // gives Long.MAX_VALUE, which also reports true.
        if (localMessage == null) {
            // The test flag picks the batch query path, where an error yields an empty list, over
            // the direct lookup by id.
            val conversations = if (ConversationAbTest.isEnabled()) {
                val query = QueryFactory.create(
                    ConversationQuery(
                        ConversationRequest(conversationId)
                    )
                )
                val result = ConversationManager.get(
                    ConversationCategory.TIKTOK_SOCIAL_IM
                ).batchUpdate(query)
                if (result.error == null) (result.value as ConversationList).conversations else emptyList()
            } else {
                ConversationManager.get(
                    ConversationCategory.TIKTOK_SOCIAL_IM
                ).getConversationsForIds(listOf(conversationId))
            }

            val minIndex = conversations.firstOrNull()
                ?.getMinIndex()
                ?: Long.MAX_VALUE

            map["is_conv_deleted"] =
                IMClickOutPushAnalytics.booleanToFlag(minIndex > createTime * 1000L)
        }

        // Each delay is measured from createdAt by elapsedSince, against the push's create time,
        // receive time and click time in turn.
        map["delay_since_create"] =
            IMClickOutPushAnalytics.elapsedSince(
                createdAt,
                pushParams.msgCreateTime
            ).toString()

        map["delay_since_receive"] =
            IMClickOutPushAnalytics.elapsedSince(
                createdAt,
                pushParams.pushReceiveTime
            ).toString()

        map["delay_since_click"] =
            IMClickOutPushAnalytics.elapsedSince(
                createdAt,
                info.getClickOutPushParams()?.getClickPushTime()
            ).toString()

        // Enter times are keyed by the push message id; with no recorded entry the delay is an
        // empty string.
        val enterTime = IMClickOutPushAnalytics.pushEnterTimes[info.getMsgIdFromPush()]

        map["delay_since_enter"] =
            enterTime?.let {
                (createdAt - it).toString()
            } ?: ""

        val receiveTime = pushParams.pushReceiveTime

        // A pull counts only if the last one is later than the push receive time.
        val hasPull = store.getLastPullTime(unreadCount, userId) > receiveTime

        map["has_done_any_pull"] = IMClickOutPushAnalytics.booleanToFlag(hasPull)

        if (hasPull) {
            val pullTime = store.getLastPullStartTime(unreadCount, userId)

            map["pull_started_after_receive"] =
                IMClickOutPushAnalytics.booleanToFlag(pullTime > receiveTime)
        }

        val errorInfo = store.getLastPullError(unreadCount, userId)

        // The error code is reported only when no pull followed the receive and the error is at or
        // after receive time. For example, an error at 120 with receive at 100 and no pull gives
        // its code; otherwise the value is "0".
        map["last_pull_error_code"] =
            if (!hasPull && errorInfo.second >= receiveTime) {
                errorInfo.first.toString()
            } else {
                "0"
            }

        map["push_receive_time"] = receiveTime.toString()

        val isMismatch = userId != pushParams.toUid

        map["is_mismatch_uid"] = IMClickOutPushAnalytics.booleanToFlag(isMismatch)

        if (isMismatch) {
            // Empty uids are shown as "x", so an empty toUid and user "abc" give "x:abc".
            val toUid = pushParams.toUid.ifEmpty { "x" }
            val currentUid = userId.ifEmpty { "x" }

            map["mismatch_uids"] = "$toUid:$currentUid"
        }

        // Left null when the websocket or host service is absent.
        map["is_ws_connected"] =
            IMWebSocketBridgeApi.instance()?.let { IMClickOutPushAnalytics.booleanToFlag(it.isConnected) }

        map["network_level"] =
            IMHostApi.instance()?.getNqeNetworkLevel()?.toString()

        map["push_label"] = pushParams.gdLabel

        IIMChatAnalytics.instance()?.reportAsync("", map)

        sender.sendEvent(
            "im_check_clicked_push_msg",
            map
        )

        TraceSection.end(
            "IMClickOutPushAnalytics@34e.logClickOutPush\$1"
        )
    }
}
