/*
 * Ends a memory prefetch by cancelling the timeout task; on success it calls onSuccess before
 * onComplete(true, null), on failure it reports the source's failure cause or a generic exception.
 */
package app.ui

import java.util.concurrent.ScheduledFuture

class MemoryPrefetchCallback(
    val timeoutFuture: ScheduledFuture<*>?,
    val onSuccess: () -> Unit,
    val onComplete: (Boolean, Throwable?) -> Unit,
) : VoidDataSourceSubscriber() {
  override fun onFailure(dataSource: ImageDataSource<Void?>?) {
    timeoutFuture?.cancel(false)
    val error =  (dataSource as AbstractDataSource2<Void?>?)?.failureCause ?:
    Exception("Memory prefetch failed")
    onComplete(false, error)
  }

  override fun onSuccess() {
    timeoutFuture?.cancel(false)
    onSuccess.invoke()
    onComplete(true, null)
  }
}
