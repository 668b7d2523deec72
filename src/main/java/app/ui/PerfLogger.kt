/*
 * Measures the time between successive perf events in debug builds. Each call formats a message
 * with the tag, the text, the wall-clock time and whether it runs on the main looper, then stores
 * the current time in lastTimestamp. The three local-test methods each resolve the dependency
 * service and read isLocalTest.
 */
package app.ui

import android.os.Looper

/**
 * Performance timing messages for the rendering pipeline.
 *
 * - Timestamp-based duration tracking
 * - Volatile timestamp of the last event
 * - Messages are only built in debug builds
 */
object PerfLogger {
    /** Timestamp of the last recorded event, 0 before the first one. */
    @Volatile
    var lastTimestamp: Long = 0L

    fun logPerf(tag: String?, msg: String?) {
        val service = ApplicationDependencyServiceLoader.resolve()
        // Outside debug builds it returns before touching lastTimestamp, so durations only span
        // calls made in debug builds.
        if (!service.isDebug) {
            return
        }
        // The first event has no earlier one to measure from, so it reports the start of recording
        // instead of a duration.
        if (lastTimestamp == 0L) {
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("mmk-").append(tag).append(", msg: ").append(msg)
                    .append(", time: ").append(System.currentTimeMillis())
                    .append(", start record duration, UI thread: ")
                    .append(Looper.myLooper() == Looper.getMainLooper())
            )
        } else {
            // The duration is now minus the previous event: with 1500 stored and a current time of
            // 1750, it reports 250 ms.
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("mmk-").append(tag).append(", msg: ").append(msg)
                    .append(", time: ").append(System.currentTimeMillis())
                    .append(", duration: ").append(System.currentTimeMillis() - lastTimestamp)
                    .append(", UI thread: ")
                    .append(Looper.myLooper() == Looper.getMainLooper())
            )
        }
        // This is written after the message, so the next call measures from this one; the volatile
        // field lets other threads see the new value.
        lastTimestamp = System.currentTimeMillis()
    }

    fun checkLocalTest() {
        val service = ApplicationDependencyServiceLoader.resolve()
        service.isLocalTest
    }

    fun checkLocalTestOnly() {
        val service = ApplicationDependencyServiceLoader.resolve()
        service.isLocalTest
    }

    fun verifyLocalTest() {
        val service = ApplicationDependencyServiceLoader.resolve()
        service.isLocalTest
    }

}
