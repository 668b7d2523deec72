/*
 * Runs tasks tied to an owner on the main thread when the feature flag is on, and otherwise runs
 * them directly on the caller. Both dispatch and cancel reach the main thread through
 * runOnMainThread.
 */
package app.ui

import Y.ARunnableS88S0100000_3
import android.os.Looper
import java.lang.ref.WeakReference

/**
 * 主线程调度中心
 */
object MainThreadDispatcher {

    val lazyRunnableFactory = LazyFactory.createLazy(RunnableFactoryProvider())
    val idleGate = LazyFactory.createLazy(IdleGateProvider())
    val enabledLazy = LazyFactory.createLazy(EnabledFlagProvider())
    var enabled = false

    val weakPendingTasks = HashMap<WeakReference<Any>, Runnable>()
    val pendingTasks: MutableMap<Any, Runnable> = LinkedHashMap()

    fun dispatch(owner: Any?, task: Runnable?) {
        // A null owner skips the flag check, so the task runs inline on the calling thread.
        val featureEnabled = owner != null && enabledLazy.value as Boolean
        if (featureEnabled) {
            if (task != null) {
                runOnMainThread(DispatchTask(owner, task))
            }
        } else {
            task?.run()
        }
    }

    fun cancel(owner: Any?) {
        if (owner != null && enabledLazy.value as Boolean) {
            runOnMainThread(CancelTask(owner))
        }
    }

    fun runOnMainThread(task: () -> Unit) {
        // On the main thread the task runs synchronously, and from any other thread it is posted
        // to run later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task()
        } else {
            ViewUtils.postRunnable(MainHandlerHolder.instance.handler, ARunnableS88S0100000_3(task, 60))
        }
    }
}
