package app.ui

import android.os.Trace
import android.util.Log

/**
 * Marks named sections of work in the system trace (android.os.Trace), under the names that the
 * files call, and logs a few lines. Names longer than the trace allows are cut to its limit.
 */
object TraceLogger {
    private const val MAX_NAME = 127

    /** Opens the section name on this thread. */
    @JvmStatic fun begin(name: String?) {
        Trace.beginSection((name ?: "").take(MAX_NAME))
    }

    /** Closes the section that this thread opened last; name is the one that begin was given. */
    @JvmStatic fun end(name: String?) {
        Trace.endSection()
    }

    @JvmStatic fun beginSection(name: String?) = begin(name)

    @JvmStatic fun beginPublic(name: String?) = begin(name)

    @JvmStatic fun method_begin(name: String?) = begin(name)

    @JvmStatic fun executeStart(name: String?) = begin(name)

    @JvmStatic fun monitor(name: String?) = begin(name)

    @JvmStatic fun startTrace(name: String?) = begin(name)

    @JvmStatic fun beginRun(name: String?) = begin(name)

    @JvmStatic fun collapseTraceToDuration(name: String?) = begin(name)

    @JvmStatic fun e(name: String?) = begin(name)

    @JvmStatic fun `_systrace_begin$wechatBacktrace`(name: String?) = begin(name)

    @JvmStatic fun com_bytedance_mt_logger_MTLTrace_beginSection(name: String?) = begin(name)

    @JvmStatic fun beginUI(name: String?) = begin(name)

    @JvmStatic fun beginRealSection(name: String?) = begin(name)

    @JvmStatic fun traceBegin(name: String?) = begin(name)

    @JvmStatic fun traceCoroutineBegin(name: String?) = begin(name)

    @JvmStatic fun beginSystemTrace(name: String?) = begin(name)

    @JvmStatic fun beginTrace(name: String?) = begin(name)

    @JvmStatic fun beginSession(name: String?) = begin(name)

    @JvmStatic fun track(name: String?) = begin(name)

    @JvmStatic fun endSection(name: String?) = end(name)

    @JvmStatic fun endPublic(name: String?) = end(name)

    @JvmStatic fun method_end(name: String?) = end(name)

    @JvmStatic fun executeEnd(name: String?) = end(name)

    @JvmStatic fun aegis_end(name: String?) = end(name)

    @JvmStatic fun monitorEnd(name: String?) = end(name)

    @JvmStatic fun stopTrace(name: String?) = end(name)

    @JvmStatic fun endRun(name: String?) = end(name)

    @JvmStatic fun endTraceToDuration(name: String?) = end(name)

    @JvmStatic fun r(name: String?) = end(name)

    @JvmStatic fun `_systrace_end$wechatBacktrace`(name: String?) = end(name)

    @JvmStatic fun com_bytedance_mt_logger_MTLTrace_endSection(name: String?) = end(name)

    @JvmStatic fun endUI(name: String?) = end(name)

    @JvmStatic fun endRealSection(name: String?) = end(name)

    @JvmStatic fun traceEndAndReset(name: String?) = end(name)

    @JvmStatic fun traceCoroutineEnd(name: String?) = end(name)

    @JvmStatic fun endSystemTrace(name: String?) = end(name)

    @JvmStatic fun endTrace(name: String?) = end(name)

    @JvmStatic fun endSession(name: String?) = end(name)

    @JvmStatic fun END(name: String?) = end(name)

    @JvmStatic fun finish(name: String?) = end(name)

    @JvmStatic fun endCatchBlock(name: String?) = end(name)

    /** Runs block inside the section name. */
    @JvmStatic inline fun <T> section(name: String?, block: () -> T): T {
        begin(name)
        try {
            return block()
        } finally {
            end(name)
        }
    }

    @JvmStatic fun log(tag: String?, message: String?) {
        Log.i(tag, message ?: "")
    }

    /** Logs at the given Log priority (2 verbose .. 7 assert); lower values log as info. */
    @JvmStatic fun log(priority: Int, tag: String?, message: String?) {
        Log.println(if (priority in Log.VERBOSE..Log.ASSERT) priority else Log.INFO, tag, message ?: "")
    }

    @JvmStatic fun i(tag: String?, message: String?) = log(tag, message)

    @JvmStatic fun info(tag: String?, message: String?) = log(tag, message)

    @JvmStatic fun d(tag: String?, message: String?) {
        Log.d(tag, message ?: "")
    }
}
