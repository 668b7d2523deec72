/*
 * Creates, upgrades and deletes locally built fake chat messages. Each operation picks the
 * registered FakeMsgProtocol whose type equals the prompt context's protocolType. Its status
 * object's getMinCount value (1 or 2) then decides the route: the message either goes through the
 * IM service or is read from or written to MessageModelRegistry's per-session store. Rejections
 * report -2 with a reason string, and the direct-store paths report 1 with no message. The batch
 * methods give each item its own callback, but all of them share one set of counters, one error
 * holder and one lock.
 */
package app.ui

import com.bytedance.provider.impl.GScope
import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgContent
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.protocol.FakeMsgProtocol

class FakeMsgManager : FakeMessageFactory {
    companion object {
        /**
         * Walks every builder, even after earlier failures. Each builder's outcome goes to its own
         * OkAggregateResultCallback, either at once or later from the IM service.
         */
        fun upgradeFakeMessages(callback: AutoMessageDeliveryTask?, conversationId: String?, sessionUuid: String?, list: List<FakeMsgBuilder>) {
            // These counters, the error holder and the lock are made once and handed to every
            // per-builder callback, together with the full list, so all outcomes add to the same
            // totals.
            val success = IntRef()
            val fail = IntRef()
            val lastError = ObjectRef<String>()
            val lock = Any()
            for (builder in list) {
                val ctx = builder.promptContext()
                // Only the first protocol with a matching type is used. With no match, protocol
                // stays null and the builder is rejected below.
                val protocol = ProtocolRegistry.getProtocols(GScope, FakeMsgProtocol::class.java)?.firstOrNull { it.getProtocolType() == ctx.protocolType }
                val aggregate = OkAggregateResultCallback(callback, lock, success, fail, lastError, list)
                val source: FakeMsgSource?
                var minStat: Int? = null
                var maxStat: Int? = null
                if (protocol != null) {
                    source = protocol.getFakeMsgSource()
                    val status = protocol.getFakeMsgStatus()
                    if (status != null) {
                        minStat = status.getMinCount()
                        maxStat = status.getPendingCount()
                    }
                } else {
                    source = null
                }
                // Rejects when there is no protocol or source, when the status's getMinCount is 1,
                // or when its getPendingCount is 2. With no status object, both values stay null
                // and neither of those two checks applies.
                if (protocol == null || source == null || (minStat != null && minStat == 1) || (maxStat != null && maxStat == 2)) {
                    aggregate.onResult(ctx, -2, "can't upgrade fake msg")
                } else {
                    val uuid: String
                    if (sessionUuid != null) {
                        // onComplete runs on the source before its uuid is read. A null
                        // sessionUuid skips both and moves on to the next builder.
                        source.onComplete()
                        uuid = source.getUuid(ctx)
                    } else {
                        aggregate.onResult(ctx, -2, "sessionUuid is null")
                        continue
                    }
                    val entry = MessageModelRegistry.findItem(sessionUuid, uuid)
                    // The deleted flag is cleared before the null check on the entry, so this call
                    // happens even when no entry is found.
                    MessageModelRegistry.setItemDeleted(sessionUuid, uuid, false)
                    if (entry == null) {
                        aggregate.onResult(ctx, -2, "contains no memory message $conversationId-$uuid")
                    } else {
                        val msg = entry.message
                        if (msg != null) {
                            // The creation time is reset to now, and the outcome arrives later
                            // through FakeMessageSendCallback, which carries the aggregate,
                            // context, entry and source.
                            msg.setCreatedAt(System.currentTimeMillis())
                            ImServiceHolder.getImService(ImMessageRepository.HOLDER)
                                .loadNextPage(msg, FakeMessageSendCallback(aggregate, ctx, entry, source))
                        } else {
                            aggregate.onResult(ctx, -2, "memory message is null $conversationId-$uuid")
                        }
                    }
                }
            }
        }

        /**
         * Each failed precondition reports -2 and returns, in this order: protocol or content
         * missing, message intercepted, uuid missing.
         */
        fun deleteFakeMessage(conversationId: String?, sessionUuid: String?, ctx: ChatMessage2?, protocol: FakeMsgProtocol?, callback: OperationCallback?) {
            val content = protocol?.getFakeMsgContent()
            if (protocol == null || content == null) {
                callback?.onResult(ctx, -2, "can't delete fake msg for protocol type")
                return
            }
            if (content.isIntercepted(ctx)) {
                callback?.onResult(ctx, -2, "can't delete msg, it's intercepted")
                return
            }
            val uuid = content.getMsgUuid(ctx)
            if (uuid == null) {
                callback?.onResult(ctx, -2, "can't delete msg, msgUuid is null")
                return
            }
            // A bare message that carries only the uuid and conversation id, used as the lookup
            // key for fetchMessage.
            val message = MessageBuilder131(0L, "").build()
            message.setUuid(uuid)
            message.setConversationId(conversationId)
            // Value 1 always goes through the IM service. Value 2 first tries the in-memory store.
            // For any other value no branch runs and callback gets no result.
            when (protocol.getFakeMsgStatus().getMinCount()) {
                1 -> ImServiceHolder.getImService(ImMessageRepository.HOLDER)
                    .fetchMessage(message, true, ModifyPropertyCallback(callback, ctx, content, uuid, 2))
                2 -> {
                    val sid: String
                    if (sessionUuid != null) {
                        sid = sessionUuid
                    } else {
                        callback?.onResult(ctx, -2, "sessionUuid is null")
                        return
                    }
                    val store = MessageModelRegistry.entriesByConversation[sid]
                    if (store != null) {
                        // The key check holds the store's lock. On a hit, the deletion finishes
                        // right away: the item is flagged deleted, the content is cleared and 1 is
                        // reported.
                        val exists = synchronized(store) { store.itemsByKey.containsKey(uuid) }
                        if (exists) {
                            MessageModelRegistry.setItemDeleted(sid, uuid, true)
                            content.clearFakeMessage(ctx)
                            callback?.onResult(ctx, 1, null)
                            return
                        }
                    }
                    // When there is no store or no matching uuid, the deletion falls back to the
                    // IM service with mode 3, instead of the 2 used by the first branch.
                    ImServiceHolder.getImService(ImMessageRepository.HOLDER)
                        .fetchMessage(message, true, ModifyPropertyCallback(callback, ctx, content, uuid, 3))
                }
            }
        }
    }

