/*
 * Loads a color for an Aweme's cover, answering from the shared sIdCache keyed by aid when
 * possible. Otherwise load runs a new SmartColorTask's fetch on a worker thread, and any throwable
 * is routed to task.deliver with the same callback. load always calls cancel first. cancel marks
 * the previous task cancelled, drops its pending messages, closes its data source and clears the
 * loading flag.
 */
package app.ui

import android.graphics.Bitmap
import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.feed.model.Aweme

class AwemeCoverLoader {

  companion object {
    val sIdCache by lazy { MemoryCache<String, Int>() }
    val sBitmapCache by lazy { MemoryCache<String, Bitmap>() }
  }

  val handler = BPEAHandler(Looper.getMainLooper())

  var task: SmartColorTask? = null

  var loading = false

  fun cancel() {
    val current = task
    // getAndSet lets only the first cancel of a task do the cleanup; repeated calls skip it.
    if (current != null && !current.cancelled.getAndSet(true)) {
      current.handler.removeCallbacksAndMessages(null)
      current.dataSource?.close()
      current.dataSource = null
    }
    task = null
    if (loading) handler.removeCallbacksAndMessages(null)
    loading = false
  }

  fun load(aweme: Aweme?, callback: (Int) -> Unit) {
    cancel()
    // A null aweme or aid skips the cache and always starts a fetch.
    val id = aweme?.aid
    if (id != null) {
      val cache = sIdCache.get(id)
      if (cache != null) {
        callback(cache)
        return
      }
    }
    loading = true
    val newTask = SmartColorTask()
    task = newTask
    val colorCallback = CoverLoadCallback(this@AwemeCoverLoader, aweme, callback)
    // 每个任务只启动一次，已取消的任务不再启动
    if (!newTask.started && !newTask.cancelled.get()) {
      newTask.started = true
      val request = { newTask.fetch(aweme, colorCallback) }
      WorkerThreadTask(Runnable {
        try {
          request()
        } catch (t: Throwable) {
          newTask.deliver(colorCallback)
        }
      }).start()
    }
  }
}
