/*
 * Waits for the given delay in milliseconds, then initializes the task, inside one trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.requesttask.idle.GeckoGlobalInitTask

suspend fun GeckoInitDelayBlock(delayMillis: Long, task: GeckoGlobalInitTask) {
    TraceSection.begin("GeckoGlobalInitTask@32bd.run$2")
    DelayHelper.delay(delayMillis)
    task.initialize()
    TraceSection.end("GeckoGlobalInitTask@32bd.run$2")
    return
}