    /**
     * Builds the message from the protocol's content and factory, then places it by the position
     * value from getPendingCount. It then either sends it through the IM service or stores it in
     * memory. It returns null on every rejection.
     */
    override fun createFakeMessage(sessionUuid: String?, ctx: ChatMessage2, protocol: FakeMsgProtocol?, conversation: Conversation3?, orderIndex: Long, index: Long, callback: OperationCallback?): FakeMessageResult? {
        if (protocol == null) {
            callback?.onResult(ctx, -2, "no ${ctx.protocolType} fake message protocol exists")
            return null
        }
        val status = protocol.getFakeMsgStatus()
        val pendingCount = status.getPendingCount()
        val maxCount = status.getMaxCount()
        if (status.isFakeMessage(ctx)) {
            callback?.onResult(ctx, -2, "can't insert msg, it's intercepted")
            return null
        }
        val source = status.getMinCount()
        val content: FakeMsgContent? = status.createContent(ctx)
        if (content == null) {
            callback?.onResult(ctx, -2, "generate null or illegal fake msg")
            return null
        }
        // Without a protocol-specific factory, BaseFakeMsgFactory builds the message.
        var factory = protocol.getFakeMsgExtra() ?: BaseFakeMsgFactory()
        val message = factory.createMessage(conversation, ctx, content)
        if (message == null) {
            callback?.onResult(ctx, -2, "generate null or illegal fake msg")
            return null
        }
        message.addLocalExt("s:message_index_is_local", "1")
        val prev = ctx.previousMessage
        // The branches that check prev must come before their bare counterparts, or a present
        // target message would be reported as missing.
        when {
            pendingCount == 1 -> {
                message.setOrderIndex(orderIndex)
                message.setIndex(index)
            }
            (pendingCount == 4 || pendingCount == 5) && prev != null -> {
                message.setOrderIndex(prev.getOrderIndex())
                if (message.getIndex() <= 0L) message.setIndex(prev.getIndex())
            }
            pendingCount == 4 || pendingCount == 5 -> {
                callback?.onResult(ctx, -2, "insertPosition=INSERT_POSITION_BELOW_TARGET_MESSAGE, but target msg is null")
                return null
            }
            // The message sits one order step before the target. For example, a target order index
            // of 20051 gives 20050.
            pendingCount == 3 && prev != null -> {
                message.setOrderIndex(prev.getOrderIndex() - 1)
                if (message.getIndex() <= 0L) message.setIndex(prev.getIndex())
            }
            pendingCount == 3 -> {
                callback?.onResult(ctx, -2, "insertPosition=INSERT_POSITION_ABOVE_TARGET_MESSAGE, but target msg is null")
                return null
            }
            // Values 2 and 6 ignore the caller's indexes. Both use order index 10000, with index
            // Long.MAX_VALUE for 2 and 1 for 6.
            pendingCount == 2 -> {
                message.setOrderIndex(10000L)
                message.setIndex(Long.MAX_VALUE)
            }
            pendingCount == 6 -> {
                message.setOrderIndex(10000L)
                message.setIndex(1L)
            }
            else -> {
                callback?.onResult(ctx, -2, "can't generate matched insertPosition for ${protocol.getProtocolType()}")
                return null
            }
        }
        // Records the protocol type and the position value on the message's local extras, next to
        // the inline flag for FakeInlineMsgContent.
        val mLocalExt = message.getLocalExt()
        mLocalExt?.put("fake_msg_protocol_type", protocol.getProtocolType().toString())
        val mLocalExt2 = message.getLocalExt()
        mLocalExt2?.put("fake_msg_position_type", protocol.getFakeMsgStatus().getPendingCount().toString())
        if (content is FakeInlineMsgContent) {
            val mLocalExt3 = message.getLocalExt()
            mLocalExt3?.put("is_fake_inline_msg", "1")
        }
        // A uuid from the context overrides the one the factory assigned.
        message.setUuid(ctx.uuid ?: message.getUuid())
        ctx.sender?.let { message.setSender(it) }
        // prepare runs before either branch.
        status.prepare()
        // Route 1 reports asynchronously through FakeMessageAddCallback. Route 2 reports 1
        // synchronously and then binds the message to the status.
        when (source) {
            1 -> {
                ImServiceHolder.getImService(ImMessageRepository.HOLDER).loadNextPage(message, FakeMessageAddCallback(callback, ctx, status, message))
            }
            2 -> {
                val sid: String
                if (sessionUuid != null) {
                    sid = sessionUuid
                } else {
                    callback?.onResult(ctx, -2, "sessionUuid is null")
                    return null
                }
                val item = SortableItem2(message, content, pendingCount, message.getOrderIndex(), ctx.previousMessage, maxCount)
                val messageUuid = message.getUuid()
                if (messageUuid != null) {
                    val store = MessageModelRegistry.entriesByConversation[sid]
                    if (store != null) {
                        // The item replaces any entry under the same uuid while the store lock is
                        // held, and every listener is told about the message.
                        synchronized(store) {
                            val prev2 = store.itemsByKey[messageUuid]
                            store.itemsByKey[messageUuid] = item
                            if (prev2 == item) {
                                val m = item.message
                                if (m != null) store.listeners.forEach { it.onMessageUpdated(m) }
                            } else {
                                val m = item.message
                                if (m != null) store.listeners.forEach { it.onMessageUpdated(m) }
                            }
                        }
                    }
                }
                callback?.onResult(ctx, 1, null)
                status.bindMessage(ctx, message)
            }
        }
        // The result is returned for every source value that reaches this point, including values
        // outside 1 and 2.
        return FakeMessageResult(ctx, message.getUuid(), message)
    }

