/*
 * Keeps a per-conversation record of when an end-of-streak inline message was last inserted, and
 * inserts such messages into group chats whose streak has expired. insertEndInlineMsg runs each
 * conversation through a chain of checks, builds a FakeMsgBuilder carrying a StreakRestoreInfo,
 * and hands it to FakeMsgOperatorService. On success it stores "time:uuid" through
 * setEndInlineMsgInfo. getEndInlineMsgInfo reads that record back, so a later call for the same
 * streak end is skipped. remindInlineMsg is a separate entry point that runs RemindInlineMsgTask
 * in a coroutine when the config allows it.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeMsgOperatorService
import com.ss.android.ugc.aweme.im.streak.api.StreakData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object InlineMsgHelper {

    /**
     * Parses the stored "time:uuid" string. For example, "1200:end_c_7" gives (1200, "end_c_7"). A
     * missing or non-numeric time becomes 0, and a missing uuid becomes "". Only the second
     * colon-separated part is returned as the uuid. Returns null when nothing is stored.
     */
    internal fun getEndInlineMsgInfo(conversationId: String): Pair<Long, String>? {
        val info = ImSettingsHelper.getSettingValue(conversationId, "streak_insert_end_inline_msg_info")
        if (info != null) {
            val split = info.split(":")
            val timeString = split.getOrNull(0) ?: ""
            val time = timeString.toLongOrNull() ?: 0L
            return time to (split.getOrNull(1) ?: "")
        }
        return null
    }

    /**
     * Returns at once. When enabled, each call starts a new coroutine on the Main dispatcher in a
     * fresh scope that nothing cancels.
     */
    fun remindInlineMsg(reason: Int, from: List<String>) {
        if (!StreakSettings.getConfig().enableInlineMsg) {
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            RemindInlineMsgTask(reason, from).invoke()
        }
    }

    /**
     * The record is keyed by the conversation id passed as `from` and overwrites any earlier
     * value. An empty msgUuid is stored for non-members.
     */
    fun setEndInlineMsgInfo(time: Long, from: String, msgUuid: String) {
        ImSettingsHelper.setSettingValue(from, "streak_insert_end_inline_msg_info", "$time:$msgUuid")
    }

    /**
     * Runs synchronously on the caller's thread. Every id is handled on its own, and an id that
     * fails a check is skipped without affecting the rest. callback fires only for conversations
     * where the insert returned a result.
     */
    fun insertEndInlineMsg(from: List<String>, reason: Int, callback: (String) -> Unit) {
        from.forEach { convId ->
            if (StreakUtils.getConversationType(convId) != ChatTypeConstants.groupChatType) {
                return@forEach
            }
            val streakData = StreakDataCache.getData(convId)
            if (streakData == null) {
                StreakLogger.logDebugError("InlineMsgHelper: tryInsertEndInlineMsg, streak data is null, triggerReason=$reason")
                return@forEach
            }
            if (StreakUtils.getStreakStatus(streakData, false) != StreakStatus.EXPIRED) {
                StreakLogger.logDebugError("InlineMsgHelper: tryInsertEndInlineMsg, streak status is not expired, triggerReason=$reason")
                return@forEach
            }
            val endInlineMsgInfo = getEndInlineMsgInfo(convId)
            val latestEndInlineMsgTime = endInlineMsgInfo?.first ?: 0L
            val endAtMillis = StreakUtils.getEndAtMillis(streakData)
            // Deduplicates per streak end. A stored time of 5000 with endAt 5000 skips, while a
            // later end at 9000 proceeds. No record counts as 0.
            if (latestEndInlineMsgTime >= endAtMillis) {
                StreakLogger.logDebugError("InlineMsgHelper: insertEndInlineMsgInner, has inserted end inline msg already")
                return@forEach
            }
            val conv = ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM).getConversationById(convId)
            if (conv == null) {
                InlineMsgReporter.report("conv_is_null", convId, endAtMillis, streakData)
                StreakLogger.logInfo("InlineMsgHelper: insertEndInlineMsgInner, conv is null, triggerReason=$reason")
                return@forEach
            }
            if (conv.isDissolved) {
                InlineMsgReporter.report("dissolved", convId, endAtMillis, streakData)
                StreakLogger.logDebugError("InlineMsgHelper: insertEndInlineMsgInner, conv is dissolved")
                return@forEach
            }
            if (!conv.isMember) {
                InlineMsgReporter.report("is_not_member", convId, endAtMillis, streakData)
                // Records this streak end with an empty uuid, so later calls stop at the dedupe
                // check instead of re-reporting.
                setEndInlineMsgInfo(endAtMillis, convId, "")
                StreakLogger.logDebugError("InlineMsgHelper: insertEndInlineMsgInner, is not member already")
                return@forEach
            }
            // Restorable needs at least two members and a positive remaining restore count.
            val isRestoreable = conv.memberCount in 2..Int.MAX_VALUE && streakData.remainRestoreCnt > 0
            val streakRestoreInfo = StreakRestoreInfo(streakData.streak, streakData.level ?: 0, streakData.restoreAvailableTime, isRestoreable, endAtMillis)
            // With reason 1 the conversation's last shown message is used. Other reasons take the
            // first stored message at endAtMillis, falling back to the last shown message.
            val lastMessage: ChatMessage? = if (reason == 1) {
                conv.lastShowMessage
            } else {
                IMCoreServiceHelper.getProxy()
                    .tracker
                    .messageStore
                    .getMessages(conv.conversationId, endAtMillis)
                    ?.getOrNull(0)
                    ?: conv.lastShowMessage
            }
            // Built from the conversation id and activeBefore, so the same streak always yields
            // the same uuid.
            val msgUuid = "end_" + conv.conversationId + "_" + streakData.activeBefore
            val messageParam = FakeMsgBuilder().apply {
                setType(21)
                // Falls back to 0 when there is no current user id or it is not numeric.
                senderId = ServiceLocator.getAccountService().curUserId?.toLongOrNull() ?: 0L
                extra = streakRestoreInfo
                uuid = msgUuid
                if (lastMessage != null) {
                    previousMessage = lastMessage
                }
            }
            // If the service is unavailable the result is null, nothing is recorded, and a later
            // call will try again.
            val result = pluggableSpiForReal(FakeMsgOperatorService::class.java)?.insertFakeMessage(
                conv.conversationId,
                messageParam,
                null,
                null,
                null
            )
            StreakLogger.logDebugError("InlineMsgHelper: insertEndInlineMsgInner, ${conv.conversationId} msgUuid=$msgUuid, result=$result ${result?.resultMessage}")
            if (result != null && msgUuid != null) {
                InlineMsgReporter.report(if (isRestoreable) "success_restore" else "success_end", convId, endAtMillis, streakData)
                callback(convId)
                // Saved after the callback, so the dedupe record is written only for successful
                // inserts.
                setEndInlineMsgInfo(endAtMillis, convId, msgUuid)
            }
        }
    }

    private val lazyValue = lazy {
        "end_inline_msg_info"
    }

}
