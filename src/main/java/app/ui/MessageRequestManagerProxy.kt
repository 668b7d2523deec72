/*
 * Forwards MessageRequestDataProvider calls to the message request manager of whichever session
 * sessionProvider returns at call time, so callers can keep one object across session changes.
 * When there is no session, queries return empty lists or false, refresh and update calls log and
 * do nothing, and the batch transfer reports a client error to its callback. Observers registered
 * here are also kept in a local set.
 */
package app.ui

import java.util.concurrent.CopyOnWriteArraySet

class MessageRequestManagerProxy(
  private val sessionProvider: () -> ImSession?,
  private val logger: ImLogger
) : MessageRequestDataProvider {
  /**
   * Nothing in this class removes entries, so the set only grows; its size is logged on each
   * registration.
   */
  private val observers = CopyOnWriteArraySet<MessageRequestDataObserver>()


  override fun registerDataObserver(observer: MessageRequestDataObserver) {
    observers.add(observer)
    // Forwarded only if a session exists at this moment; with no session the observer stays only
    // in the local set, and this class does not pass it on later.
    sessionProvider()?.components?.conversationManager?.messageRequestManager?.registerDataObserver(observer)
    // sessionProvider is called a second time for the log, so the logged state can differ from the
    // one used above.
    logger.log("MessageRequestManagerProxy", "registerMessageRequestDataObserver: total=${observers.size}, sessionActive=${sessionProvider() != null}")
  }


  override fun refreshLocalStranger(chatListObserver: ChatListObserver, force: Boolean) {
    val session = sessionProvider()
    if (session == null) {
      logger.log("MessageRequestManagerProxy", "refreshLocalStranger: no active session, skipping")
      return
    }
    session.components.conversationManager.messageRequestManager.refreshLocalStranger(chatListObserver, force)
  }

  /**
   * With no session an empty list is returned instead of querying.
   */
  override fun getConversationSummariesByQuery(dataSource: MessageRequestDataSource, query: MessageRequestQuery): List<*> {
    val session = sessionProvider() ?: return emptyList<Any>()
    return session.components.conversationManager.messageRequestManager.getConversationSummariesByQuery(dataSource, query)
  }

  override fun refreshWhenColdStart() {
    val session = sessionProvider()
    if (session == null) {
      logger.log("MessageRequestManagerProxy", "refreshWhenColdStart: no active session, skipping")
      return
    }
    session.components.conversationManager.messageRequestManager.refreshWhenColdStart()
  }

  override fun getDataTypes(): List<String> {
    val session = sessionProvider() ?: return emptyList()
    return session.components.conversationManager.messageRequestManager.getDataTypes()
  }

  override fun updateSpecificDataTypeWithSimInfo(list: List<*>) {
    val session = sessionProvider()
    if (session == null) {
      logger.log("MessageRequestManagerProxy", "updateSpecificDataTypeWithSimInfo: no active session, skipping")
      return
    }
    session.components.conversationManager.messageRequestManager.updateSpecificDataTypeWithSimInfo(list)
  }

  override fun getConversationSummaries(dataSource: MessageRequestDataSource): List<MessageRequestSimConvInfo> {
    val session = sessionProvider() ?: return emptyList()
    return session.components.conversationManager.messageRequestManager.getConversationSummaries(dataSource)
  }

  override fun isMessageRequest(message: ImMessage): Boolean {
    val session = sessionProvider() ?: return false
    return session.components.conversationManager.messageRequestManager.isMessageRequest(message)
  }

  /**
   * Without a session, a non-null callback receives a CLIENT_ERROR ImError; with a null callback
   * the failure goes unreported apart from the log.
   */
  override fun handleMessageRequestBatchTransfer(list: List<*>, mode: PushMode, function: ((ImError) -> Unit)?) {
    val session = sessionProvider()
    if (session == null) {
      logger.log("MessageRequestManagerProxy", "handleMessageRequestBatchTransfer: no active session")
      function?.invoke(ImError(ImErrorCode.CLIENT_ERROR, "No active session"))
      return
    }
    session.components.conversationManager.messageRequestManager.handleMessageRequestBatchTransfer(list, mode, function)
  }
}
