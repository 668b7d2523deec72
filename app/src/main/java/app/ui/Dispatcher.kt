package app.ui

import android.os.Handler
import android.os.Looper

/**
 * Runs tasks later: on the main thread, or on the background executor.
 */
object Dispatcher {
    private val main by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun post(onMainThread: Boolean, task: () -> Any?) {
        if (onMainThread) main.post { task() } else ThreadPoolHelper.getBackgroundExecutor().execute { task() }
    }
}
