/*
 * Fetches read receipts for conversations queued on the store's two channels. An id from
 * fetchChannel goes out as a direct participant read index request, or through batchFetch when a
 * feature switch is on; pairs from batchFetchChannel go straight to batchFetch. batchFetch splits
 * ids into receipt batch requests and clears them from store.placed after all of those requests
 * have called back. fetch requests the read index of one remote conversation.
 */
package app.ui

import com.bytedance.im.core.proto.GetConversationParticipantsReadIndexV3RequestBody
import com.bytedance.im.core.proto.RequestBody
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * 已读回执抓取
 */
class ReadReceiptFetcher(
    val store: ReadReceiptStore,
    val context: SugarContext
) {

    init {
        MainScopeHolder.scope.launch {
            // Only the conversation id from each pair is used; the pair's second element is
            // dropped.
            store.fetchChannel.receiveAsFlow().map { it.first }.collect { convId ->
                if (!FeatureSwitchCompat.releaseReadReceiptFix) {
                    val fetcher = ParticipantReadIndexRequest(context, SendCallbackDispatcher { error, _ ->
                        if (error != null) {
                            ImLogger.log(context.imId, TAG, "fetch single info, error=$error")
                        }
                    })
                    fetcher.fetch(convId)
                } else {
                    // With the switch on, a single id takes the batch path, tagged FetchOp.SINGLE.
                    batchFetch(listOf(convId) to FetchOp.SINGLE)
                }
            }
        }
        MainScopeHolder.scope.launch {
            store.batchFetchChannel.receiveAsFlow().collect { pair ->
                batchFetch(pair)
            }
        }
    }

    fun batchFetch(consumeCount: Pair<List<String>, String>) {
        val recording = MethodIDManager.LJI(137949)
        ImLogger.log(context.imId, TAG, "real batch fetch, from: ${consumeCount.second}")
        // Removes every id of this call from store.placed; it runs once the counter falls to zero.
        val onFinish = {
            store.placed.removeAll(consumeCount.first.toSet())
        }
        val ccounter = SugarSendCounter(context)
        val results = ArrayList<Any>()
        val callback = SendCallbackDispatcher { _, result ->
            result?.let { results.add(it) }
            // Each callback decrements the counter, so onFinish runs once every counted request
            // has answered.
            ccounter.count--
            if (ccounter.count <= 0) {
                onFinish()
            }
        }
        val batches = mutableListOf<MutableList<String>>()
        val firstBatchSize = ChatListConstants.firstBatchSize
        val batchSize = ChatListConstants.batchSize
        var fst: MutableList<String>? = null
        var meromictic = 0
        for (item in consumeCount.first) {
            if (fst == null) {
                fst = mutableListOf()
            }
            fst.add(item)
            // Once the first batch has gone out, or when firstBatchSize is not positive, ids are
            // grouped into batchSize chunks that are sent later. Before that, the first
            // firstBatchSize ids are sent at once with the flag true. Example: firstBatchSize 2,
            // batchSize 3 and ids a to g give [a,b] sent now, then [c,d,e] and the leftover [f,g],
            // three requests in all.
            if (firstBatchSize <= 0 || meromictic != 0) {
                if (fst.size == batchSize) {
                    batches.add(fst)
                    fst = null
                }
            } else if (fst.size == firstBatchSize) {
                ccounter.count++
                ReceiptBatchRequest(ccounter.context, callback).send("", fst, true)
                fst = null
                meromictic = 1
            }
        }
        for (batch in batches) {
            ccounter.count++
            ReceiptBatchRequest(ccounter.context, callback).send("", batch, false)
        }
        // Leftover ids that did not fill a whole chunk go out as one final request.
        if (fst != null) {
            ccounter.count++
            ReceiptBatchRequest(ccounter.context, callback).send("", fst, false)
        }
        // LJ is only called when the LJI call at the start returned true.
        if (recording) {
            MethodIDManager.LJ()
        }
    }

    fun fetch(op: Pair<String, String>) {
        ImLogger.log(context.imId, TAG, "real fetch, from: ${op.second}")
        val ctRequest = ParticipantReadIndexRequest(
            context,
            SendCallbackDispatcher { error, result ->
                if (error == null) {
                    ImLogger.log(
                        context.imId, TAG, "fetch info, indexV2=${result?.data?.size}"
                    )
                    result?.let { context.parseReadIndex(it) }
                }
            }
        )
        val msgRepo = ctRequest.context.messageStore.getDataSource()
        val conv: Conversation? = msgRepo.getConversationById(op.first)
        // Only a conversation found in the store and not local gets a request; otherwise the
        // request fails with code -1017.
        if (conv != null && !conv.isLocal) {
            val reqBody: GetConversationParticipantsReadIndexV3RequestBody = ParticipantsReadIndexBuilder().apply {
                this.conversationShortId = conv.conversationShortId
                this.conversationType = conv.conversationType
                this.conversationId = conv.conversationId
            }.build()
            val requestBody: RequestBody = RequestBodyBuilder().apply {
                this.getConversationParticipantsReadIndexV3Body = reqBody
            }.build()
            ctRequest.sendWithBody(conv.inboxType, requestBody, null, conv)
            return
        }
        ctRequest.fail(
            ErrorFactory.create(
                ctRequest.context.config.settings.serverConfig.errorCode,
                ctRequest.context.imId,
                -1017
            )
        )
    }

    companion object {
        private const val TAG = "ReadReceiptFetcher"
    }
}
