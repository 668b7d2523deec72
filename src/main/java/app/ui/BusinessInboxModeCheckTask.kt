/*
 * Refreshes the given IM user through the contact API's user service and returns that result, with
 * the call wrapped in matching begin and end trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

/**
 * 商业收件箱模式检查任务。
 *
 * @param user IM 用户
 */
class BusinessInboxModeCheckTask(private val user: IMUser) {

    suspend fun isInBusinessInboxMode() = run {
        TraceSection.begin("BusinessInboxSwitchService@e737.isInBusinessInboxMode\$1")
        val result = ImContactApiHolder.getApi().getUserService().refreshUser(user)
        TraceSection.end("BusinessInboxSwitchService@e737.isInBusinessInboxMode\$1")
        result
    }
}
