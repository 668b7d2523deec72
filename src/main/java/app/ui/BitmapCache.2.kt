/*
 * Keeps one bitmap together with its uri and extracted theme color, and replaces them under a lock
 * only when a different uri arrives.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.noticeboard.common.NoticeboardConfigSetting
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker

/**
 * 缓存
 */
class BitmapCache {
  /**
   * Holds the uri, the bitmap and the theme color from NoticeboardUtils.extractThemeColor, and
   * stays null until the first update.
   */
  private var cacheEntry: Triple<String?, Bitmap?, Int>? = null
  private var cachedBitmap: Bitmap? = null

  @Volatile
  private var dirty = false

  @Synchronized
  fun updateBitmap(newBitmap: Bitmap?, uri: String?) {
    val oldUri = cacheEntry?.first
    val oldBitmap = cacheEntry?.second

    // Passing the same uri leaves the entry as it is, even with a different bitmap; the old bitmap
    // is recycled only when recycleOpt is on.
    if (oldUri != uri) {
      // recycle旧模版
      if (NoticeboardConfigSetting.settingValue.recycleOpt) {
        oldBitmap?.let {
          it.recycle()
          BitmapCrashChecker.recordBitmapRecyclePoint(it)
        }
      }
      val color = NoticeboardUtils.extractThemeColor(newBitmap)
      cacheEntry = Triple(uri, newBitmap, color)
    }
  }
}
