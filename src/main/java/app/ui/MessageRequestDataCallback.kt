/*
 * Connects one scene's store callbacks to the shared list data source. Loaded pages and errors go
 * directly to the data source. Selection changes, single conversation changes and spam updates are
 * posted as tasks keyed by the scene's page key. Every call passes the same scene reference.
 */
package app.ui

import kotlin.jvm.internal.AwS260S0300000_14
import kotlin.jvm.internal.AwS45S0310000_14

class MessageRequestDataCallback(
    private val sceneHolder: ConversationRef,
    private val dataSource: MessageRequestListDataSource
) : MessageRequestListener {

    /**
     * Initial load: the trace point is recorded only on message request tabs, and then the page
     * goes to batchUpdate with the refresh tag.
     */
    override fun onDataLoaded(hasMore: Boolean, conversations: List<Conversation>) {
        if (sceneHolder.pageKey.tabType.isMessageRequest()) {
            ChatTraceRecorder.recordStart("fetch_data_from_db_end")
        }
        dataSource.batchUpdate(sceneHolder, conversations, hasMore, "MessageRequestListDataSource:batch_update_refresh")
    }

    /**
     * The load-more tag keeps these batches apart from refresh batches.
     */
    override fun onMoreLoaded(hasMore: Boolean, conversations: List<Conversation>) {
        dataSource.batchUpdate(sceneHolder, conversations, hasMore, "MessageRequestListDataSource:batch_update_loadmore")
    }

    override fun updateSelection(conversationIds: List<String>, selected: Boolean) {
        ScenePageExecutor.post(
            sceneHolder.pageKey,
            AwS260S0300000_14(dataSource, sceneHolder, conversationIds, selected, 6)
        )
    }

    override fun onRefreshFinished() {
    }
    override fun onConversationChanged(conversation: Conversation) {
        ScenePageExecutor.post(
            sceneHolder.pageKey,
            AwS260S0300000_14(dataSource, sceneHolder, conversation, 7)
        )
    }

    override fun onSectionUpdated(
        otherList: String,
        conversations: List<MessageRequestSimConvInfo>
    ) {
        StringBuilderOpt.release(
            StringBuilderOpt.obtain().append("onQuerySpecificSceneConversations: ").append(otherList)
                .append(", size: ").append(conversations.size)
        )
        // Only the spam section is posted, and any other section name is ignored.
        if (otherList == "message_request_spam") {
            // This is the same task as in onSpamItemsUpdated except that the flag is false.
            ScenePageExecutor.post(
                sceneHolder.pageKey,
                AwS45S0310000_14(dataSource, sceneHolder, conversations, false, 0)
            )
        }
    }

    override fun onSpamItemsUpdated(simMessages: List<MessageRequestSimConvInfo>) {
        // 仅处理垃圾消息请求类型
        if ("message_request_spam" == "message_request_spam") {
            ScenePageExecutor.post(
                sceneHolder.pageKey,
                AwS45S0310000_14(dataSource, sceneHolder, simMessages, true, 0)
            )
        }
    }

    /**
     * applyUpdate drops the result unless one '#'-separated part of its query id equals this
     * scene's page key.
     */
    override fun onError(queryResult: QueryResult) {
        dataSource.applyUpdate(sceneHolder, queryResult)
    }
}
