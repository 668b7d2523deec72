/*
 * Stores VideoFrameData values in a DiskLruCache and reads them back through a StreamCodec, with
 * the MD5 string of the url as the cache key. Both get and put reach the cache only through
 * diskCache(), which returns the value held by lazyCache. The size limit is fixed at construction
 * from a memory budget. Each entry uses stream index 0. get decodes a snapshot, and put encodes
 * into an editor, commits it, reports through the callback and then flushes the cache.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import com.ss.android.ugc.effectmanager.common.utils.MD5Utils
import com.ss.android.ugc.effectmanager.disklrucache.DiskLruCache
import java.io.InputStream
import java.io.OutputStream
import kotlin.jvm.internal.AwS534S0100000_7

class DiskCache<T>(
    context: Context,
    val diskCacheName: String,
    codec: CacheCodec
) {

    /**
     * Generic types are erased, so this cast is not checked here; a codec that yields some other
     * type only fails where its values are used as T.
     */
    @Suppress("UNCHECKED_CAST")
    val codec: StreamCodec<T> = codec as StreamCodec<T>

    val maxSize: Long = computeMaxSize(ContentStreamOpener.memoryBudget(context))

    val lazyCache: DeferredValue<DiskLruCache> = LazyFactory.create(AwS534S0100000_7(this, 719))

     fun diskCache(): DiskLruCache {
        return lazyCache.value
    }

    public operator fun get(url: String): VideoFrameData<T>? {
        // TextUtils.isEmpty is true for both null and "", so neither one touches the disk.
        if (TextUtils.isEmpty(url)) return null
        val md5 = MD5Utils.getMD5String(url)
        val snapshot = diskCache().get(md5) ?: return null

        return try {
            val stream: InputStream = snapshot.getInputStream(0)
            val decoded = codec.decode(stream)
            stream.close()
            decoded
        } finally {
            // The snapshot is closed in finally, so it is released even when decode throws.
            snapshot.close()
        }
    }

     fun put(url: String, item: VideoFrameData<T>, callback: Function1<Boolean, Unit>) {
        if (TextUtils.isEmpty(url)) {
            callback(false)
            return
        }

        try {
            val diskCache = diskCache()
            val key = MD5Utils.getMD5String(url)
            val editor = diskCache.edit(key) ?: return

            try {
                val output: OutputStream? = editor.newOutputStream(0)
                if (output != null) {
                    codec.encode(output, item)
                    output.flush()
                    output.close()
                    // Commit only runs after the output has been flushed and closed.
                    editor.commit()
                    callback(true)
                    diskCache.flush()
                }
            } catch (e: Exception) {
                // Abort drops the partly written entry before failure is reported.
                editor.abort()
                callback(false)
            }
        } catch (e: Exception) {
            // This outer catch covers failures in diskCache() or edit(), which happen before any
            // editor exists.
            callback(false)
        }
    }

    // Picks the largest size tier that the available budget exceeds, with 10 MB as the floor.
     private fun computeMaxSize(budget: Long): Long {
        // For example, a 30 MB budget (31457280) fails the first test and passes 26214400, so the
        // limit is 25 MB. A budget of exactly 13107200 is not greater than that tier, so it falls
        // to the 10 MB floor.
        val size: Long = if (budget > 52428800) 52428800 else if (budget > 26214400) 26214400 else if (budget > 13107200) 13107200 else 10485760
        return size
    }
}
