/*
 * Applies one streamed chunk to a message in place. Messages whose uuid is in the pending keys, or
 * that are absent, are skipped; otherwise the message gets state 5 and the chunk's patch list is
 * walked. Each patch rewrites a typed field on the message's TakoMixFeed and mirrors the same
 * field in the loosely typed extras map: "add" appends or merges, "replace" overwrites and
 * "remove" resets. The mix-feed status then decides whether the stream is cancelled and the
 * finished or cancelled handler runs, or the message is marked not done. Each call that gets past
 * the early returns ends in messageUpdater.updateMessage.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.MessageChunkResult
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBotItem
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoImageRatio
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoLynx
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMultiModalInfo
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPassExt
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoProductInfo
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug
import kotlin.jvm.functions.Function1
import unnamed.MessageActionImpl
import unnamed.MessageConfig
import unnamed.UpdateCommonInfo

// Applies one streamed chunk result to the message held in messageRef.
class MessageChunkApplier(
    private val messageRef: ValueBox<Message>,
    private val result: MessageChunkResult,
    private val messageUpdater: MessageOperatorHandler,
    private val streamContext: MessageActionImpl,
    private val messageConfig: MessageConfig,
    private val seqRef: IntHolder,
    private val otherSeqRef: IntHolder,
    private val updateCommonInfo: UpdateCommonInfo
) : Function1<Any?, Unit> {

    /**
     * fragment is never read here except to be passed through unchanged to the onServerInfo and
     * onResult callbacks.
     */
    override fun invoke(fragment: Any?) {
        // A message whose uuid is listed in StreamKeyRegistry.pendingKeys is left untouched by
        // this chunk, including its state, callbacks and the final updateMessage call.
        if (ListUtils.contains(StreamKeyRegistry.pendingKeys, messageRef.element?.uuid)) return
        // The message is read once into a local, so every patch below mutates that same object
        // even though the result callbacks later read back through messageRef.
        val message = messageRef.element ?: return

        // The state is set before any patch is checked, so it changes even when the patch below is
        // rejected for a msgId mismatch.
        message.state = 5
        // The flag is sticky: once true it stays true, and it is first set by the first chunk that
        // carries serverProcessInfo.
        message.hasReceivedFirstPacket = message.hasReceivedFirstPacket == true || result.serverProcessInfo != null
        // The callback is optional; when onServerInfo is null, nothing is invoked and processing
        // continues.
        TakoStreamCallbacks.onServerInfo?.invoke(result.serverProcessInfo, fragment, result.extra?.logid)

        // A chunk without a messagePatch skips straight to the status checks below, which then act
        // on whatever status the mix feed already had.
        result.messagePatch?.let { messagePatch ->
            if (messagePatch.msgId != message.msgId) {
                // A patch meant for another msgId is only logged and dropped as a whole; the
                // status handling and updateMessage further down still run for this message.
                TakoLogger.log({
                    "patch msgId ${messagePatch.msgId} does not match message msgId ${message.msgId}"
                }, false)
            } else {
                // The mix feed is created on demand and attached to the message, so the status
                // checks after the loop see the same object the patches wrote into.
                val mixFeed = message.mixFeed ?: TakoMixFeed().also { message.mixFeed = it }
                // The extras map is seeded only once per message, from its msgContent parsed as a
                // map, or an empty LinkedHashMap when parsing yields null; later chunks find it
                // non-null and reuse it.
                if (message.extras == null) {
                    message.extras = JsonMapParser.parseMap(message.msgContent) ?: LinkedHashMap()
                }

                // Each patch updates both the parsed mix feed and the raw content map.
                messagePatch.patchList.forEach { patch ->
                    when (patch.op) {
                        "replace", "add" -> {
                            // patch.value is a JSON object keyed by the field name: each branch
                            // decodes it as a whole TakoMixFeed and copies just that one property.
                            // A field not listed here changes nothing on the mix feed, but the
                            // extras update after this when still stores it.
                            when (patch.field) {
                                "bot_info" -> try {
                                    // This branch and the other try branches use GSON.fromJson
                                    // directly, and a failed decode is swallowed; the patch then
                                    // still reaches the extras update.
                                    mixFeed.bot = (MixFeedGson.GSON.fromJson(patch.value, MixFeedGson.mixFeedType) as TakoMixFeed).bot
                                } catch (_: Exception) {
                                }
                                "nimble_config" -> {
                                    val nimbleConfig = GsonProtectorUtils.fromJson(MixFeedGson.GSON, patch.value, MixFeedGson.mixFeedType) as TakoMixFeed
                                    mixFeed.nimbleConfig = nimbleConfig.nimbleConfig
                                }
                                "status" -> {
                                    val status = GsonProtectorUtils.fromJson(MixFeedGson.GSON, patch.value, MixFeedGson.mixFeedType) as TakoMixFeed
                                    mixFeed.status = status.status
                                }
                                "card_type" -> {
                                    val cardType = GsonProtectorUtils.fromJson(MixFeedGson.GSON, patch.value, MixFeedGson.mixFeedType) as TakoMixFeed
                                    mixFeed.cardType = cardType.cardType
                                }
                                "text" -> {
                                    val contentText = GsonProtectorUtils.fromJson(MixFeedGson.GSON, patch.value, MixFeedGson.mixFeedType) as TakoMixFeed
                                    if (patch.op == "add") {
                                        // "add" concatenates the stored text and the chunk's text,
                                        // so "Hel" followed by an add of "lo" leaves "Hello";
                                        // "replace" discards what was there.
                                        mixFeed.text = StringBuilderCache.release(
                                            StringBuilderCache.obtain().append(mixFeed.text).append(contentText.text)
                                        )
                                    } else {
                                        mixFeed.text = contentText.text
                                    }
                                }
                                "think_content" -> {
                                    val contentText = GsonProtectorUtils.fromJson(MixFeedGson.GSON, patch.value, MixFeedGson.mixFeedType) as TakoMixFeed
                                    if (patch.op == "add") {
                                        // Think content streams the same way as text: an "add"
                                        // appends the fragment to the stored content and a
                                        // "replace" overwrites it.
                                        mixFeed.thinkContent = StringBuilderCache.release(
                                            StringBuilderCache.obtain().append(mixFeed.thinkContent).append(contentText.thinkContent)
                                        )
                                    } else {
                                        mixFeed.thinkContent = contentText.thinkContent
                                    }
                                }
                                "items" -> {
                                    val itemsFeed = GsonProtectorUtils.fromJson(MixFeedGson.GSON, patch.value, MixFeedGson.mixFeedType) as TakoMixFeed
                                    if (patch.op == "add") {
                                        // For list fields the incoming list is passed first and
                                        // the stored list second; the result of mergeLists
                                        // replaces the stored list.
                                        mixFeed.videoList = ListUtils.mergeLists(
                                            itemsFeed.videoList,
                                            mixFeed.videoList
                                        )
                                    } else {
                                        mixFeed.videoList = itemsFeed.videoList
                                    }
                                }
                                "links" -> {
                                    val linksFeed = GsonProtectorUtils.fromJson(MixFeedGson.GSON, patch.value, MixFeedGson.mixFeedType) as TakoMixFeed
                                    if (patch.op == "add") {
                                        mixFeed.linkList = ListUtils.mergeLists(
                                            linksFeed.linkList,
                                            mixFeed.linkList
                                        )
                                    } else {
                                        mixFeed.linkList = linksFeed.linkList
                                    }
                                }
                                "users" -> {
                                    val usersFeed = GsonProtectorUtils.fromJson(MixFeedGson.GSON, patch.value, MixFeedGson.mixFeedType) as TakoMixFeed
                                    if (patch.op == "add") {
                                        mixFeed.userList = ListUtils.mergeLists(
                                            usersFeed.userList,
                                            mixFeed.userList
                                        )
                                    } else {
                                        mixFeed.userList = usersFeed.userList
                                    }
                                }
                                "disclaimer" -> {
                                    val disclaimer = GsonProtectorUtils.fromJson(MixFeedGson.GSON, patch.value, MixFeedGson.mixFeedType) as TakoMixFeed
                                    mixFeed.disclaimer = disclaimer.disclaimer
                                }
                                "hint_in_text" -> {
                                    val hintInText = GsonProtectorUtils.fromJson(MixFeedGson.GSON, patch.value, MixFeedGson.mixFeedType) as TakoMixFeed
                                    mixFeed.hintInText = hintInText.hintInText
                                }
                                "sources" -> try {
                                    val sources = MixFeedGson.GSON.fromJson(patch.value, MixFeedGson.mixFeedType) as? TakoMixFeed
                                    val parsedSources = sources?.sources
                                    if (parsedSources != null) {
                                        if (patch.op == "add") {
                                            // Sources are only touched when the decoded object
                                            // carries a non-null list, so a sources patch without
                                            // one leaves the stored list as it was.
                                            mixFeed.sources = ListUtils.mergeLists(parsedSources, mixFeed.sources)
                                        } else {
                                            mixFeed.sources = parsedSources
                                        }
                                    }
                                } catch (_: Exception) {
                                }
                                "sug" -> {
                                    val sug = GsonProtectorUtils.fromJson(MixFeedGson.GSON, patch.value, MixFeedGson.mixFeedType) as TakoMixFeed
                                    mixFeed.sug = sug.sug
                                }
                                "ext" -> {
                                    val ext = GsonProtectorUtils.fromJson(MixFeedGson.GSON, patch.value, MixFeedGson.mixFeedType) as TakoMixFeed
                                    mixFeed.ext = ext.ext
                                }
                                "hint" -> {
                                    val hint = GsonProtectorUtils.fromJson(MixFeedGson.GSON, patch.value, MixFeedGson.mixFeedType) as TakoMixFeed
                                    mixFeed.hint = hint.hint
                                }
                                "memory" -> {
                                    // Unlike most branches, this one uses a safe cast, so a decode
                                    // that is not a TakoMixFeed clears the memory field to null.
                                    val memoryFeed = GsonProtectorUtils.fromJson(MixFeedGson.GSON, patch.value, MixFeedGson.mixFeedType) as? TakoMixFeed
                                    mixFeed.memory = memoryFeed?.memory
                                }
                                "nimble_data" -> {
                                    val dataFeed = GsonProtectorUtils.fromJson(MixFeedGson.GSON, patch.value, MixFeedGson.mixFeedType) as TakoMixFeed
                                    if (patch.op == "add") {
                                        // The add merges with Map.plus, whose right-hand side
                                        // wins: with stored {a=1} and incoming {a=2, b=3}, the
                                        // result is {a=2, b=3}. The merge runs inside let on the
                                        // stored map, so the result depends on one already being
                                        // present.
                                        mixFeed.nimbleData = mixFeed.nimbleData?.let {
                                            val currentData = dataFeed.nimbleData ?: emptyMap()
                                            val merged = it + currentData
                                            merged
                                        }
                                    } else {
                                        mixFeed.nimbleData = dataFeed.nimbleData
                                    }
                                }
                                "video_gen_card" -> {
                                    val videoGen = GsonProtectorUtils.fromJson(MixFeedGson.GSON, patch.value, MixFeedGson.mixFeedType) as TakoMixFeed
                                    mixFeed.videoGenCard = videoGen.videoGenCard
                                }
                                "think_cost_s" -> {
                                    val thinkCost = GsonProtectorUtils.fromJson(MixFeedGson.GSON, patch.value, MixFeedGson.mixFeedType) as TakoMixFeed
                                    mixFeed.thinkCostS = thinkCost.thinkCostS
                                }
                                "search_info" -> {
                                    val searchInfo = GsonProtectorUtils.fromJson(MixFeedGson.GSON, patch.value, MixFeedGson.mixFeedType) as TakoMixFeed
                                    mixFeed.searchInfo = searchInfo.searchInfo
                                }
                                "chat_intent" -> {
                                    val chatIntent = GsonProtectorUtils.fromJson(MixFeedGson.GSON, patch.value, MixFeedGson.mixFeedType) as TakoMixFeed
                                    mixFeed.chatIntent = chatIntent.chatIntent
                                }
                                "enhanced_item_info" -> try {
                                    val enhanced = MixFeedGson.GSON.fromJson(patch.value, MixFeedGson.mixFeedType) as TakoMixFeed
                                    mixFeed.enhancedVideoItemInfo = enhanced.enhancedVideoItemInfo
                                } catch (_: Exception) {
                                }
                                "dynamic_patch" -> {
                                    val lynxData = GsonProtectorUtils.fromJson(MixFeedGson.GSON, patch.value, MixFeedGson.mixFeedType) as TakoMixFeed
                                    mixFeed.lynxData = lynxData.lynxData
                                }
                                "bot_market_info" -> {
                                    // A safe cast again: a decode that yields no TakoMixFeed sets
                                    // botMarketInfo to null rather than keeping the old value.
                                    val botMarket = GsonProtectorUtils.fromJson(MixFeedGson.GSON, patch.value, MixFeedGson.mixFeedType) as? TakoMixFeed
                                    mixFeed.botMarketInfo = botMarket?.botMarketInfo
                                }
                                "multi_modal_info" -> {
                                    val multiModal = GsonProtectorUtils.fromJson(MixFeedGson.GSON, patch.value, MixFeedGson.mixFeedType) as TakoMixFeed
                                    mixFeed.multiModalInfo = multiModal.multiModalInfo
                                }
                                "pics" -> try {
                                    val pics = MixFeedGson.GSON.fromJson(patch.value, MixFeedGson.mixFeedType) as TakoMixFeed
                                    if (patch.op == "add") {
                                        // Images follow the same incoming-then-stored argument
                                        // order as the other list merges.
                                        mixFeed.images = ListUtils.mergeLists(pics.images, mixFeed.images)
                                    } else {
                                        mixFeed.images = pics.images
                                    }
                                } catch (_: Exception) {
                                }
                                "placeholder_sources" -> {
                                    val placeholderFeed = GsonProtectorUtils.fromJson(MixFeedGson.GSON, patch.value, MixFeedGson.mixFeedType) as TakoMixFeed
                                    if (patch.op == "add") {
                                        // "add" mutates the existing placeholder map in place, and
                                        // incoming keys overwrite stored ones; "replace" swaps in
                                        // the decoded map object itself.
                                        mixFeed.placeholderSources.putAll(placeholderFeed.placeholderSources)
                                    } else {
                                        mixFeed.placeholderSources = placeholderFeed.placeholderSources
                                    }
                                }
                                "process_info" -> {
                                    val processFeed = GsonProtectorUtils.fromJson(MixFeedGson.GSON, patch.value, MixFeedGson.mixFeedType) as TakoMixFeed
                                    if (patch.op == "add") {
                                        mixFeed.processInfo = ListUtils.mergeLists(
                                            processFeed.processInfo,
                                            mixFeed.processInfo
                                        )
                                    } else {
                                        mixFeed.processInfo = processFeed.processInfo
                                    }
                                }
                                "goods_info" -> try {
                                    val goodsInfo = MixFeedGson.GSON.fromJson(patch.value, MixFeedGson.mixFeedType) as TakoMixFeed
                                    // goods_info has no add semantics: both "add" and "replace"
                                    // overwrite the products with the decoded value.
                                    mixFeed.products = goodsInfo.products
                                } catch (_: Exception) {
                                }
                            }

                            // The same patch value is parsed a second time as a plain map, and its
                            // entry under patch.field is what gets mirrored into extras.
                            val parsed = JsonMapParser.parseMap(patch.value)
                            if (patch.op == "add") {
                                // patchValue is the incoming piece; mapValue is what extras
                                // already hold for the same key.
                                val patchValue = parsed?.get(patch.field)
                                val mapValue = message.extras?.get(patch.field)
                                val merged: Any?
                                if (patchValue is String && mapValue is String) {
                                    // Strings concatenate with the stored text first, so stored
                                    // "ab" plus incoming "cd" becomes "abcd", matching the text
                                    // branch above.
                                    merged = StringBuilderCache.release(
                                        StringBuilderCache.obtain().append(mapValue).append(patchValue)
                                    )
                                } else if (patchValue is List<*> && mapValue is List<*>) {
                                    // Here the stored list is passed first and the incoming one
                                    // second, the reverse of the order used for the mix-feed list
                                    // fields.
                                    merged = ListUtils.mergeLists(mapValue, patchValue)
                                } else if (patchValue is Map<*, *> && mapValue is Map<*, *>) {
                                    // Map.plus keeps the right-hand value on duplicate keys, and
                                    // the stored map is on the right, so for a key present in both
                                    // the stored value is kept; incoming keys that are new are
                                    // added.
                                    @Suppress("UNCHECKED_CAST")
                                    merged = (patchValue as Map<String, Any?>) + (mapValue as Map<String, Any?>)
                                } else {
                                    // When the two values differ in type, or either is absent, the
                                    // stored value is written back unchanged, so an "add" of a
                                    // brand new key does not create it in extras.
                                    merged = mapValue
                                }

                                // Writes back into the map seeded at the top; the null-safe call
                                // only matters if extras is null at this point.
                                message.extras?.set(patch.field, merged)
                            } else {
                                // Replace stores whatever the parsed map has under the field,
                                // including null when the field or the parse is missing.
                                message.extras?.set(patch.field, parsed?.get(patch.field))
                            }
                        }

                        "remove" -> {
                            // Each listed field is reset to an empty or default value. Fields such
                            // as disclaimer, sources, memory, search_info, enhanced_item_info and
                            // placeholder_sources have no entry, so their mix-feed values survive
                            // a remove.
                            when (patch.field) {
                                "status" -> mixFeed.status = 0
                                "hint" -> mixFeed.hint = ""
                                "text" -> mixFeed.text = ""
                                "think_content" -> mixFeed.thinkContent = ""
                                "items" -> mixFeed.videoList = emptyList()
                                "users" -> mixFeed.userList = emptyList()
                                "hint_in_text" -> mixFeed.hintInText = ""
                                "goods_info" -> mixFeed.products = TakoProductInfo()
                                "pics" -> mixFeed.images = emptyList()
                                "links" -> mixFeed.linkList = emptyList()
                                "sug" -> mixFeed.sug = TakoSug()
                                "nimble_data" -> mixFeed.nimbleData = null
                                "ext" -> mixFeed.ext = TakoPassExt(
                                    0, "", 0, "", "", PassExtDefaults.create(), 0, "", 0, "", 0, "", null, 0, null
                                )
                                "video_gen_card" -> mixFeed.videoGenCard = null
                                "think_cost_s" -> mixFeed.thinkCostS = null
                                "bot_info" -> mixFeed.bot = TakoBotItem(null, "")
                                "chat_intent" -> mixFeed.chatIntent = ""
                                "dynamic_patch" -> mixFeed.lynxData = TakoLynx("", "")
                                "bot_market_info" -> mixFeed.botMarketInfo = null
                                "multi_modal_info" -> mixFeed.multiModalInfo =
                                    TakoMultiModalInfo(TakoImageRatio(900, 1600), 1, 0L)
                                "process_info" -> mixFeed.processInfo = emptyList()
                                "nimble_config" -> mixFeed.nimbleConfig = null
                            }

                            // The extras entry is removed for every removed field, listed above or
                            // not.
                            message.extras?.remove(patch.field)
                        }
                    }
                }
            }
        }

        // Status 4 takes the finish path: the result callback fires, the stream is cancelled and
        // handleFinishedState runs.
        val finishedFeed = message.mixFeed
        if (finishedFeed != null && finishedFeed.status == 4) {
            // userIntent and uuid are read through messageRef rather than the local message, so
            // they reflect whatever the ref holds at this moment.
            TakoStreamCallbacks.onResult?.invoke(
                result.streamTime,
                result.serverProcessInfo,
                fragment,
                messageRef.element?.mixFeed?.ext?.userIntent,
                messageRef.element?.uuid
            )
            // The stream is cancelled before the finished handler runs, so the handler sees a
            // stream that has already been stopped.
            messageUpdater.cancelStream(streamContext, false)
            messageUpdater.handleFinishedState(message, messageConfig)
        }

        // The status is read again after the finish path. Any value other than 2 at this point,
        // including 4 unless handleFinishedState changed it, leads to markNotDone.
        val mixFeed = message.mixFeed
        if (mixFeed != null && mixFeed.status == 2) {
            // Status 2 fires the same result callback as the finish path, then cancels the stream
            // and hands the message to the cancelled handler instead.
            TakoStreamCallbacks.onResult?.invoke(
                result.streamTime,
                result.serverProcessInfo,
                fragment,
                messageRef.element?.mixFeed?.ext?.userIntent,
                messageRef.element?.uuid
            )
            messageUpdater.cancelStream(streamContext, false)
            messageUpdater.handleCancelledState(message, false)
        } else {
            // Each chunk that does not end in status 2 marks the message as not done.
            messageUpdater.markNotDone(message, messageConfig)
        }

        // messageIndex is the larger of the two counters, e.g. 7 and 9 give 9. The messageConfig
        // parameter receives result.extra from the chunk, not this class's messageConfig field.
        messageUpdater.updateMessage(
            message = message,
            streamContext = streamContext,
            messageIndex = maxOf(seqRef.element, otherSeqRef.element),
            updateCommonInfo = updateCommonInfo,
            messageConfig = result.extra
        )
    }
}
