/*
 * Runs as a deferred callback for one streamed chunk. It reads the current message from a shared
 * box, sets its status, and applies each patch operation in order to the message's mixFeed in
 * place. It then checks the resulting mixFeed status and hands the message to the operator's
 * queue. The box and both sequence holders are read only when `invoke` runs, so it sees their
 * values at that moment, not when the action was built.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.CommerceAgentActionButton
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.CommerceAgentMixFeed
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.CommerceAgentSug
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.CommerceLynxCard
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.internal.net.MessageChunkResult
import kotlin.jvm.functions.Function0

/**
 * 把块结果中的补丁（messagePatch）应用到消息的 mixFeed 上，再按 mixFeed 状态处理并投递消息。
 * 消息 uuid 在 pendingMessageList 中时不做处理。
 */
internal class PatchApplyAction(
    private val messageRef: ValueBox<Message?>,
    private val result: MessageChunkResult,
    private val messageOperator: MessageOperator,
    private val streamState: MessageRequest,
    private val messageConfig: MessageConfig2,
    private val sequenceA: IntHolder,
    private val sequenceB: IntHolder,
    private val commonInfo: CommonInfo,
) : Function0<Unit> {
    /**
     * Every path that finds a message and passes the pending check ends in `dispatchToQueue`. This
     * includes a missing patch and a msgId mismatch.
     */
    override fun invoke() {
        // The check runs before the null check on the message. When the box is empty, the lookup
        // is made with a null uuid.
        if (ConversationSession2.pendingMessageList.contains(messageRef.element?.uuid)) {
            return
        }
        // When there is no message, the method returns without patching, status handling or
        // dispatch.
        val m = messageRef.element ?: return
        // The status is set before any patch is looked at, so it changes even when the patch is
        // missing or rejected.
        m.msgStatus = 5
        val patchField = result.messagePatch
        if (patchField != null) {
            // On a mismatch nothing is applied. The message still goes through the status checks
            // and dispatch below.
            if (patchField.msgId != m.msgId) {
                ConversationDispatcher.report(
                    { "patch msgId mismatch: message=${m.msgId}, patch=${patchField.msgId}" },
                    false
                )
            } else {
                // Creates and attaches an empty mixFeed when none exists. The patches then have a
                // target, and the later `getMixFeed` calls see the same object.
                val messageMixFeed = m.getMixFeed() ?: CommerceAgentMixFeed().also { m.setMixFeed(it) }
                val patchList = patchField.patchList
                // Patches are applied in list order, so later ones build on earlier ones. For
                // example, replace text with "Hel" and then add "lo" gives "Hello".
                for (patch in patchList) {
                    val op = patch.op
                    // Any op other than add, replace or remove is skipped with no mark or report.
                    when (op) {
                        "add", "replace" -> {
                            when (patch.field) {
                                "text" -> {
                                    // The value is parsed as a whole mixFeed JSON object, but only
                                    // its text is used.
                                    val patchFeed =
                                        GsonProtectorUtils.fromJson(
                                            MessageJsonConfig.GSON,
                                            patch.value,
                                            MessageJsonConfig.mixFeedType
                                        ) as CommerceAgentMixFeed
                                    // Add appends to the current text: "Hel" plus "lo" gives
                                    // "Hello".
                                    if (patch.op == "add") {
                                        val b = StringBuilder()
                                        b.append(messageMixFeed.text)
                                        b.append(patchFeed.text)
                                        messageMixFeed.text = b.toString()
                                    } else {
                                        messageMixFeed.text = patchFeed.text
                                    }
                                }

                                "card_type" -> {
                                    val feed = GsonProtectorUtils.fromJson(
                                        MessageJsonConfig.GSON,
                                        patch.value,
                                        MessageJsonConfig.mixFeedType
                                    ) as CommerceAgentMixFeed
                                    // Only the card type is copied from the parsed feed; its other
                                    // fields are discarded.
                                    messageMixFeed.cardType = feed.cardType
                                }

                                "card" -> {
                                    if (patch.op == "add" || patch.op == "replace") {
                                        val cardValue = patch.value
                                        // A parse failure is reported and yields null. The
                                        // assignment below then clears any card already on the
                                        // feed.
                                        val lynxCard: CommerceLynxCard? = try {
                                            val gson = MessageJsonConfig.GSON
                                            val jsonObject = gson.fromJson(
                                                cardValue,
                                                JsonObject::class.java
                                            )
                                            // 载荷外层可能包了一层 "card"
                                            val card =
                                                if (jsonObject != null && jsonObject.has("card")) {
                                                    // Unwraps a payload of the form {"card": {...}} by
                                                    // turning the inner object back into a JSON string
                                                    // for the second parse.
                                                    jsonObject.get("card").toString()
                                                } else {
                                                    cardValue
                                                }
                                            val fromJson: Any? =
                                                gson.fromJson(card, LynxCardTypeToken().type)
                                            // `as?` gives null when the parsed value is not a
                                            // CommerceLynxCard.
                                            val cardObj = fromJson as? CommerceLynxCard
                                            // Keeps the whole original patch value, including any
                                            // outer "card" wrapper, not the unwrapped string.
                                            cardObj?.rawValue = cardValue
                                            cardObj
                                        } catch (e: Exception) {
                                            ConversationDispatcher.report({ "parse lynx card failed: $e" }, false)
                                            null
                                        }
                                        messageMixFeed.commerceLynxCard = lynxCard
                                    }
                                }

                                "sug" -> {
                                    val feed = GsonProtectorUtils.fromJson(
                                        MessageJsonConfig.GSON,
                                        patch.value,
                                        MessageJsonConfig.mixFeedType
                                    ) as CommerceAgentMixFeed
                                    messageMixFeed.sug = feed.sug
                                }

                                "buy_now" -> {
                                    // The value is stored as-is in a new button without being
                                    // parsed. It replaces any button already present.
                                    messageMixFeed.actionButton =
                                        CommerceAgentActionButton(
                                            "buy_now",
                                            patch.value
                                        )
                                }

                                "status" -> {
                                    val feed = GsonProtectorUtils.fromJson(
                                        MessageJsonConfig.GSON,
                                        patch.value,
                                        MessageJsonConfig.mixFeedType
                                    ) as CommerceAgentMixFeed
                                    // The status copied here is the one the checks after the loop
                                    // act on.
                                    messageMixFeed.status = feed.status
                                }

                                else -> {
                                    // 未识别的字段：只打标记
                                    messageMixFeed.hasUnknownPatch = true
                                }
                            }
                        }

                        "remove" -> {
                            // Remove resets a field to an empty value: button to null, sug to a
                            // new empty object, status to 0 and text to "". Fields with no case
                            // here, such as card and card_type, stay unchanged.
                            when (patch.field) {
                                "buy_now" -> messageMixFeed.actionButton = null
                                "sug" -> messageMixFeed.sug = CommerceAgentSug()
                                "status" -> messageMixFeed.status = 0
                                "text" -> messageMixFeed.text = ""
                                else -> {}
                            }
                        }
                    }
                }
            }
        }

        // The check runs after every patch in the chunk, so a status set by this chunk takes
        // effect right away.
        if (m.getMixFeed()?.status == 4) {
            messageOperator.handleFailure(streamState)
            MessageOperator.fillConversationDefaults(m, messageConfig)
        }
        // This is a separate check from the one for 4. Here the failure handling is followed by
        // marking the message as sent instead of filling defaults.
        if (m.getMixFeed()?.status == 2) {
            messageOperator.handleFailure(streamState)
            messageOperator.markSent(m)
        }

        // Passes the larger of the two sequence counters, for example 7 and 9 gives 9, along with
        // the chunk's extra data.
        MessageOperator.dispatchToQueue(
            messageOperator,
            m,
            streamState,
            maxOf(sequenceA.element, sequenceB.element),
            null,
            commonInfo,
            result.extra
        )
    }
}
