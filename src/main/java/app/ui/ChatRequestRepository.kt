/*
 * Stores chat request state for each conversation as strings in a named key-value repository. Each
 * key is the request prefix followed by the conversation id. A second key family records message
 * request upgrades. Every read method derives its answer from these stored strings, so putRequest
 * and removeRequest change the result of all the request checks at once.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.im.chatroom.api.repo.IChatRequestRepository

class ChatRequestRepository : IChatRequestRepository {

    companion object {
        private const val REQUEST_KEY_PREFIX = "chat_request_notice_"
        /**
         * This is a lazily created shared instance. The constructor is public, so other instances
         * can exist, and they read the same named repository.
         */
        val INSTANCE by lazy {
            ChatRequestRepository()
        }
    }

    val keva = Keva.getRepo("chat_request_keva")

    override fun putRequest(conversationId: String, state: ChatRequestState) {
        // getRequest maps back only "chat_request_sent" and "chat_request_start". Any other stored
        // value reads as NOT_CHAT_REQUEST.
        keva.storeString("$REQUEST_KEY_PREFIX$conversationId", state.repositoryValue)
    }


    override fun isChatRequest(conversationId: String): Boolean {
        return isRequestSent(conversationId) || hasPendingRequest(conversationId)
    }

    override fun removeRequest(conversationId: String) {
        keva.erase("$REQUEST_KEY_PREFIX$conversationId")
    }

    override fun getRequest(conversationId: String): ChatRequestState {
        return when (getNoticeType(conversationId)) {
            "chat_request_sent" -> ChatRequestState.REQUEST_SENT
            "chat_request_start" -> ChatRequestState.START_REQUEST
            else -> ChatRequestState.NOT_CHAT_REQUEST
        }
    }

    fun getNoticeType(conversationId: String): String {
        // A missing key returns "0". That matches neither request code, so getRequest yields
        // NOT_CHAT_REQUEST.
        return keva.getString("$REQUEST_KEY_PREFIX$conversationId", "0")
    }

    override fun hasPendingRequest(conversationId: String): Boolean {
        return getNoticeType(conversationId) == "chat_request_start"
    }

    override fun isRequestSent(conversationId: String): Boolean {
        return getNoticeType(conversationId) == "chat_request_sent"
    }

    fun isChatRequestAny(conversationId: String): Boolean {
        // True when the upgrade flag is stored or either request state is stored.
        return isMessageRequestUpgraded(conversationId) || isChatRequest(conversationId)
    }

    fun isMessageRequestUpgraded(conversationId: String): Boolean {
        // This key has no request prefix, so removeRequest never clears the upgrade flag.
        val upgraded = keva.getString("a:msg_req_type$conversationId", "0")
        return upgraded == "1"
    }

    fun markMessageRequests(messages: List<ChatMessage4>) {
        // Only messages whose ext value is exactly "1" set the flag. Other messages never clear a
        // flag that is already set.
        messages.filter { msg ->
            msg.ext["a:msg_req_type"] == "1"
        }.forEach { msg ->
            setMessageRequestUpgraded(msg.conversationId)
        }
    }

    fun setMessageRequestUpgraded(conversationId: String) {
        keva.storeString("a:msg_req_type$conversationId", "1")
    }

    /**
     * Gives the same result as isChatRequest, with the two checks in the opposite order.
     */
    fun isChatRequestOrSent(conversationId: String): Boolean {
        return hasPendingRequest(conversationId) || isRequestSent(conversationId)
    }
}
