/*
 * Waits, fires an expiry callback, removes this coroutine's entry from the scheduler's pending
 * request jobs, and queues a response job for the message.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.ext.ECommerceMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

suspend fun CoroutineScope.join(
    delayTime: Long,
    expire: () -> Unit,
    scheduler: ECommerceMessageScheduler,
    responseMessage: ECommerceMessage
) {
    TraceEvent.i("DispersionHelper@a04a.hookRequest${'$'}job${'$'}1")
    // If the coroutine is cancelled during the delay, delay throws and none of the later steps
    // run.
    delay(delayTime)
    expire.invoke()
    // Drop the pending request entry that belongs to this coroutine
    if (this is Job) {
        // The match is by Job identity, and only the first matching entry is removed; with no
        // match nothing is removed.
        val requestJob = (scheduler.requestJobs.find { it.job == this })
        if (requestJob != null) {
            scheduler.requestJobs.remove(requestJob)
        }
    }
    // The response job is queued even when no request entry was found.
    scheduler.responseJobs.add(ResponseJob(responseMessage))
    TraceEvent.o("DispersionHelper@a04a.hookRequest${'$'}job${'$'}1")
}
