/*
 * Follows the same steps as CoverBitmapRetrySubscriber, but hands a mutable copy of the bitmap to
 * a BitmapCallback and reports a null, recycled or uncopyable bitmap through onFail. A call on the
 * main thread, or on a cancelled task, returns with no callback at all; only the finally close
 * runs.
 */
package app.ui

import X._03lq
import X._0zXT
import X._0zeD
import X._0zh7
import android.graphics.Bitmap
import android.os.Looper

class CoverBitmapSubscriber(
  val task: SmartColorTask,
  val callback: BitmapCallback,
) : _03lq() {

  override fun LJ(dataSource: _0zXT<_0zh7<_0zeD>>) {
    try {
      callback.onFail()
    } finally {
      // Only the task's current data source is closed, so a stale source does not close a newer
      // one.
      if (dataSource == task.dataSource) {
        task.dataSource?.close()
      }
    }
  }

  override fun LJI(bitmap: Bitmap?) {
    try {
      if (Looper.myLooper() == Looper.getMainLooper()) {
        return
      }
      if (task.cancelled.get()) {
        return
      }
      if (bitmap == null || bitmap.isRecycled) {
        callback.onFail()
        return
      }
      var bmp: Bitmap? = null
      try {
        val cfg = bitmap.config
        if (cfg != null) {
          bmp = bitmap.copy(cfg, true)
        }
      } catch (t: Throwable) {
        //no op
      }
      if (bmp == null) {
        callback.onFail()
      } else {
        callback.onBitmap(bmp)
      }
    } finally {
      task.dataSource?.close()
    }
  }
}
