/*
 * Serializes commit lambdas on the main thread. The first one is posted at once and sets running,
 * and later ones are queued behind it.
 */
package app.ui

import android.os.Looper

/**
 * 该类用于提交commit任务到UI线程，并依次执行。
 */
internal object MainThreadCommitQueue {

    val queue = LazyFactory2.createLazy(LinkedListSupplier())

    var running = false

    /**
     * 提交commit任务，所有的commit任务都会一个个执行。
     */
    fun submit(commit: () -> Unit) {
        // This throws IllegalStateException off the main thread, so both fields are touched only
        // there.
        check(Looper.myLooper() == Looper.getMainLooper()) {
            "the commit task must be submitted on ui thread!"
        }
        val task = FluencyCommitTask(commit)
        if (running) {
            return queue.value.addLast(task)
        }
        running = true
        MainThreadPoster2.post(
            task
        )
    }
}
