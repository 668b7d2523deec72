package app.ui

import android.os.Handler
import android.os.Looper
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Runs the work that startup defers: delayed on the main thread, or at once on a small pool.
 * It counts as started once it has been handed its first task.
 */
object DelayedExecutor {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private val pool by lazy {
        ThreadPoolExecutor(2, 4, 30L, TimeUnit.SECONDS, LinkedBlockingQueue()).apply { allowCoreThreadTimeOut(true) }
    }

    @Volatile private var started = false

    @JvmStatic fun hasStarted(): Boolean = started

    @JvmStatic fun postDelayed(delayMillis: Long, task: Runnable) {
        started = true
        mainHandler.postDelayed(task, delayMillis.coerceAtLeast(0L))
    }

    /** The tag names the scene that asks; the task runs as postDelayed runs it. */
    @JvmStatic fun postDelayed(delayMillis: Long, tag: String?, task: Runnable) = postDelayed(delayMillis, task)

    @JvmStatic fun schedule(delayMillis: Long, task: Runnable) = postDelayed(delayMillis, task)

    @JvmStatic fun runDelayed(delayMillis: Long, task: Runnable) = postDelayed(delayMillis, task)

    @JvmStatic fun execute(task: Runnable) {
        started = true
        pool.execute(task)
    }

    @JvmStatic fun runAsync(task: Runnable) = execute(task)

    @JvmStatic fun runOnMain(task: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else mainHandler.post(task)
    }

    @JvmStatic fun getActiveCount(): Int = pool.activeCount

    @JvmStatic fun getPoolSize(): Int = pool.poolSize

    /** No task is running or waiting on the pool. */
    @JvmStatic fun isIdle(): Boolean = pool.activeCount == 0 && pool.queue.isEmpty()
}
