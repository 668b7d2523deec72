/*
 * Runs queued subscriber tasks on the main thread in slices, each pass bounded by a task count and
 * a millisecond budget. schedule posts one asynchronous message whose runnable calls drainQueue
 * with drainSelf set, and the scheduled flag blocks further posts until a self-drain pass clears
 * it. Leftover tasks go back into the queue, and a follow-up pass is scheduled.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

class FrameTaskScheduler {
    private val handler: Handler = BPEAHandler(Looper.getMainLooper())
    private val queueHolder = TaskQueueHolder()
    private val scheduled = AtomicBoolean(false)
    /**
     * Both limits are read once, when the scheduler is constructed.
     */
    private val maxTaskPerFrame = ImageFrameExperiment.frameData.maxTaskPerFrame
    private val maxFrameMsBudget = ImageFrameExperiment.frameData.maxFrameMsBudget
    private val drainRunnable = DrainRunnable()

    fun drainQueue(reason: String? = null, drainSelf: Boolean = false) {
        runIfDebug { log("drainQueue, reason: $reason") }
        // Unless the call comes from the scheduled pass, only a main-thread caller may drain; any
        // other thread returns without running anything.
        if (!drainSelf && Looper.myLooper() != Looper.getMainLooper()) {
            runIfDebug { log("drainQueue排水前，执行线程不是主线程，加速失败，跳过任务执行") }
            return
        }
        val startTime = SystemClock.elapsedRealtime()
        // Polls twice the per-pass limit: with a limit of 5 it takes up to 10 tasks, runs at most
        // 5 and requeues the rest.
        val batchSize = maxTaskPerFrame * 2
        val list: List<SubscriberTask> =
            if (!queueHolder.queue.isNullOrEmpty()) {
                ArrayList<SubscriberTask>(min(batchSize, queueHolder.queue.size)).apply {
                    for (i in 0 until batchSize) {
                        val task = queueHolder.queue.poll() ?: break
                        add(task)
                    }
                }
            } else emptyList()
        if (list.isEmpty()) {
            // Clearing the flag on an empty pass lets the next schedule call post a new message.
            if (drainSelf) {
                runIfDebug { log("本轮队列中的任务为空，跳过") }
                scheduled.set(false)
            }
            return
        }
        // 控制在一帧时间内或完成任务数量足够多退出，将剩下的任务重新入队
        var index = 0
        list.forEach {
            // The budget is checked before each task, so one slow task can overrun it; leftovers
            // are offered at the tail, behind any tasks enqueued in the meantime.
            if ((SystemClock.elapsedRealtime() - startTime) >= maxFrameMsBudget || index >= maxTaskPerFrame) {
                for (i in index until list.size) {
                    queueHolder.queue.offer((list[i]))
                }
                if (drainSelf) {
                    // The flag is cleared first so that the compareAndSet in schedule succeeds and
                    // posts the follow-up pass.
                    scheduled.set(false)
                    schedule()
                }
                return
            }
            try {
                // Exceptions from a task are swallowed so the rest of the batch still runs.
                it.runnable.run()
            } catch (e: Throwable) {
            }
            index++
        }
        runIfDebug {
            log("队列执行完成，耗时:${SystemClock.elapsedRealtime() - startTime}ms tasks:$index drainSelf:$drainSelf")
        }
        if (drainSelf) {
            scheduled.set(false)
            // 防止排水过程中有新的任务入队
            if (!queueHolder.queue.isNullOrEmpty())
                schedule()
        }
    }

    fun schedule() {
        if (!scheduled.compareAndSet(false, true)) {
            return
        }
        val message = Message.obtain(handler, drainRunnable)
        // 异步消息，不受同步屏障阻挡
        message.isAsynchronous = true
        HandlerMessageSender.send(handler, message)
    }

    companion object {
        /**
         * This is a Lazy holder, so callers read instance.value to get the shared scheduler.
         */
        val instance = lazy { FrameTaskScheduler() }
    }

    private inner class DrainRunnable : Runnable {
        override fun run() {
            drainQueue(drainSelf = true)
        }
    }
}
