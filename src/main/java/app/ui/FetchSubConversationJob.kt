/*
 * Fetches one page of sub-conversations from the view model's repository and passes the result,
 * which may be null, to the callback on the IO dispatcher, all inside one named trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.ccl.net.FetchSubConversationListResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 拉取子会话列表。
 *
 * TraceId: MessageViewModel@9229.fetchSubConversationList$1
 *
 * @param model 消息ViewModel实例
 * @param cursor 游标
 * @param pageSize 页大小
 * @param callback 拉取结果回调
 */
internal class FetchSubConversationJob(
    private val model: MessageViewModel,
    private val cursor: Long,
    private val pageSize: Int,
    private val callback: (FetchSubConversationListResponse?) -> Unit,
) {
    suspend fun execute() {
        TraceSection.begin("MessageViewModel@9229.fetchSubConversationList\$1")
        val response =
            model.repository?.fetchSubConversations(pageSize, cursor)
        // execute suspends until the callback returns, so the trace section covers the callback as
        // well.
        withContext(Dispatchers.IO) {
            callback(response)
        }
        TraceSection.end("MessageViewModel@9229.fetchSubConversationList\$1")
    }
}
