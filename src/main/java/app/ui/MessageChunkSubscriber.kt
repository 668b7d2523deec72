/*
 * Turns streamed chunk results into calls on a ChatListCallback4. Each onNext casts the item to
 * MessageChunkResult, fires onFinish once through the shared first-chunk flag, then dispatches by
 * event code: 3 sets the whole text, 4 applies patches, 5 ends and 6 delivers suggestions. The
 * accumulated-text ref is shared across calls, so text patches build on earlier events. Failures
 * reach the callback as a message string through onSelect.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.CommerceAgentMixFeed
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.internal.net.MessageChunkResult
import kotlin.jvm.internal.Ref

class MessageChunkSubscriber(val isFirstChunk: Ref.BooleanRef, val callback: ChatListCallback4, val accumulatedText : Ref.ObjectRef<String>) :
    ChunkObserver {
    override fun onComplete() {
        callback.onComplete()    }

    override fun onFailed(e: Throwable?) {
        callback.onSelect(e?.message ?: "Unknown error")
        
    }

    override fun onNext(t: Any?) {
        // A null item still counts as the first chunk and triggers onFinish.
        val msgList = t as MessageChunkResult?
        if (isFirstChunk.element) {
            callback.onFinish()
            isFirstChunk.element = false
        }
        if (msgList != null) {
            if (msgList.event == 3) {
                msgList.messages?.mixFeed()?.let {
                    it.text?.let { text ->
                        accumulatedText.element = text
                        callback.onText(text)
                    }
                }
            }
            if (msgList.event == 6) {
                val reason = msgList.sug?.sugList
                callback.onBatch(reason ?: emptyList())
            } else if (msgList.event == 4) {
                // Only patches whose field is sellpoint or text have any effect.
                msgList.messagePatch?.patchList?.forEach { patch ->
                    if (patch.field == "sellpoint") {
                        callback.onRemove(patch.value)
                    } else if (patch.field == "text") {
                        try {
                            val feed =
                                GsonFactory2.gson().fromJson(
                                    patch.value,
                                    CommerceAgentMixFeed::class.java
                                )
                            if (patch.op == "add") {
                                // Example: accumulated "Hi" plus feed text " there" gives "Hi
                                // there".
                                accumulatedText.element = "${accumulatedText.element}${feed.text}"
                            } else if (patch.op == "replace") {
                                accumulatedText.element = feed.text ?: ""
                            }
                            // Runs after any parsed text patch, so an op other than add or replace
                            // re-sends the unchanged text.
                            callback.onText(accumulatedText.element)
                        } catch (e: Exception) {
                            // Patches that cannot be parsed are skipped.
                        }
                    }
                }
            } else if (msgList.event == 5) {
                callback.onEnd()
            }
        }
    }

}
