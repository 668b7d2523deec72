/*
 * Wraps Fresco image pipeline calls for copying bitmaps, moving fetches off the main thread and
 * loading a bitmap as a suspend call. loadBitmap logs the memory and disk cache state, then
 * suspends until a subscriber on ExecutorHolder.mExecutor200 resumes it with either a copied
 * bitmap or the failure cause.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import com.bytedance.ies.abmock.SettingsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import Y.FetchRunnable

object FrescoBitmapUtils {

    /**
     * Redraws the bitmap onto a new ARGB_8888 bitmap of the same size, whatever the source config
     * is; a null receiver or an OutOfMemoryError gives null.
     */
    fun Bitmap?.deepCopy2(): Bitmap? {
        try {
            this ?: return null
            val copyBitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(copyBitmap)
            canvas.drawBitmap(this, 0F, 0F, null)
            AppLog.debug("FrescoUtils") {
                "deepCopy(), (W, H) = (${this.width}, ${this.height}), currentThread = ${Thread.currentThread()}"
            }
            return copyBitmap
        } catch (oom: OutOfMemoryError) {
            oom.printStackTrace()
            AppLog.error("FrescoUtils") {
                oom.toString()
            }
        }
        return null
    }

    /**
     * On the main thread the FetchRunnable is handed to ExecutorHolder.mExecutor200 and this
     * returns at once; on any other thread it runs inline, so the caller blocks until it finishes.
     */
    fun Uri.fetchOffMainThread(priority: Priority) {
        val runnable = FetchRunnable(this, priority)
        val currentThread = Thread.currentThread()
        val mainThread = Looper.getMainLooper().thread
        if (currentThread == mainThread) {
            // keep the fetch off the main thread
            ExecutorHolder.mExecutor200.execute(runnable)
        } else {
            runnable.run()
        }
    }

    suspend fun loadBitmap(uri: Uri): Pair<Bitmap?, Throwable?> {
        val request = ImageRequestBuilder.newBuilderWithSource(uri).apply {
            priority = Priority.HIGH
        }.build()
        val controller = DraweeControllerFactory.getInstance()
        val isInMemoryCache = controller.isInBitmapMemoryCache(request)
        // With the setting on, which is the default, the disk check is awaited on Dispatchers.IO;
        // with it off, isInDiskCacheSync runs on the calling thread. A null await result counts as
        // false.
        val isInDiskCache = if (SettingsManager.getInstance().getBooleanValue(
                "ame_optimize_fresco_anr",
                true
            )
        ) {
            withContext(Dispatchers.IO) {
                controller.isInDiskCache(request).await<Boolean?>()
                ?: false
            }
        } else {
            controller.isInDiskCacheSync(request)
        }
        AppLog.debug("FrescoUtils") {
            "loadBitmap(uri = $uri), isInMemoryCache = $isInMemoryCache, isInDiskCache = $isInDiskCache,"
        }
        val pair = suspendCancellableCoroutine<Pair<Bitmap?, Throwable?>> { continuation ->
            val dataSource = controller.fetchDecodedImage(request, null)
            dataSource.subscribe(
                object : BaseBitmapDataSubscriber() {
                    override fun onNewResultImpl(bitmap: Bitmap?) {
                        // Bitmaps from BaseBitmapDataSubscriber are only valid inside
                        // onNewResultImpl, so the copy is what outlives the callback. If copying
                        // hits OutOfMemoryError, the result is (null, null) with no Throwable.
                        val bitmapCopy = bitmap.deepCopy2()
                        val pair = Pair(bitmapCopy, null)
                        continuation.resume(pair)
                    }

                    override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                        val pair = Pair(null, dataSource.failureCause)
                        continuation.resume(pair)
                    }
                },
                ExecutorHolder.mExecutor200,
            )
            // Cancelling the coroutine closes the data source.
            continuation.invokeOnCancellation {
                dataSource?.close()
            }
        }
        return pair

    }

}
