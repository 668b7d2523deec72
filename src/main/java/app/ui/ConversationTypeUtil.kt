/*
 * Classifies conversation ids and streak records. The shape of an id decides group versus
 * one-to-one, and from that the target type. A StreakData's status is taken from
 * StreakTimeUtils.statusAt at the current time, and it decides whether the streak counts as active
 * or restorable.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.api.StreakData

object ConversationTypeUtil {

    val isEwith7ConversationId by lazyX { "7:".toPattern() }

    @JvmStatic
    fun getCurrentTimeSeconds(): Long = System.currentTimeMillis() / 1000

    fun StreakData.getEndAtMillis(): Long = endAt * 1000

    fun groupChatType(conversationId: String): Int {
        // A non-empty id with no colon counts as a group; "" and ids such as "0:1:a:b" are
        // one-to-one, so targetTypeOf maps them to USER.
        return if (conversationId.isNotEmpty() && !conversationId.contains(":")) {
            ConversationType.groupChatType
        } else {
            ConversationType.oneToOneChatType
        }
    }

    fun targetTypeOf(conversationId: String): StreakTargetType {
        return when (groupChatType(conversationId)) {
            ConversationType.oneToOneChatType -> StreakTargetType.USER
            else -> StreakTargetType.CONVERSATION
        }
    }

    fun StreakData?.isActiveOrSecondary(): Boolean {
        // A null receiver yields a null status, which is not in the list, so the result is false.
        return listOf(StreakStatus.ACTIVE, StreakStatus.SECONDARY_ACTIVE).contains(this?.getStreakStatus())
    }

    // Check the following conditions
    // - remainRestoreCnt > 0
    // - now <= restoreAvailableTime
    // - current status is neither ACTIVE nor SECONDARY_ACTIVE
    fun StreakData.isRestorable(): Boolean {
        // 检查剩余恢复次数
        if (getCurrentTimeSeconds() > restoreAvailableTime || remainRestoreCnt <= 0) return false
        val currentStatus = with(StreakTimeUtils) { statusAt() }
        return currentStatus !in listOf(
            StreakStatus.ACTIVE,
            StreakStatus.SECONDARY_ACTIVE
        )
    }
    fun StreakData.isActiveOrRestorable(): Boolean {
        return isActiveOrSecondary() || isRestorable()
    }

    val StreakData.level
        get() = this.level ?: 0

    fun StreakData.getStreakStatus(enableCalibrate: Boolean = false): StreakStatus {
        return with(StreakTimeUtils) { statusAt() }
    }
}
