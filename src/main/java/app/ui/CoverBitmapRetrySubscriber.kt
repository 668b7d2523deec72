/*
 * Turns a fetched bitmap into a color for a SmartColorTask. LJI works on a mutable copy, computes
 * colorOf and posts onColor to the task's handler. Every unusable case goes to task.deliver
 * instead: a call on the main thread, a null or recycled bitmap, a failed copy or no color. Both
 * overrides close the task's data source in finally, and LJ does so only when it matches the
 * task's current one.
 */
package app.ui

import X._03lq
import X._0zXT
import X._0zeD
import X._0zh7
import android.graphics.Bitmap
import android.os.Looper

class CoverBitmapRetrySubscriber(
  val task: SmartColorTask,
  val callback: ColorCallback,
) : _03lq() {

  override fun LJ(dataSource: _0zXT<_0zh7<_0zeD>>) {
    try {
      callback.onFail()
    } finally {
      if (dataSource == task.dataSource) {
        task.dataSource?.close()
      }
    }
  }

  override fun LJI(bitmap: Bitmap?) {
    try {
      // A call on the main looper skips the color work and delivers instead.
      if (Looper.myLooper() == Looper.getMainLooper()) {
        task.deliver(callback)
        return
      }
      if (task.cancelled.get()) {
        // A cancelled task returns without any callback.
        return
      }
      if (bitmap == null || bitmap.isRecycled) {
        task.deliver(callback)
        return
      }
      var bmp: Bitmap? = null
      try {
        val cfg = bitmap.config
        // A null config or a thrown copy error leaves bmp null, which falls through to deliver.
        if (cfg != null) {
          bmp = bitmap.copy(cfg, true)
        }
      } catch (t: Throwable) {
        //no op
      }
      if (bmp == null) {
        task.deliver(callback)
      } else {
        val color = SmartColorTask.colorOf(bmp)
        if (color == null) {
          task.deliver(callback)
        } else {
          ViewUtils.post(task.handler, Runnable {
            // Cancellation is checked again on the handler thread, because the task can be
            // cancelled between post and run.
            if (!task.cancelled.get()) {
              callback.onColor(color)
            }
          })
        }
      }
    } finally {
      task.dataSource?.close()
    }
  }
}
