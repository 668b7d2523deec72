/*
 * Ends a disk prefetch by cancelling the pending timeout task, then reporting success or the data
 * source's failure cause to onComplete.
 */
package app.ui

import java.util.concurrent.ScheduledFuture

class DiskPrefetchCallback(
    val timeoutFuture: ScheduledFuture<*>?,
    val onComplete: (Boolean, Throwable?) -> Unit) : VoidDataSourceSubscriber() {

  override fun onSuccess() {
    timeoutFuture?.cancel(false)
    onComplete(true, null)
  }

  override fun onFailure(dataSource: ImageDataSource<Void?>?) {
    timeoutFuture?.cancel(false)
    // A null source or one with no failure cause falls back to a generic exception.
    val error =  (dataSource as AbstractDataSource2<Void?>?)?.failureCause ?: Exception("Disk prefetch failed")
    onComplete(false, error)
  }
}
