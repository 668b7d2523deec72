/*
 * Routes a batch of prioritized tasks to the right thread or waiting queue, wrapping each in a
 * DelayedTaskRunnable that also holds the whole list. Background tasks and core-scene tasks go
 * straight to the worker or main handler once ThreadPoolHolder.policy reports the core as ready;
 * until then they wait in the startupMonitor or uiFrameMonitor queue. Other main-thread tasks are
 * gathered and posted as one normal-priority batch when the policy sets a positive normal delay.
 * After routing, a sleep step may be pushed ahead of the startup queue for the first-video scene.
 */
package app.ui

import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.functions.Function2

class DelayedTaskDispatcher : Function2<CopyOnWriteArrayList<PriorityTask>, SceneType2?, Unit> {
    override fun invoke(tasks: CopyOnWriteArrayList<PriorityTask>, scene: SceneType2?) {
        val iterator = tasks.iterator()
        val pendingTasks = CopyOnWriteArrayList<Runnable>()
        while (iterator.hasNext()) {
            val task = iterator.next()
            val downgradeTask = DelayedTaskRunnable(task, tasks)
            if (task.runInBackground) {
                // Background tasks are held back only for core scenes and only while the core
                // background delay is positive. A missing policy counts as not ready.
                if (DowngradeTimeouts.coreBackgroundDelay.value.toLong() > 0L && task.scene.isCoreScene()) {
                    val uiReadyObserver = ThreadPoolHolder.policy
                    if (uiReadyObserver == null || !uiReadyObserver.isCoreReady()) {
                        ThreadPoolHolder.startupMonitor.value.enqueue(downgradeTask)
                    } else {
                        ViewUtils2.post(ThreadPoolHolder.getWorkerHandler(), downgradeTask)
                    }
                } else {
                    ViewUtils2.post(ThreadPoolHolder.getWorkerHandler(), downgradeTask)
                }
            } else if (task.scene.isCoreScene()) {
                if (DowngradeTimeouts.coreMainDelay.value.toLong() > 0L) {
                    val coreTaskConfig = ThreadPoolHolder.policy
                    if (coreTaskConfig == null || !coreTaskConfig.isCoreReady()) {
                        ThreadPoolHolder.uiFrameMonitor.value.enqueue(downgradeTask)
                        // The continue skips the main-handler post below, so a queued core task is
                        // not also run at once.
                        continue
                    }
                }
                ViewUtils2.post(ThreadPoolHolder.getMainHandler(), downgradeTask)
            } else {
                val startupStrategy = ThreadPoolHolder.policy
                if (startupStrategy == null || startupStrategy.normalDelay() <= 0L) {
                    ViewUtils2.post(ThreadPoolHolder.getMainHandler(), downgradeTask)
                } else {
                    // Inserting at index 0 reverses the batch, so tasks A, B and C arriving in
                    // that order are handed over as [C, B, A].
                    pendingTasks.add(0, downgradeTask)
                }
            }
        }
        if (!pendingTasks.isEmpty()) {
            ThreadPoolHolder.postDelayedTasks(TaskPriority.NORMAL_PRIORITY.type, pendingTasks)
        }
        val extraSleep = DowngradeTimeouts.firstVideoQueueDelay.value.toLong()
        if (extraSleep > 0L && DowngradeTimeouts.coreBackgroundDelay.value.toLong() > 0L &&
            scene != null && scene.name == "FIRST_VIDEO_SHOW"
        ) {
            val executor = ThreadPoolHolder.startupMonitor.value
            val sleepTask = SleepBeforeWorkRunnable(scene)
            synchronized(executor) {
                // Placed at the head of the deque so it runs before the queued tasks
                @Suppress("UNCHECKED_CAST")
                (executor.tasks as ConcurrentLinkedDeque<Any>).push(sleepTask)
            }
        }
        if (FeatureGate4.isEnabled()) {
            ViewUtils2.postToHandler(ThreadPoolHolder.getWorkerHandler(), CommonLogicInitTask.INSTANCE)
        }
    }
}
