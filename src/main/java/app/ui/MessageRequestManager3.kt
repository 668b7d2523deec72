/*
 * Declares the message request manager contract. On top of MessageRequestDataProvider, it handles
 * incoming message bodies, caches and looks up conversations, deletes by id and keeps
 * MessageRequestConversationModel observers.
 */
package app.ui

import com.bytedance.im.core.proto.MessageBody
import kotlin.jvm.internal.AwS5S0201100_28

interface MessageRequestManager : MessageRequestDataProvider {
  fun handleMessage(body: MessageBody): Boolean
  fun updateConversations(conversations: List<Conversation>)
  fun onNewMessage(type: Int, body: MessageBody)
  fun getConversation(conversationId: String): Conversation?
  fun removeConversation(conversation: Conversation)
  fun containsConversation(conversation: Conversation): Boolean
  fun cacheConversation(conversation: Conversation)
  fun loadMoreConversation(type: Int, conversation: Conversation, callback: AwS5S0201100_28)
  fun deleteByIds(ids: List<String>)
  /**
   * MessageRequestConversationModel calls this from its init block, and calls removeObserver from
   * its clear.
   */
  fun addObserver(model: MessageRequestConversationModel)
  fun removeObserver(model: MessageRequestConversationModel)
  fun setInitialized(initialized: Boolean)
  override fun registerDataObserver(observer: MessageRequestDataObserver)
  override fun refreshLocalStranger(chatListObserver: ChatListObserver, force: Boolean)
  override fun refreshWhenColdStart()
}
