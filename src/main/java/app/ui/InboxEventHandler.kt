/*
 * Exposes an event tracker and forwards message-pull requests for inboxes to the conversation data
 * source. dispatchMessages does nothing when disabled or when no inbox ids are configured. Inbox
 * type -2 fans out to every configured inbox except entries of -1, while any other type is pulled
 * only if it appears in the configured list. isReady asks the conversation cache whether the inbox
 * is known.
 */
package app.ui

class InboxEventHandler(
    eventTracker: EventTracker39,
    private val conversationCache: ConversationCacheSource,
    private val conversationDataSourceProvider: () -> ConversationDataSource5,
    private val enabledProvider: () -> Boolean,
    private val configProvider: () -> ImConfig,
    private val interceptor: ReceiveMsgHooks,
    private val logger: ImLogger3
) : EventProvider {

    companion object {
        const val INBOX_DEFAULT = 0
    }

    private val events = eventTracker

    override fun getEvents(): EventRegistry4 = events

    override fun dispatchMessages(
        inboxType: Int,
        count: Int,
        emitters: Map<String, Any>
    ) {
        if (!enabledProvider()) return
        val inboxIds = ConversationExtStore.inboxIds(configProvider()) ?: return
        // The interceptor is consulted only while the ack setting is disabled. When it returns
        // true, the request is consumed and no pull happens.
        if (!configProvider().ackConfig.settings.enabled && interceptor.checkReceive(inboxType, count, emitters)) {
            ImLogger3.log(logger, "InboxManager", "getMsgByUser, intercept for inbox $inboxType", 4)
            return
        }
        if (inboxType == -2) {
            for (i in inboxIds.indices) {
                val targetInboxId = inboxIds[i]
                if (targetInboxId == -1) continue
                conversationDataSourceProvider().getMsgByUser(targetInboxId, count, null, emitters, false)
            }
        } else if (ArrayUtils.indexOf(inboxType, inboxIds) >= 0) {
            conversationDataSourceProvider().getMsgByUser(inboxType, count, null, emitters, false)
        }
    }

    override fun isReady(inboxType: Int): Boolean {
        return conversationCache.hasInbox(inboxType)
    }
}
