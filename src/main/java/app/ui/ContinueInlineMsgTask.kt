/*
 * Decides whether a streak has just continued and, if so, records a "continue" inline message for
 * its conversation. run() compares the current StreakData with the previous snapshot, then checks
 * status, a per-user show counter, the conversation id and the conversation lookup in that order.
 * Any failed check logs and returns early, and every exit closes the trace span opened at the
 * start. Only when all checks pass does it raise the counter and hand a StreakInlineMsgInfo to
 * StreakLocalExtHelper.insert.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.im.streak.api.StreakData
import com.ss.android.ugc.aweme.im.streak.api.StreakInlineMsgInfo
import com.ss.android.ugc.aweme.im.streak.impl.utils.StreakLocalExtHelper

class ContinueInlineMsgTask(private val streakData: StreakData, private val previousStreakData: StreakData?) {

    fun run() {
        TraceLogger.begin("StreakInlineMsgInsertHelper@52a0.tryInsertContinueInlineMsg$1")

        val newData = streakData
        val oldData = previousStreakData
        // A continue event needs a previous snapshot, a count exactly one higher and the same
        // resolved streak id: old 4 to new 5 with matching ids passes, while 4 to 6, equal counts
        // or a null previous snapshot do not.
        val isContinueEvent =
            oldData != null && newData.streak == oldData.streak + 1 && StreakIdResolver.resolveStreakId(
                newData
            ) == StreakIdResolver.resolveStreakId(oldData)

        if (!isContinueEvent) {
            StreakLogger.logDebugError("InlineMsgHelper: triggerContinue: is not continue event")
            TraceLogger.end("StreakInlineMsgInsertHelper@52a0.tryInsertContinueInlineMsg$1")
            return
        }

        // Status is read from the new data only, and anything but ACTIVE stops here.
        val status = StreakUtils.getStreakStatus(streakData, false)
        if (status != StreakStatus.ACTIVE) {
            StreakLogger.logDebugError("InlineMsgHelper: triggerContinue: invalid streak status, status=$status")
            TraceLogger.end("StreakInlineMsgInsertHelper@52a0.tryInsertContinueInlineMsg$1")
            return
        }

        val userId = (ServiceLocator.accountProvider.get() as IAccountService).getCurUserId()
        // The Keva repo is per user; a null user id falls back to an empty suffix.
        val value = Keva.getRepo("dm_repo_streak_${userId ?: ""}")
        val times = value.getInt("dm_continue_inline_msg_times", 0)
        // The counter defaults to 0, so with a limit of 3 the stored counts 0, 1 and 2 pass and
        // the fourth attempt stops.
        if (times >= StreakSettings.getConfig().continueMsgMaxShowTimes) {
            StreakLogger.logDebugError("InlineMsgHelper: triggerContinue: reach max show times")
            TraceLogger.end("StreakInlineMsgInsertHelper@52a0.tryInsertContinueInlineMsg$1")
            return
        }

        val conversationId = streakData.convId
        // The explicit null test also smart-casts conversationId to non-null for
        // getConversationById below.
        if (!StringParser.isNotEmpty(conversationId) || conversationId == null) {
            StreakLogger.logWarn("Streak: conv id is invalid")
            TraceLogger.end("StreakInlineMsgInsertHelper@52a0.tryInsertContinueInlineMsg$1")
            return
        }

        val conversationStore =
            ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM)
                .getConversationById(conversationId)
        if (conversationStore == null) {
            StreakLogger.logDebugError("InlineMsgHelper: triggerContinue: conversation == null")
            TraceLogger.end("StreakInlineMsgInsertHelper@52a0.tryInsertContinueInlineMsg$1")
            return
        }

        // The counter is raised only after the conversation is found, so failed lookups never use
        // up a show.
        value.storeInt("dm_continue_inline_msg_times", times + 1)

        // The status timestamp is treated as seconds and stored in milliseconds.
        val continueTimestamp = StreakStatusHelper.getStatusTimestamp(newData) * 1000L

        // Type code 2 is the same code passed to saveInlineMsgInfo, and the message is anchored at
        // the conversation's current last order index.
        val streakInlineMsgInfo = StreakInlineMsgInfo(
            2, continueTimestamp, conversationStore.lastMessageOrderIndex
        )

        val cid = conversationStore.conversationId
        StreakLocalExtHelper.insert {
            StreakLocalExtHelper.saveInlineMsgInfo(cid, 2, streakInlineMsgInfo)
        }

        TraceLogger.end("StreakInlineMsgInsertHelper@52a0.tryInsertContinueInlineMsg$1")
    }
}
