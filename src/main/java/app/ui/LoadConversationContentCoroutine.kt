/*
 * Loads a conversation's cached contents into the fake message model: with nothing cached it only
 * clears isLoading; otherwise it replaces model.contents, builds fake messages with a builder
 * picked from FakeMessageCache, merges each with the model's message of the same type, and stores
 * them through UpdateFakeMessagesBlock on the IO dispatcher before clearing isLoading.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.data.model.FakeMessage
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.FakeMessageContent
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope

class LoadConversationContentCoroutine (
    private val model: FakeMessageModelState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceSection.beginSection("FakeMessageModel@3473.loadConversationContentLocked$2")
        val l = System.currentTimeMillis()
        val loadedContents = ConversationContentsCache.load(model.conversationId)
        if (loadedContents.isNullOrEmpty()) {
            model.isLoading = false
            TraceSection.endSection("FakeMessageModel@3473.loadConversationContentLocked$2")
            return
        }
        // Clearing before putAll leaves only the freshly loaded entries, with no stale ones from
        // an earlier load.
        model.contents.clear()
        model.contents.putAll(loadedContents)
        val contents: ConcurrentHashMap<Int, FakeMessageContent> = model.contents
        val builder: FakeMessageBuilder? = FakeMessageCache.pollCachedMessage(model.conversationId)
        // Messages are built only when contents exist and a cached builder was found; otherwise
        // contents load but no messages are produced.
        if (contents.values.isNotEmpty() && builder != null) {
            val arrayList = ArrayList<FakeMessage>()
            for (entry in contents.entries) {
                // Entries the builder cannot turn into a message return null and are skipped.
                val message: FakeMessage = builder.buildMessage(entry.value) ?: continue
                arrayList.add(message)
            }
            for (message in arrayList) {
                message.updateFrom(model.messagesByType[message.msgType])
            }
            arrayList.size
            CoroutineBuilders.withContext(
                AppDispatchers.IO,
                UpdateFakeMessagesBlock(model, arrayList, null)
            )
        }
        model.isLoading = false
        // The built log text is discarded
        StringBuilderPool.release(
            StringBuilderPool.acquire()
                .append("load conv content successfully. size=")
                .append(loadedContents.size)
                .append(", costs=")
                .append(System.currentTimeMillis() - l)
        )
        TraceSection.endSection("FakeMessageModel@3473.loadConversationContentLocked$2")
    }
}
