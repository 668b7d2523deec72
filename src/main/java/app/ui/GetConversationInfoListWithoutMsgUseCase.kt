/*
 * Sends the given conversation infos to the server as a conversation-info-list request without
 * messages, then stores each conversation the response returns and collects the stored ones.
 * saveConversationInfoList builds the body, dispatches it through sender, and reads the response
 * body and log id. It saves each returned info on the database io context, then either hands the
 * conversation id to onMoreParticipants or saves the first-page members on the io dispatcher.
 * Request failures are logged or tracked and yield an empty list, while coroutine cancellation
 * propagates.
 */
package app.ui

import com.bytedance.im.core.proto.ConversationInfoV2
import java.util.concurrent.CancellationException

class GetConversationInfoListWithoutMsgUseCase(
    private val sender: ImRequestDispatcher,
    private val imContext: DelegatingImContext
) {
    private val saveConversation =
        SaveConversationAdapter(imContext)
    private val onMoreParticipants =
        OnMoreParticipantsCallback(imContext)
    private val ioDispatcher = IoDispatcher.instance
    /**
     * Command value passed into the request builder on every call.
     */
    val conversationInfoListCommand = CommandType.GET_CONVERSATION_INFO_LIST_V2.value

    suspend fun saveConversationInfoList(
        inboxIndex: Int,
        conversationInfoV2List: List<ConversationInfoV2>
    ): List<Conversation> {
        // Empty input returns early, so no request is sent.
        if (conversationInfoV2List.isEmpty()) {
            return emptyList()
        }
        // Filled from the response's log_id (empty when absent) and passed to each save, tying
        // stored conversations to the response they came from.
        var logId = ""
        val requestBody = RequestBodyBuilder().apply {
            getConversationInfoListV2Body = ConversationInfoListBuilder().apply {
                ListUtils15.validate(conversationInfoV2List)
                conversationInfoList = conversationInfoV2List
            }.build()
        }.build()
        val request = getConversationInfoRequestWithoutMsg(
            imContext,
            inboxIndex,
            conversationInfoListCommand,
            requestBody,
            null
        )

        // Evaluates to the v2 body or null, and null falls through to the empty-result check
        // below.
        val getConversationInfoListBody = try {
            sender.sendRequest(RequestTask(request), true).let {
                imContext.logger.log(TAG, "inbox $inboxIndex item is empty ${it.response}")
                val response = it.response
                logId = response.log_id.orEmpty()
                response.body?.get_conversation_info_list_v2_body
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: ImResponseException) {
            imContext.logger.e(TAG, e)
            null
        } catch (e: Exception) {
            imContext.syncState.tracker().eventTracker
                .trackImpl(TAG, e)
            null
        }

        val conversationInfoList = getConversationInfoListBody?.conversation_info_list
        // Covers both a null body and an empty list from the server.
        if (conversationInfoList.isNullOrEmpty()) {
            imContext.logger.log(TAG, "inbox $inboxIndex response is empty ${getConversationInfoListBody?.conversation_info_list}")
            return emptyList()
        }

        imContext.logger.log(TAG, "inbox $inboxIndex start to save, conv size: ${getConversationInfoListBody.conversation_info_list?.size ?: -1}")
        val convList = mutableListOf<Conversation>()
        for (info in conversationInfoList) {

            // Taken per item, so each conversation is saved with its own refresh time.
            val refreshAt = System.currentTimeMillis()
            val saveResult = launchOn(imContext.database.ioContext) {
                saveConversation.invoke(
                    inboxIndex,
                    refreshAt,
                    info,
                    logId
                )
            }
            imContext.logger.log(TAG, "inbox $inboxIndex save result for id ${saveResult?.first?.conversationId} is ${saveResult?.second}")
            val first = saveResult?.first
            // Only items whose save returned a conversation are added to the result and get their
            // members handled; a null result skips the item.
            if (first != null) {
                convList.add(first)
                // When has_more is true, participant loading goes to onMoreParticipants; otherwise
                // the first page is the whole member list and is saved only if non-empty.
                if (info.first_page_participants?.has_more == true) {
                    onMoreParticipants(first.conversationId)
                } else {
                    convertToSafeList(
                        first.conversationId,
                        info.first_page_participants?.participants
                    )?.takeIf {
                        it.isNotEmpty()
                    }?.let {
                        launchOn(ioDispatcher) {
                            SaveConversationMembers().save(first, it)
                        }
                    }
                }
            }
            if (false) {
                imContext.syncState.database.conversationListModel.onUpdateConversations(
                    true,
                    5,
                    *convList.toTypedArray()
                )
            }
        }
        return convList
    }

    companion object {
        private const val TAG = "GetConversationInfoListWithoutMsgUseCase"
    }
}
