/*
 * Holds pending preview animations so that only one of them is shown. Each active key reports in
 * through enqueue or deactivate, and once all have, flush shows the queue's head task and
 * dismisses the rest. The order comes from PriorityComparator over each task's configured
 * priority, and animationStates and the queue are reset together after each showing.
 */
package app.ui

import com.bytedance.android.livesdk.broadcast.preview.animation.manager.PreviewAnimationConfig
import com.bytedance.android.livesdk.broadcast.preview.animation.manager.PreviewAnimationConfigSetting
import com.bytedance.android.livesdk.broadcast.preview.animation.manager.PreviewAnimationTask
import java.util.PriorityQueue

object PreviewAnimationQueue {
    @JvmField
    val taskQueue: Lazy<PriorityQueue<PreviewAnimationTask>> =
        LazyFactory.createLazy {
            PriorityQueue<PreviewAnimationTask>(PriorityComparator())
        }

    @JvmStatic
    fun getTaskQueue(): PriorityQueue<PreviewAnimationTask> {
        return taskQueue.value
    }

    /**
     * Keyed by animation key, holding true after enqueue and false after deactivate. A repeated
     * key overwrites its entry, so it counts only once toward the total.
     */
    @JvmField
    val animationStates: MutableMap<String, Boolean> = HashMap()

    @JvmStatic
    fun deactivate(animationKey: AnimationKey) {
        // Keys not listed as active are ignored, so they never add to the count.
        if (PreviewAnimationConfigSetting.isActive(animationKey.key)) {
            animationStates.put(animationKey.key, false)
            flush()
        }
    }

    @JvmStatic
    fun enqueue(animationKey: AnimationKey, listener: IDismissListener?) {
        val config: PreviewAnimationConfig? =
            PreviewAnimationConfigSetting.getConfig(animationKey.key)
        // Keys with no config are neither queued nor counted.
        if (config == null) {
            return
        }
        getTaskQueue().add(PreviewAnimationTask(listener, config.priority, animationKey.key))
        animationStates.put(animationKey.key, true)
        flush()
    }

    @JvmStatic
    fun flush() {
        try {
            // Example with two active keys: enqueue of A gives size 1 and waits, then deactivate
            // of B gives size 2 and flush shows A. If every key deactivated instead, the queue is
            // empty and the states are kept.
            if (animationStates.size
                    == PreviewAnimationConfigSetting.activeAnimationSize()
                && !getTaskQueue().isEmpty()
            ) {
                val topTask: PreviewAnimationTask? =
                    getTaskQueue().poll()
                if (topTask != null) {
                    val topListener: IDismissListener? = topTask.listener
                    if (topListener != null) {
                        topListener.show()
                    }
                }

                val taskIterator: Iterator<PreviewAnimationTask> =
                    getTaskQueue().iterator()
                while (taskIterator.hasNext()) {
                    val task: PreviewAnimationTask = taskIterator.next()
                    val listener: IDismissListener? = task.listener
                    if (listener != null) {
                        listener.dismiss()
                    }
                }

                animationStates.clear()
                getTaskQueue().clear()
            }
        } catch (e: Throwable) {
            // The log pairs whether the call ran on the main thread with the exception message.
            Logger.e(
                "PreviewAnimationToolManager",
                MainThreadChecker2.isMainThread().toString() + ", " + e.message
            )
        }
    }
}
