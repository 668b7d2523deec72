/*
 * Buffers incoming live messages and releases them to listeners in paced batches.
 * onReceiveMessages lets the dispatcher's cache consume messages first, hands some straight to the
 * dispatcher's interceptor, queues the rest, recomputes the batch size from the queue length and
 * the configured interval, then calls dispatchQueue. dispatchQueue takes a head batch, lets the
 * page limiter shrink it, passes the accepted head to every listener, removes it, and posts
 * handler message 212 while messages remain. updateMessageDispatchConfig must run before messages
 * arrive, because both paths read come with !!.
 */
package app.ui

import android.os.Handler
import android.os.SystemClock
import com.ss.ugc.live.sdk.message.data.IMessage
import java.util.concurrent.CopyOnWriteArrayList

class MessagePortal(
    val environment: MessageEnvironment, val dispatcher: MessageDispatcher8
) : MessageChannel {
    /**
     * Batch size for the next dispatchQueue pass; starts at 3 and is recomputed on every
     * onReceiveMessages call.
     */
    var nextDispatchSize = 3
    val messageQueue = CopyOnWriteArrayList<IMessage>()
    var dispatchHandler: Handler? = null
    var come: DispatchConfig3? = null

    override fun getPriority(): Int = 6

    override fun updateMessageDispatchConfig(curMsgDispatchConfig: DispatchConfig3) {
        this.come = curMsgDispatchConfig
    }

    override fun getMessageList(): List<IMessage> = messageQueue

    override fun initHandler() {
        // Without this call dispatchHandler stays null, so no delayed dispatch is ever posted and
        // the queue drains only when new messages arrive.
        dispatchHandler = environment.createHandler(HandlerCallback2(this, 6))
    }

    fun dispatchQueue() {
        // windowCount rises once per pass, so a queued message records which pass was current when
        // it was enqueued.
        windowCount++
        val startTime = SystemClock.elapsedRealtime()
        environment.monitor().log(
            "MessagePortal", "before dispatch, message queue size is " + messageQueue.size
        )
        // Example: with 10 queued and nextDispatchSize 3, the batch is 3; with 2 queued it is 2.
        val msgDispatchCount = if (messageQueue.size < nextDispatchSize) {
            messageQueue.size
        } else {
            nextDispatchSize
        }

        //发送
        var realDispatchCount = 0
        try {
            val tempMessageList = ArrayList<IMessage>()
            // The limiter gets a copy, and its result is capped at the copy's size, so it can
            // never remove more messages than were offered.
            tempMessageList.addAll(messageQueue.subList(0, msgDispatchCount))
            //经过一次限流器处理
            realDispatchCount = Math.min(
                dispatcher.pageLimiter.limit(tempMessageList, dispatcher), tempMessageList.size
            )
            //回调出去，完成展示
            messageQueue.subList(0, Math.min(realDispatchCount, messageQueue.size)).let {
                // Each listener gets the whole queue plus a view of the released head; that view
                // is cleared after all listeners return.
                for (listener in environment.listenerRegistry().listeners) {
                    listener.onEnqueueMessage(messageQueue, it)
                }
                // 从队列中移除已分发的消息
                it.clear()
            }
        } catch (e: Exception) {
            // After any exception the method still logs, updates stats and may reschedule.
            environment.monitor().log("MessagePortal", "messageList clear error:$e")
        }


        environment.monitor().log(
            "MessagePortal", "after dispatch, message queue size is " + messageQueue.size
        )

        environment.dispatchStats().updateQueueSize((messageQueue.size).toLong())

        // 还没枯竭,继续循环吧
        if (messageQueue.size > 0) {
            // At most one pending 212 is kept, so repeated calls from onReceiveMessages do not
            // stack timers.
            if (dispatchHandler?.hasMessages(212) != true) {
                dispatchHandler?.let {
                    HandlerHelper.sendEmptyMessageDelayed(
                        212,
                        come!!.dispatchInterval(),
                        it
                    )
                }
            }
        }

        //监控
        MessageTracer.traceDispatch { "dispatch finished, queue size is ${messageQueue.size}" }
        environment.monitor().monitorMsgDispatchListDelay(
            SystemClock.elapsedRealtime() - startTime,
            msgDispatchCount,
            realDispatchCount,
            messageQueue.size,
            6
        )
    }

    override fun onReceiveMessages(
        receiveTimestamp: Long, messageList: List<IMessage>
    ) {
        environment.monitor().log("MessagePortal", "thread receive message list, size is " + messageList.size)
        // Counts direct dispatches in this batch, so each direct message records how many went
        // directly before it.
        var directlyDispatchCount = 0
        messageList.forEachIndexed { index, iMessage ->
            if (dispatcher.msgCache.onMessage(iMessage)) {
                MessageTracer.traceReceive { "message consumed by cache: $iMessage" }
            } else {
                MessageTracer.traceReceive { "message passed cache: $iMessage" }
                if (dispatcher.shouldDispatchDirectly(iMessage)) {
                    iMessage.extraParams["front_msg_size"] =
                        directlyDispatchCount
                    iMessage.extraParams["is_direct_dispatch"] = 1
                    //拦截消息
                    dispatcher.interceptMessage(iMessage)
                    directlyDispatchCount++
                } else {
                    // Stores the pass count and the queue length before this message is added.
                    iMessage.extraParams["window_count_enqueue"] =
                        windowCount
                    iMessage.extraParams["is_direct_dispatch"] =
                        0
                    iMessage.extraParams["front_msg_size"] =
                        messageQueue.size
                    messageQueue.add(iMessage)
                }
            }

        }

        // 计算每秒预期分发次数，并据此预估下次分发的数量
        val expectDispatchCount = (1000L / come!!.dispatchInterval()).toInt().coerceAtLeast(1)
        environment.monitor().log("MessagePortal", "expect dispatch count: $expectDispatchCount")
        // 下次分发数量 = 队列长度 / 预期分发次数，且不小于配置的最小值
        nextDispatchSize = messageQueue.size / expectDispatchCount
        // Example: an interval of 200 ms gives 1000/200 = 5 passes per second; 23 queued gives
        // 23/5 = 4, kept if the minimum is 3, while 8 queued gives 1, raised to 3. An interval
        // above 1000 ms gives 0 passes, coerced to 1.
        nextDispatchSize = nextDispatchSize.coerceAtLeast(come!!.minDispatchSize())
        environment.monitor().monitorMsgDispatchSize(
            nextDispatchSize,
            messageQueue.size,
            1000L,
            come!!.dispatchInterval(),
            environment.context().roomId,
            environment.context().scene,
            6
        )
        environment.monitor().log(
            "MessagePortal",
            "next time dispatch size: $nextDispatchSize"
        )
        // New arrivals trigger an immediate pass; later passes depend on the delayed 212.
        if (messageQueue.size > 0) {
            dispatchQueue()
        }
    }

    override fun onConfigUpdated(updateTimestamp: Long, updateDispatchConfig: DispatchConfig3) {

    }

    /**
     * Drops queued messages and every pending handler message, including a scheduled 212.
     */
    override fun onDestroy() {
        messageQueue.clear()
        dispatchHandler?.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
    }

    override fun onRelease() {
        messageQueue.clear()
        dispatchHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * Unlike onDestroy, this keeps queued messages and only cancels pending handler work.
     */
    override fun onCancelRequest(config: StopMessageConfig) {
        dispatchHandler?.removeCallbacksAndMessages(null)
        // 需要重置消息偏移量时通知 handler
        if (config.isResetMsgOffset) {
            dispatchHandler?.let { HandlerHelper.sendEmptyMessage(it, 213) }
        }

    }

    override fun onStart() {
    }

    //for stat
    override var windowCount = 0
}
