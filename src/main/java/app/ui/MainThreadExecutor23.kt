/*
 * Runs tasks wrapped in SafeRunnable on the main thread, on a dedicated background HandlerThread,
 * or on a single-thread executor. post picks between the last two from
 * HybridMultiMonitor.startedFlag, read on each call. The background thread and the executor are
 * only created on first use.
 */
package app.ui

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 线程调度工具
 * 提供主线程、后台 HandlerThread 与线程池三种执行方式。
 */
object MainThreadExecutor23 {

    private val mainHandler = BPEAHandler(Looper.getMainLooper())

    private val handler: Lazy<Handler> = lazy {
        // start() must come before reading looper, which waits for a running thread and gives null
        // for an unstarted one.
        HandlerThread("WebMonitor").apply {
            start()
        }.run {
            BPEAHandler(looper)
        }
    }

    private val executor: Lazy<ExecutorService> = lazy {
        Executors.newSingleThreadExecutor()
    }

    fun runNowOrPost(runnable: Runnable): SafeRunnable {
        val r = SafeRunnable(runnable)
        // On the main thread the task finishes before this returns; elsewhere it runs later, and
        // the returned wrapper is the queued one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run()
        } else {
            mainHandler.postRunnable(r)
        }
        return r
    }

    fun postToExecutor(runnable: Runnable) {
        executor.value.execute(SafeRunnable(runnable))
    }

    fun post(runnable: Runnable) {
        if (HybridMultiMonitor.startedFlag) {
            postToExecutor(runnable)
        } else {
            postToHandlerThread(runnable)
        }
    }

    fun postToHandlerThread(runnable: Runnable) {
        val r = SafeRunnable(runnable)
        // Runs inline when already on the background thread; from other threads it is queued there
        // in post order.
        if (Looper.myLooper() == handler.value.looper) {
            r.run()
        } else {
            handler.value.postRunnable(r)
        }
    }
}
