/*
 * Returns bitmaps by URL from an in-memory cache, loading them with FrescoBitmapLoader and storing
 * them on a miss.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.mt.protector.impl.UriProtector

/**
 * Fresco Bitmap缓存处理器
 * 实现LRU缓存逻辑
 *
 * @param maxSize 缓存大小
 */
class FrescoBitmapCache(
    maxSize: Int = DEFAULT_MAX_SIZE,
) {

  /**
   * 缓存容器
   */
  val cache = BitmapLruCache(maxSize)

  /**
   * 加载并缓存Bitmap
   */
  suspend fun loadAndCache(url: String): Bitmap? {
    // A hit returns at once without calling the loader.
    val cachedBitmap = cache[url]
    if (cachedBitmap != null) {
      debug("FrescoBitmapLruCache", "loadAndCache, hit cache, url = $url")
      return cachedBitmap
    }
    val (bitmap, exception) = FrescoBitmapLoader.loadBitmapFromUrl(UriProtector.parse(url))

    // Failed loads are not cached, so the next call for the same URL tries loading again.
    if (bitmap != null) {
      cache.put(url, bitmap)
      debug("FrescoBitmapLruCache", "loadAndCache, put cache, url = $url")
      return bitmap
    } else {
      debug("FrescoBitmapLruCache", "loadAndCache, load bitmap failed, url = $url, err = $exception")
      return null
    }
  }

  companion object {
    /**
     * Passed to BitmapLruCache as its size limit when no size is given.
     */
    const val DEFAULT_MAX_SIZE = 2
  }
}
