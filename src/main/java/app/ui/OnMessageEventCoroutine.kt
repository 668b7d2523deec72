/*
 * Routes chat message events into QuotedMessageViewModel so that replies get a quoted-message
 * template. Load, query, older-page and gap events pass their lists straight to
 * updateQuotedMessages, and update events refresh messages that already have cached quoted info.
 * Send and batch events store each reply in model.replyCache under its referenced id. Each reply
 * then gets its template from model.quotedInfos or from the referenced message if it is at hand;
 * otherwise its id goes to fetchQuotedByIds. replyCache is changed only under synchronized(model),
 * while quotedInfos is written without the lock.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.controller.utils.QuotedMessageViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.data.dto.QuotedMessageInfo

class OnMessageEventCoroutine(
    private val event: NoDataEvent,
    private val model: QuotedMessageViewModel,
    private val messages: List<ChatMessage4>,
) {

    suspend fun run() {
        when (event) {
            is LoadEvent -> {
                // Failed loads are dropped, so the model only sees lists from successful loads.
                if (!event.success) return
                model.updateQuotedMessages(event.list)
            }

            is QueryMessageEvent -> {
                model.updateQuotedMessages(event.messages)
            }

            is OnLoadOlderEvent -> {
                // Any result other than SUCCESS drops the event.
                if (event.result != NetworkErrorType.SUCCESS) return
                model.updateQuotedMessages(event.list)
            }

            is OnSendMessageEvent -> {
                val message = event.message
                // A message that quotes nothing, or has no referenced id, ends handling here.
                val refId = message.referenceInfo?.referenced_message_id ?: return
                // A missing or unlisted reference type also stops handling, so such replies are
                // never cached.
                if (message.referenceInfo?.ref_message_type?.toInt() !in model.messageTypes) {
                    return
                }
                // The newest reply is put first under the model lock, e.g. a cached [B] for the
                // same id becomes [message, B].
                synchronized(model) {
                    model.replyCache[refId] =
                        listOf(message).plus(model.replyCache[refId] ?: emptyList())
                }
                val quoted = model.quotedInfos[refId]
                if (quoted != null) {
                    // Write the cached quoted template into the message and store it directly.
                    message.localExt["REPLIED_TEMPLATE"] = GsonUtils.toJson(quoted, false)
                    ImServiceHolder.getImService(ImMessageRepository.HOLDER)
                        .insertMessages(Conversation("QuotedTemplateViewModel"), listOf(message), false)
                    return
                }
                // No quoted cached, check if contains quoted data
                val refMsg = messages.firstOrNull { it.msgId == refId }
                if (refMsg != null) {
                    // If createQuotedInfo returns null, nothing is cached or applied, and no fetch
                    // is started either.
                    QuotedMessageInfo.createQuotedInfo(refMsg)?.let { info ->
                        model.quotedInfos[refId] = info
                        QuotedMessageViewModel.applyQuotedTemplate(message, GsonUtils.toJson(info, false))
                    }
                    return
                }
                // Reached only when neither quotedInfos nor the messages list holds the referenced
                // message.
                model.fetchQuotedByIds(message.conversationId, listOf(refId))
            }

            is OnResolveMsgGapEvent -> {
                // An empty gap list skips the model call.
                if (event.list.isEmpty()) return
                model.updateQuotedMessages(event.list)
            }

            is OnUpdateMessageEvent -> {
                // Only messages whose id already has cached quoted info are passed on.
                val updates = event.messages.filter {
                    model.quotedInfos.containsKey(it.msgId)
                }
                model.updateRefs(updates, null)
            }

            is BatchMessageEvent -> {
                // An empty batch returns before any insert or fetch.
                event.list.takeIf { it.isNotEmpty() } ?: return
                // Keeps ids in first-seen order and drops duplicates.
                val misses = LinkedHashSet<Long>()
                val updateRefs = mutableListOf<ChatMessage4>()
                event.list.forEach { msg ->
                    val refId: Long?
                    if (msg.referenceInfo?.ref_message_type?.toInt() in model.messageTypes) {
                        refId = msg.referenceInfo?.referenced_message_id
                        // Referenced ids of zero or less are not cached.
                        if (refId != null && refId > 0) {
                            // 有引用数据，放到缓存池等待，后续转回复模版
                            synchronized(model) {
                                model.replyCache[refId] =
                                    listOf(msg).plus(model.replyCache[refId] ?: emptyList())
                            }

                            // 没有模版，需要增加模版
                            if (model.quotedInfos[refId] == null) {
                                // The whole batch is searched. For example, in [A replying to 5, B
                                // with id 5], B is found, its info is cached and A gets its
                                // template.
                                val refMsg = event.list.find { it.msgId == refId }
                                if (refMsg == null) {
                                    misses.add(refId)
                                } else {
                                    val info = QuotedMessageInfo.createQuotedInfo(refMsg)
                                    if (info != null) {
                                        model.quotedInfos[refId] = info
                                        val json = GsonUtils.toJson(info, false)
                                        // Applies the template to every cached reply for this id,
                                        // including replies cached by earlier events, and collects
                                        // the non-null results.
                                        model.replyCache[refId]?.forEach {
                                            QuotedMessageViewModel.applyQuotedTemplate(it, json)?.let(updateRefs::add)
                                        }
                                    }
                                }
                            }
                        }
                        // Replies of a listed type skip the miss check below.
                        return@forEach
                    }
                    // 这个消息是 miss ，并且缓存池有，处理完后需要更新回数据库
                    if (msg.msgId in misses) {
                        misses.remove(msg.msgId)
                        val info = QuotedMessageInfo.createQuotedInfo(msg)
                        if (info != null) {
                            model.quotedInfos[msg.msgId] = info
                            val json = GsonUtils.toJson(info, false)
                            model.replyCache[msg.msgId]?.forEach {
                                QuotedMessageViewModel.applyQuotedTemplate(it, json)?.let(updateRefs::add)
                            }
                        }
                    }
                }
                // Runs even when updateRefs is empty.
                ImServiceHolder.getImService(ImMessageRepository.HOLDER)
                    .insertMessages(Conversation("QuotedTemplateViewModel"), updateRefs, true)
                // The conversation id comes from the last message in the batch, and all remaining
                // misses go out in one call.
                event.list.lastOrNull()?.conversationId?.let {
                    model.fetchQuotedByIds(it, misses.toList())
                }
            }
        }
    }
}
