/*
 * Decides whether a conversation counts as active from its membership, its last shown message and
 * a closed flag in its core info ext.
 */
package app.ui

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

object ConversationStatusUtils {

    /**
     * Null, non-member and coreInfo-less conversations are inactive. A last message of type 1004
     * or 1005 decides first, giving inactive for status 5 or 2. Next, a non-empty ext decides
     * through closed, and a missing key counts as "false", which means active. Otherwise any other
     * last message means active only within 24 hours of updatedTime, and no last message means
     * inactive.
     */
    fun isActiveConversation(conversation: Conversation?): Boolean {
        conversation ?: return false
        if (!conversation.isMember) return false
        conversation.coreInfo ?: return false
        val lastShowMessage = conversation.lastShowMessage
        if (lastShowMessage != null) {
            if (lastShowMessage.msgType == 1004 || lastShowMessage.msgType == 1005) {
                return !(lastShowMessage.msgStatus == 5 || lastShowMessage.msgStatus == 2)
            }
        }
        val coreInfo = conversation.coreInfo
        if (coreInfo != null) {
            if (!coreInfo.ext.isNullOrEmpty()) {
                val isClosed = coreInfo.ext!!["closed"] ?: "false"
                if ("false" == isClosed) return true
                if ("true" == isClosed) return false
            }
        }
        if (lastShowMessage != null) {
            if (lastShowMessage.msgType == 1004
                || lastShowMessage.msgType == 1005
            ) {
                if (lastShowMessage.msgStatus == 5 || lastShowMessage.msgStatus == 2) return false
                return true
            } else {
                // With updatedTime 25 hours ago the difference is 90,000,000 ms, which is not
                // under 86,400,000, so the result is inactive; a future updatedTime gives a
                // negative difference and counts as active.
                val updatedTime = Date(conversation.updatedTime)
                val now: Calendar = GregorianCalendar()
                now.time = Date()
                val updated: Calendar = GregorianCalendar()
                updated.time = updatedTime
                return now.timeInMillis - updated.timeInMillis < 24 * 60 * 60 * 1000
            }
        }
        return false
    }
}
