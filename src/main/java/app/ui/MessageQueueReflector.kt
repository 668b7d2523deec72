/*
 * Walks the main looper's message queue by reflection to find the Choreographer's pending message:
 * what 0, targeting the Choreographer handler, with its display event receiver as callback. When
 * found, it removes that message and resends a copy at the front of the queue, so it is handled
 * before the messages queued ahead of it. The reflected fields and Choreographer objects are
 * resolved on demand and cached in this object's fields. The whole feature is gated by
 * reflectionEnabled. registerRule stores rule lists per task name in a concurrent map.
 */
package app.ui

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.MessageQueue
import android.util.Log
import android.view.Choreographer
import com.bytedance.bpea.transmit.hook.HandlerHook
import java.lang.reflect.Field
import java.util.concurrent.ConcurrentHashMap

object MessageQueueReflector {

    private val rulesMap: ConcurrentHashMap<String, List<String>> by lazy {
        ConcurrentHashMap<String, List<String>>()
    }

    /**
     * Computed once on first read, so later flag changes are not picked up; it also requires API
     * 18 or higher and a non-MIUI device.
     */
    val reflectionEnabled = lazy {
        SlideEnabled.enabled && MessageQueueOptimization.enabled
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                && !DeviceChecker.isMIUI()
    }

    private var messageQueue: MessageQueue? = null

    private var messagesField: Field? = null

    private var nextField: Field? = null

    private var handler: Handler? = null

    private var displayEventReceiver: Any? = null

    fun registerRule(taskName: String, rules: List<String>) {
        rulesMap[taskName] = rules
        "registerRule, scene : $taskName, rule : $rules".Logger()
    }

    fun removeMatchingMessage(): Boolean {
        if (!reflectionEnabled.value) {
            return false
        }
        initReflection()
        // Both Choreographer objects are fetched once and then reused; if either is still null,
        // both are fetched again on the next call.
        if (handler == null || displayEventReceiver == null) {
            handler = Choreographer.getInstance().reflectField("mHandler") as? Handler
            displayEventReceiver = Choreographer.getInstance().reflectField("mDisplayEventReceiver")
        }
        var message: Message? = messagesField?.get(messageQueue) as? Message
        "removeMatchingMessage(), start".Logger()
        while (message != null) {
            // The message must be what 0, have the Choreographer handler as target and have its
            // display event receiver as callback.
            if (0 == message.what && handler == message.target && displayEventReceiver == message.callback) {
                val target = message.target
                // The copy is taken before removal, because removeMessages recycles the removed
                // originals.
                val newMessage = Message.obtain(message)
                if (target != null) {
                    // This removes every message on that handler with what 0 and the same obj, not
                    // only the one found.
                    target.removeMessages(message.what, HandlerHook.getMessageObj(message.obj))
                    target.sendAtFront(newMessage)
                }
                "removeMatchingMessage(), execute success".Logger()
                // Stops at the first match, so at most one message is moved per call.
                return true
            }
            message = message.getNextMessage()
        }
        "removeMatchingMessage(), no matching message".Logger()
        return false
    }

    private fun initReflection() {
        // The lookups run again on each call until all three values are non-null.
        if (messagesField != null && nextField != null && messageQueue != null) {
            return
        }
        messagesField = findField(MessageQueue::class.java, "mMessages")
        nextField = findField(Message::class.java, "next")
        messageQueue = Looper.getMainLooper().queue
    }

    /**
     * Returns null when the next field is unresolved or cannot be read, which ends the walk in
     * removeMatchingMessage.
     */
    private fun Message.getNextMessage(): Message? {
        try {
            if (nextField != null) {
                return nextField?.get(this) as? Message
            }
        } catch (exception: Exception) {
            ("getNextMessage error, exception : " + Log.getStackTraceString(exception)).Logger()
        }
        return null
    }

}
