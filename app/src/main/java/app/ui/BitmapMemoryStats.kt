/*
 * Counts the bitmaps still held in the platform Bitmap class's static mBitmaps weak map, reached
 * by reflection, and sums their allocation bytes; any path that cannot read the map yields zeros.
 */
package app.ui

import android.graphics.Bitmap
import android.os.Build
import java.lang.reflect.Field
import java.util.WeakHashMap

object BitmapMemoryStats {
  /**
   * Resolved once on first use; a failed lookup is cached as null, so later calls return zeros
   * without retrying.
   */
  private val bitmapsField = lazy<Field?> {
    try {
      Bitmap::class.java.getDeclaredField("mBitmaps").apply { isAccessible = true }
    } catch (t: Throwable) {
      null
    }
  }

  /**
   * 统计仍被持有的 Bitmap 数量与已分配字节总和。
   * - 仅在 Android 15 (API 35) 及以上可用，依赖反射访问隐藏字段 mBitmaps。
   * - 不可用时返回 0 值，不影响主流程。
   */
  fun getBitmapStats(): BitmapStat {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
      return BitmapStat(0, 0)
    }
    var count = 0
    var bytes = 0L
    try {
      val field = bitmapsField.value ?: return BitmapStat(0, 0)
      synchronized(Bitmap::class.java) {
        val map = field.get(null) as? WeakHashMap<Bitmap?, *>
        if (!map.isNullOrEmpty()) {
          val keys: Set<Bitmap?> = map.keys
          for (bmp in keys) {
            if (bmp != null && !bmp.isRecycled) {
              count += 1
              bytes += bmp.allocationByteCount.toLong()
            }
          }
        }
      }
    } catch (t: Throwable) {
    }
    // An exception midway returns the counts gathered so far.
    return BitmapStat(count, bytes)
  }
}
