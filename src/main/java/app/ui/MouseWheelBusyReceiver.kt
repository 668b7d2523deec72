/*
 * Waits for one SeekPosition from the channel while a keepBusy job runs alongside it in the given
 * scope.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MouseWheelBusyReceiver(private val channel: ChannelReceiver<SeekPosition>) {
    suspend fun receive(scope: CoroutineScope): SeekPosition {
        val busyJob = scope.launch { keepBusy() }
        return try {
            val source = channel
            val value = source.collect()
            value
        } finally {
            // The busy job is cancelled whether collect returns or throws.
            busyJob.cancel()
        }
    }
}