    /**
     * Creates one message per builder and collects only the non-null results. All builders'
     * callbacks share the counters and lock given to completion.
     */
    fun createFakeMessages(conversationId: String?, sessionUuid: String?, list: List<FakeMsgBuilder>, conversation: Conversation3?, completion: CompletionResultCallback?): List<FakeMessageResult?> {
        val success = IntRef()
        val fail = IntRef()
        val lastError = ObjectRef<String>()
        val lock = Any()
        // The base order index never drops below 10000. With a last order index of 20050, messages
        // get 20051, 20052 and so on; with no conversation they get 10001, 10002. The index base
        // starts at the last message index, or 1 if there is none.
        var baseOrder = maxOf(conversation?.getLastMessageOrderIndex() ?: 0L, 10000L)
        var baseIndex = conversation?.getLastMessageIndex() ?: 1L
        val results = ArrayList<FakeMessageResult?>()
        for (builder in list) {
            val ctx = builder.promptContext()
            val protocol = ProtocolRegistry.getProtocols(GScope, FakeMsgProtocol::class.java)?.firstOrNull { it.getProtocolType() == ctx.protocolType }
            val callback = AggregateResultCallback(completion, lock, success, fail, lastError, list)
            // The pre-increments happen before the call, so a rejected builder still uses up an
            // order slot and an index slot. The conversation passed on is looked up again from the
            // store by id, not the conversation parameter.
            val result = createFakeMessage(sessionUuid, ctx, protocol, ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM).getConversationById(conversationId), ++baseOrder, ++baseIndex, callback)
            if (result != null) results.add(result)
        }
        return results
    }
}
