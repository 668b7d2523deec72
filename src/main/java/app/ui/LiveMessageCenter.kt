/*
 * Routes incoming live messages for each client key to registered handlers. onReceive drops types
 * outside an allow-list and skips ids already stored for that client. It then emits the message to
 * onReceiveFlow and dispatches it either to V2 handlers, by action key and atom action type, or to
 * V1 handlers, by message type. Finally it stores the message as the latest for its method.
 * registerV2Handler fills the nested map that V2 dispatch reads, and all state lives in concurrent
 * maps and copy-on-write sets shared across calls.
 */
package app.ui

import app.util.SetOrderComparator
import com.bytedance.android.livesdk.model.message.EcDrawGrabRemindMessage
import com.bytedance.android.livesdk.model.message.MemberMessage
import com.bytedance.android.livesdk.model.message.OecLiveHotRoomMessage
import com.bytedance.android.livesdk.model.message.ext.ECShortItemRefreshMessage
import com.bytedance.android.livesdk.model.message.ext.ECTaskRegisterMessage
import com.bytedance.android.livesdk.model.message.ext.ECommerceMessage
import com.bytedance.android.livesdk.model.message.ext.EcDrawMessage
import com.ss.ugc.live.sdk.message.data.IMessage
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal object LiveMessageCenter {
    /**
     * Handlers by client key, then an outer int key, then message type; V1 dispatch scans every
     * outer key for the message's intType.
     */
    private val v1Handlers by lazy { ConcurrentHashMap<String, ConcurrentHashMap<Int, ConcurrentHashMap<Int, CopyOnWriteArraySet<EcomLiveMessageHandlerV1>>>>() }
    /**
     * Handlers by client key, then the action map key as an int (from handler.messageKey()), then
     * atom action type (each of handler.messageTypes()).
     */
    private val v2Handlers by lazy { ConcurrentHashMap<String, ConcurrentHashMap<Int, ConcurrentHashMap<Int, CopyOnWriteArraySet<EcomLiveMessageHandler>>>>() }
    /**
     * Per-client store of the latest messages, read by the duplicate-id check and updated per
     * method at the end of onReceive.
     */
    private val receivedMessages by lazy { ConcurrentHashMap<String, CopyOnWriteArraySet<IMessage>>() }

    /**
     * Maps a version to the message type ints it covers; any version other than 1 to 4 gets an
     * empty list.
     */
    fun getMessageTypes(version: Int): List<Int> {
        return when (version) {
            1 -> listOf(10000, 100005)
            2 -> listOf(
                10000,
                100002,
                100001,
                MessageType.MEMBER.intType,
                10004,
                MessageType.EC_DRAW_GRAB_REMIND_MESSAGE.intType
            )
            3 -> listOf(MessageType.O_E_C_DISPLAY_SCRIPT_INFO_MESSAGE.intType)
            4 -> listOf(MessageType.OEC_LIVE_BILLBOARD_MESSAGE.intType, 10000, 100005)
            else -> ArrayList()
        }
    }

    fun onReceive(clientKey: String, msgStep: Int, message: IMessage?) {
        message ?: return
        // A message is accepted if it is one of the five e-commerce types listed here, an
        // EcDrawGrabRemindMessage, or a MemberMessage whose action is 5, 6 or 20; a MemberMessage
        // with action 1 returns before any reporting.
        if (message !is ECommerceMessage
            && message !is ECShortItemRefreshMessage
            && message !is ECTaskRegisterMessage
            && message !is EcDrawMessage
            && message !is OecLiveHotRoomMessage) {
            if (message is MemberMessage) {
                val action = message.action
                if (action != 5 && action != 6 && action != 20) {
                    return
                }
            } else if (message !is EcDrawGrabRemindMessage) {
                return
            }
        }

        LiveMessageStepReporter.reportStep(msgStep, message.intType, 0, 0, false, "receive")
        // Skip messages already seen for this client
        val received = receivedMessages[clientKey]
        // Only the latest message per method is kept, so an id counts as a duplicate only while
        // its message is still the stored one for its method.
        if (received != null && received.any { it.messageId == message.messageId }) {
            PaymentLogger.log("ECLiveMessageCenter: onReceive: same message $msgStep, ${message.messageId}")
            return
        }

        PaymentLogger.log("ECLiveMessageCenter: onReceive: new message $msgStep, ${message.messageId}")
        LiveMessageStepReporter.reportStep(msgStep, message.intType, 0, 0, false, "notice_fe")
        // The emit runs in a newly launched coroutine that is not awaited, so the handlers below
        // can run before flow collectors see the message.
        CoroutineScope(FastMainDispatchers.mainDispatcher).launch {
            onReceiveFlow.emit(message)
        }
        // V2 path: for an actions entry keyed "3" holding an atom action of type 7, the handlers
        // under [clientKey][3][7] are called, and each result is reported with both keys.
        if (message is ECommerceMessage && message.oecLiveShoppingMessageV2 != null) {
            PaymentLogger.log("ECLiveMessageCenter: onReceive V2: ${message.oecLiveShoppingMessageV2?.commerceInfo?.popCardInfo?.popCardType}")
            message.oecLiveShoppingMessageV2?.actions?.forEach { entry ->
                entry.value.atomActions.forEach { action ->
                    v2Handlers[clientKey]?.get(entry.key.toInt())?.get(action.type)?.forEach { handler ->
                        PaymentLogger.log("ECLiveMessageCenter: onReceive V2: handler: $handler")
                        val handled = handler.handle(message)
                        LiveMessageStepReporter.reportStep(
                            msgStep,
                            message.intType,
                            entry.key.toInt(),
                            action.type,
                            handled,
                            "handle"
                        )
                    }
                }
            }
        } else {
            PaymentLogger.log("ECLiveMessageCenter: onReceive V1: ${message.intType}")
            // V1 path: the key set is copied to a list before iterating; each outer key's set for
            // the message's intType is asked shouldHandle, and its result is reported.
            v1Handlers[clientKey]?.keys?.toList()?.forEach { actionType ->
                v1Handlers[clientKey]?.get(actionType)?.get(message.intType)?.forEach { handler ->
                    val handled = handler.shouldHandle(message)
                    LiveMessageStepReporter.reportStep(msgStep, message.intType, 0, 0, handled, "handle")
                }
            }
        }

        try {
            // Keep only the latest message per method (and action type for e-commerce messages)
            val stored = receivedMessages[clientKey]
            if (stored != null) {
                // Two ECommerceMessages count as duplicates only if both methodName and actionType
                // match; any other pair needs only methodName to match.
                val removeDuplicated = stored.filter { received ->
                    if (received is ECommerceMessage && message is ECommerceMessage) {
                        return@filter received.methodName == message.methodName
                                && received.actionType == message.actionType
                    }

                    received.methodName == message.methodName
                }
                stored.removeAll(removeDuplicated)
                stored.add(message)
            } else {
                val newSet = CopyOnWriteArraySet<IMessage>()
                newSet.add(message)
                receivedMessages[clientKey] = newSet
            }
        } catch (e: Exception) {
            // no-op
        }
    }

    /**
     * Registers the handler under its messageKey and under each of its messageTypes, creating
     * missing map levels first.
     */
    fun registerV2Handler(clientKey: String, handler: EcomLiveMessageHandler) {
        if (!v2Handlers.containsKey(clientKey)) v2Handlers[clientKey] =
            ConcurrentHashMap<Int, ConcurrentHashMap<Int, CopyOnWriteArraySet<EcomLiveMessageHandler>>>()
        val messageKey = handler.messageKey().toInt()
        v2Handlers[clientKey]?.run {
            if (!this.containsKey(messageKey)) this[messageKey] =
                ConcurrentHashMap<Int, CopyOnWriteArraySet<EcomLiveMessageHandler>>()
            val methodMap = this[messageKey]
            handler.messageTypes().forEach { type ->
                if (methodMap?.containsKey(type.toInt()) != true) methodMap?.set(
                    type.toInt(),
                    CopyOnWriteArraySet<EcomLiveMessageHandler>()
                )

                // Membership uses the handler's equals; a handler already in the set is skipped
                // for that type only, and the loop continues with the next type.
                val hasAlready = methodMap?.get(type.toInt())?.contains(handler) == true

                if (hasAlready) {
                    handler.message()
                    PaymentLogger.log("ECLiveMessageCenter: registerV2Handler duplicate 10000")
                    return@forEach
                }

                methodMap?.get(type.toInt())?.add(handler)
                methodMap?.get(type.toInt())?.sortedWith(SetOrderComparator())
            }
        }
    }
}
