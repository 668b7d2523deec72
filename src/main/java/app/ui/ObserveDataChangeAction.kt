/*
 * Resolves contacts for a batch of chat list users, caches each contact that has a uid in the
 * updater's user map, and queues the messages mapped to that uid. The removed uids then move from
 * the pending set into the skipped set. If any messages are queued, every pending content
 * dispatcher receives them together with the context and both configs.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.BaseContact

class ObserveDataChangeAction(
    private val updater: ChatListUserUpdater,
    private val users: List<ChatListDataWrapper<*>>,
    private val removedUids: Set<String>,
    private val pendingMessages: MutableList<SerializableMarker>,
    private val messageMap: Map<String, Set<SerializableMarker>>,
    private val context: ChatPageContext,
) {
    suspend operator fun invoke() {
        TraceSection.begin("ChatListIMUserUpdater@737c.observeDataChange\$2")
        val contacts = updater.fetchUsersWithBots(users, UserWrapperListSuspend(null))
        contacts.forEach { contact: BaseContact ->
            val uid = contact.uid
            if (uid != null) {
                updater.userMap[uid] = contact
                val messages = messageMap[uid]
                if (messages != null) {
                    pendingMessages.addAll(messages)
                }
            }
        }
        updater.pendingUids.removeAll(removedUids)
        updater.skippedUids.value.addAll(removedUids)
        // pendingMessages is the caller's list, so messages already in it before this call also
        // trigger a dispatch.
        if (pendingMessages.isNotEmpty()) {
            for (contentDispatcher in updater.pendingUpdates) {
                contentDispatcher.dispatch(
                    context,
                    pendingMessages,
                    updater.currentConfig,
                    updater.updaterConfig
                )
            }
        }
        TraceSection.end("ChatListIMUserUpdater@737c.observeDataChange\$2")
    }
}
