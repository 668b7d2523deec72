/*
 * Keeps a singly linked list of HandlerMessage sorted by timeMillis, guarded by this object's
 * monitor. insertMessage puts a message after every queued message with an equal or earlier time,
 * or at the head when its time is 0 or earlier than the head's. For isAsync messages,
 * insertMessage also drops the other queued messages of the same type. consumeMessages takes off
 * every due message under the lock and hands each one on, directly or through bpeaHandler
 * depending on LiveBroadcastPerfAutoAdaptiveThreadOpt. It then posts a delayed task for the
 * remaining head. While active is false, both inserting and dispatching only log an error.
 */
package app.ui

import Y.ARunnableS67S0200000_1
import Y.ARunnableS86S0100000_1
import android.os.HandlerThread
import android.os.SystemClock
import com.bytedance.android.livesdk.livesetting.performance.LiveBroadcastPerfAutoAdaptiveThreadOpt
import com.bytedance.bpea.transmit.delegate.BPEAHandler

/**
 * Time-ordered message queue of the auto adaptive center.
 */
class AutoAdaptiveMessageHandler(
    var handlerListener: TaskExecutor?,
    var center: AutoAdaptiveCenter?
) {
    /**
     * The due prefix is cut off inside the lock, but the messages are handed on after it is
     * released. For example, with queued times 100, 150 and 300 and now at 200, the list gets the
     * first two and head becomes the 300 message.
     */
    fun consumeMessages() {
        val positionNow = SystemClock.uptimeMillis()
        val list = mutableListOf<HandlerMessage>()
        synchronized(this) {
            var msg = head
            while (msg != null && msg.timeMillis <= positionNow) {
                list.add(msg)
                msg = msg.next
            }
            head = msg
        }
        Logger20.debug("AutoAdaptiveCenter",
            "MessageHandler consumeMessage list: ${list.map { it.type to it.timeMillis }}, head: $head"
        )

        // When the flag is on and bpeaHandler is null, due messages are dropped here, because they
        // have already been removed from the queue.
        list.forEach { message ->
            if (LiveBroadcastPerfAutoAdaptiveThreadOpt.getEnable()) {
                bpeaHandler?.let { handler ->
                    ViewUtils2.postToHandler(
                        handler,
                        ARunnableS67S0200000_1(this, message, 19)
                    )
                }
            } else {
                dispatchMessage(message)
            }
        }
        // The delay is the head's time minus the time captured at the start. For example, a head
        // at 300 with positionNow 200 waits 100 ms. The pending post is removed first, so only one
        // is queued.
        val head1 = head
        if (head1 != null) {
            if (!LiveBroadcastPerfAutoAdaptiveThreadOpt.getEnable()) {
                MainHandlerProvider.get().removeCallbacks(consumeTask)
                ViewUtils2.postToHandlerDelayed(head1.timeMillis - positionNow,
                    MainHandlerProvider.get(),  consumeTask)
                return
            }
            bpeaHandler?.removeCallbacks(consumeTaskBpea)
            bpeaHandler?.let { handler ->
                ViewUtils2.postToHandlerDelayed(head1.timeMillis - positionNow, handler, consumeTaskBpea)
            }
        }
    }

    /**
     * dispatchMessage reads this without taking the lock.
     */
    @Volatile
    var active: Boolean = false
    var handlerThread: HandlerThread? = null
    var bpeaHandler: BPEAHandler? = null
    var dispatchCount = 0
    /**
     * This is the earliest message. insertMessage, scanMessages and the cut in consumeMessages
     * change it only while holding this object's monitor.
     */
    var head: HandlerMessage? = null
    val consumeTask: ARunnableS86S0100000_1 = ARunnableS86S0100000_1(this, 44)
    val consumeTaskBpea: ARunnableS86S0100000_1 = ARunnableS86S0100000_1(this, 45)

    fun dispatchMessage(message: HandlerMessage) {
        val msgType = message.type
        // An inactive handler drops the message after logging, since it has already been taken off
        // the queue.
        if (!active) {
            Logger20.error(
                "AutoAdaptiveCenter",
                "MessageHandler#dispatchMessage failed. Handler is not active. running: $active"
            )
        } else {
            Logger20.debug("AutoAdaptiveCenter", "MessageHandler#dispatchMessage, MessageType: $msgType")
            if (LiveBroadcastPerfAutoAdaptiveThreadOpt.getEnable()) {
                val bpeaConsumer = AdaptiveHandlerThread(this, message)
                CoroutineLauncher4.launch(bpeaConsumer)
            } else {
                // A type with no task registered in center is ignored silently.
                center?.tasksByType?.get(msgType)?.let { task ->
                    handlerListener?.dispatch(task, message.payload)
                }
            }
        }
    }

    @Synchronized
    fun insertMessage(message: HandlerMessage) {
        if (!active) {
            Logger20.error("AutoAdaptiveCenter", "Handler is not active, insert msg failed.")
            return
        }

        var msg = head
        val whenX = message.timeMillis
        // Stable insertion: with times 100, 200, 200 and 300, a new 200 passes both 200s, so prev
        // is the second 200 and msg is 300. Ties keep arrival order. prev is non-null because the
        // head already satisfies the loop condition.
        if (msg != null && whenX != 0L && whenX >= msg.timeMillis) {
            // Find the most recent message before this one.
            var prev: HandlerMessage? = null
            while (msg != null && msg.timeMillis <= whenX) {
                prev = msg
                msg = msg.next
            }

            // Insert after the specified message.
            message.next = msg
            prev?.next = message
        } else {
            // Insert as the head of the list.
            message.next = msg
            head = message
        }

        // If the flag is set, drop the other queued messages of the same type.
        if (message.isAsync) {
            scanMessages(message)
        }
    }

    // Removes every other queued message of the same type.
    @Synchronized
    fun scanMessages(message: HandlerMessage) {
        val removed = mutableListOf<HandlerMessage>()
        // The sentinel node lets the first real message be removed without a special case. The
        // real head is restored from it at the end.
        val head = HandlerMessage(TriggerType.HEAD.ordinal)
        head.next = this.head
        var currentPrev: HandlerMessage? = head
        while (currentPrev != null && currentPrev.next != null) {
            val current = currentPrev.next
            // The message itself is kept, compared with equals. After a removal currentPrev does
            // not advance, so adjacent matches are checked too.
            if (current != null && current.type == message.type && current != message) {
                currentPrev.next?.let { removed.add(it) }
                currentPrev.next = currentPrev.next?.next
            } else {
                currentPrev = currentPrev.next
            }
        }
        this.head = head.next
        Logger20.debug("AutoAdaptiveCenter", "MessageHandler#removeMessageByType delete msg: ${
            removed.map { it.type to it.timeMillis }}")
    }
}
