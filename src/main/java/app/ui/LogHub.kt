/*
 * Passes each log call to the registered LogSink5 listeners. When enabled is true, it also prints
 * the call to logcat on the Pumbaa worker thread.
 */
package app.ui

import android.util.Log
import com.bytedance.pumbaa.utility.worker.PumbaaWorkerThread
import java.util.concurrent.CopyOnWriteArrayList

object LogHub {
    @JvmField
    val listeners = CopyOnWriteArrayList<LogSink5>()

    @JvmField
    var enabled: Boolean = false

    fun d(
        tag: String,
        message: (() -> String?)?,
        level: Int,
        throwable: Throwable?
    ) {
        // Outside internal builds only error logs always pass; the others are subject to the flags.
        if (!LogConfig.isInternalBuild() && level != 6) {
            if (BootRunnableFlags.heliosBit2Gate.value) return
            if (BootRunnableFlags.heliosBit1Gate.value && "Helios:Network-Invoke" == tag) return
        }

        // Listeners receive the message lambda without it being evaluated, and they run even when
        // enabled is false.
        listeners.forEach { it.onLog(tag, message, level, throwable) }

        if (!enabled) return
        // The message is built on the calling thread. enabled is checked again after building it,
        // so a switch-off that happens during the build skips printing.
        val msg = message?.invoke()
        if (!enabled) return
        PumbaaWorkerThread.getHandler().post {
            Log.println(level, tag, msg + '\n' + Log.getStackTraceString(throwable))
        }
    }
}
