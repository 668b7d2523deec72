/*
 * Decides whether the current user counts as joined in an ongoing AI group shot that a chat notice
 * announces. The feature flag, notice type and notice class gate the check, then the notice's
 * task_id extra is matched against group shot cards in the message list.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.template.card.AIGroupShotCardTemplate

object AIGroupShotUtils {

    fun hasJoinedGroupShot(
        notice: ChatNoticeTask,
        list: List<ChatMessage4>
    ): Boolean {
        var cardTaskId: String? = null
        if (!GroupShotConfigDefaults.getConfig().enableGroupShot) {
            return false
        }
        if (notice.task != ChatNoticeType.ONGOING_GROUP_SHOT) {
            return false
        }
        if (notice is GroupShotConversation) {
            // A notice with no task_id extra can never match a card, so it yields false.
            var taskId = notice.message.msgContent.extras["task_id"]
            if (taskId == null) {
                return false
            }
            // Scans in list order and returns at the first qualifying card; an empty list gives
            // false.
            for (message in list) {
                // 1812 is the AI group shot card message type
                if (message.getMsgType() == 1812) {
                    var parse = TemplateParser.parse(message) as AIGroupShotCardTemplate?
                    if (parse != null) {
                        cardTaskId = parse.taskId
                    } else {
                        cardTaskId = null
                    }
                } else {
                    // Reset for every message so an earlier card's id cannot make a non-card
                    // message match.
                    cardTaskId = null
                }
                if (cardTaskId == taskId) {
                    // A matching card that is no longer IN_PROGRESS counts as joined whatever its
                    // participants, e.g. a finished card for task t1 returns true.
                    if (message.getMsgType() == 1812) {
                        var statusTemplate = TemplateParser.parse(message) as AIGroupShotCardTemplate?
                        if (statusTemplate != null && statusTemplate.status != CardStatus5.IN_PROGRESS) {
                            return true
                        }
                    }
                    if (message.getMsgType() != 1812) {
                        continue
                    }
                    var template = TemplateParser.parse(message) as AIGroupShotCardTemplate? ?: continue
                    if (template.userInfo.isEmpty()) {
                        continue
                    }
                    // An in-progress card counts only if its userInfo lists the current user id.
                    if (template.userInfo.any { it.userId == getCurrentUserId() }) {
                        return true
                    }
                }
            }
            return false
        }
        return false
    }
}
