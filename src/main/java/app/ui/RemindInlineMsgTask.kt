/*
 * Walks a list of conversation ids and records a "remind" inline message (type code 1) for each
 * one whose streak qualifies. Each id must have stored streak data with status SECONDARY_ACTIVE
 * and a conversation in the store; otherwise it is logged and skipped, and the loop goes on. Group
 * chats take a strict path with time, membership, sent-message and duplicate checks, keyed in the
 * shared kevaHolder. Other conversations are handled only when triggerType is 2, and they get no
 * further checks.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.api.StreakInlineMsgInfo
import com.ss.android.ugc.aweme.im.streak.impl.utils.StreakLocalExtHelper

class RemindInlineMsgTask(private val triggerType: Int, private val conversationIds: List<String>) {

    fun run() {
        TraceLogger.begin("StreakInlineMsgInsertHelper@52a0.tryInsertRemindInlineMsg$1")

        // Each failure affects only its own id; later ids are still processed.
        for (conversationId in conversationIds) {
            val streakData = StreakDataStore.getStreakData(conversationId)
            if (streakData == null) {
                StreakLogger.logError("InlineMsgHelper: triggerRemind: streakData == null")
            } else {
                val status = StreakUtils.getStreakStatus(streakData, false)
                if (status != StreakStatus.SECONDARY_ACTIVE) {
                    StreakLogger.logError("InlineMsgHelper: triggerRemind: streak status invalid, status=$status")
                } else {
                    val conversationStore =
                        ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM)
                            .getConversationById(conversationId)
                    if (conversationStore == null) {
                        StreakLogger.logError("InlineMsgHelper: triggerRemind: conversation == null")
                    } else {
                        if (conversationStore.conversationType == ChatTypeConstants.groupChatType) {
                            // remindAt is in seconds; for example, 1700 becomes 1,700,000 ms, and
                            // before that moment the group gets nothing.
                            val remindTime = streakData.remindAt * 1000L
                            if (System.currentTimeMillis() < remindTime) {
                                StreakLogger.logDebugError("InlineMsgHelper: tryInsertRemindInlineMsgForGroupChat, it's not the time to remind")
                            } else {
                                val cid = conversationStore.conversationId
                                // A dissolved group, a user who has left, or a group of at most
                                // one member is skipped, in that order.
                                if (conversationStore.isDissolved()) {
                                    StreakLogger.logDebugError("InlineMsgHelper: tryInsertRemindInlineMsgForGroupChat, conv is dissolved")
                                } else if (!conversationStore.isMember()) {
                                    StreakLogger.logDebugError("InlineMsgHelper: tryInsertRemindInlineMsgForGroupChat, is not member already")
                                } else if (conversationStore.memberCount <= 1) {
                                    StreakLogger.logDebugError("InlineMsgHelper: tryInsertRemindInlineMsgForGroupChat, member count <= 1")
                                } else {
                                    // activeBefore is converted from seconds to milliseconds and
                                    // passed with the current user id to queryLatest; a non-empty
                                    // result means a message counts as already sent, so no
                                    // reminder is inserted.
                                    val streakBeginTime = streakData.activeBefore * 1000L
                                    val userId = (ServiceLocator.accountProvider.get() as IAccountService).getCurUserId() ?: ""
                                    val proxy = IMCoreServiceHelper.getProxy(IMCoreServiceHelper.INSTANCE) as IMCoreServiceProxyImpl
                                    if (ListUtils.isNotEmpty(
                                            proxy.tracker
                                                .messageQuery()
                                                .queryLatest(
                                                    conversationStore.conversationId,
                                                    streakBeginTime,
                                                    userId
                                                )
                                        )
                                    ) {
                                        StreakLogger.logDebugError("InlineMsgHelper: tryInsertRemindInlineMsgForGroupChat, has sent message already")
                                    } else {
                                        // The key ties the duplicate guard to this user and this
                                        // conversation, and a null user id gives an empty prefix.
                                        val key =
                                            "$userId-$cid-streak_insert_remind_inline_msg_time"
                                        val kevaHolder = StreakInlineMsgInsertHelper.kevaHolder
                                        // The stored value is the remindTime of the last
                                        // insertion, so a repeat run with remindAt 1700 (stored
                                        // 1,700,000) skips, while a later remindAt of 1800 passes.
                                        if (kevaHolder.value.getLong(key, 0L) >= remindTime) {
                                            StreakLogger.logDebugError("InlineMsgHelper: tryInsertRemindInlineMsgForGroupChat, has inserted remind inline msg already")
                                        } else {
                                            val lastMessageOrderIndex =
                                                conversationStore.lastMessageOrderIndex
                                            StreakLogger.logDebugError("InlineMsgHelper: tryInsertRemindInlineMsgForGroupChat, insert remind inline msg, orderIndex=$lastMessageOrderIndex")
                                            val ts = StreakStatusHelper.getStatusTimestamp(streakData)
                                            val streakInlineMsgInfo =
                                                StreakInlineMsgInfo(1, ts * 1000L, lastMessageOrderIndex)
                                            StreakLocalExtHelper.insert {
                                                StreakLocalExtHelper.saveInlineMsgInfo(cid, 1, streakInlineMsgInfo)
                                            }
                                            // The marker is written after the insert is scheduled,
                                            // which arms the duplicate check for the next run.
                                            kevaHolder.value.storeLong(key, remindTime)
                                        }
                                    }
                                }
                            }
                        } else if (triggerType == 2) {
                            // Non-group conversations skip every group check and any duplicate
                            // marker, so each call with triggerType 2 schedules a new save; other
                            // trigger types do nothing here.
                            val lastMessageOrderIndex = conversationStore.lastMessageOrderIndex
                            val cid = conversationStore.conversationId
                            val ts = StreakStatusHelper.getStatusTimestamp(streakData)
                            val streakInlineMsgInfo =
                                StreakInlineMsgInfo(1, ts * 1000L, lastMessageOrderIndex)
                            StreakLocalExtHelper.insert {
                                StreakLocalExtHelper.saveInlineMsgInfo(cid, 1, streakInlineMsgInfo)
                            }
                        }
                    }
                }
            }
        }

        // The span closes once after the whole loop, whatever happened to each id.
        TraceLogger.end("StreakInlineMsgInsertHelper@52a0.tryInsertRemindInlineMsg$1")
    }
}
