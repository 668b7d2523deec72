/*
 * Queues work to run when the main thread's message queue goes idle, with two event entry points
 * that first check the IdleHandler switch.
 */
package app.ui

import android.os.Looper
import kotlin.jvm.internal.AwS146S1100000_3
import kotlin.jvm.internal.AwS397S0200000_3
import org.json.JSONObject

/**
 * 统一处理在主线程空闲 (MessageQueue IdleHandler) 时执行的任务。
 */
object IdleTaskScheduler {
    /**
     * 将给定的任务加入到主线程的空闲队列中
     */
    fun addIdleTask(task: () -> Unit) {
        val queue = Looper.getMainLooper().queue
        val handler = IdleQueueHandler(task, 0)
        // FeatureFlags7 only decides whether the handler is wrapped, and either form goes on the
        // main looper's queue whatever thread calls this.
        if (FeatureFlags7.shouldWrapIdleHandler()) {
            queue.addIdleHandler(IdleHandlerWrapper(handler))
        } else {
            queue.addIdleHandler(handler)
        }
    }

    /**
     * 把一个基于 JSONObject 的任务投放到空闲队列中
     */
    fun scheduleJsonEvent(provider: EventNameProvider, payload: JSONObject) {
        // When the switch is off, the event is dropped rather than run immediately.
        if (!FeatureSwitch3.isEnabled) return
        addIdleTask(AwS397S0200000_3(provider, payload, 85))
    }

    /**
     * 把一个字符串事件任务投放到空闲队列中
     */
    fun scheduleStringEvent(provider: EventNameProvider, name: String) {
        if (!FeatureSwitch3.isEnabled) return
        addIdleTask(AwS146S1100000_3(provider, name, 0x16))
    }
}
