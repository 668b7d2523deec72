/*
 * Refreshes the given IM user through the contact API's user service and returns that result, with
 * begin and end trace markers around the call; no label is built here.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

/**
 * 消息请求聊天标签任务。
 *
 * @param user IM 用户对象
 */
class MessageRequestLabelTask(
    private val user: IMUser
) {

    /**
     * 挂起函数，刷新 IM 用户信息。
     */
    suspend fun getMessageRequestChatLabel() = run {
        TraceSection.begin("MessageRequestChatLabelDecorator\$Companion@ff51.getMessageRequestChatLabel\$1")
        val result = ImContactApiHolder.getApi().getUserService().refreshUser(user)
        TraceSection.end("MessageRequestChatLabelDecorator\$Companion@ff51.getMessageRequestChatLabel\$1")
        result
    }
}
