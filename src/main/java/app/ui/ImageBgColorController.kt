/*
 * Keeps a view's background gradient in step with paging through a list of images.
 * updateExtractColor records the current index and offset, picks a ColorStrategy, starts
 * extraction for the current and next image, and paints whatever gradient the cached colors
 * already allow. ensureExtracted runs on a main-thread coroutine scope: it fetches the decoded
 * bitmap, fills the extractor's caches, marks the uri extracted and repaints from the latest
 * recorded index and offset. extractingKeys stops duplicate work for a uri in flight, while
 * extractedKeys supplies the ready flags passed to the extractor.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class ImageBgColorController(
    private val context: Context,
    private val view: View,
    private val images: List<SingleImageData>,
    private val level: Int
) {
    /**
     * SupervisorJob keeps one failed extraction from cancelling the others. Main.immediate lets a
     * launch from the main thread start running at once, up to its first suspension.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Holds uri strings with an extraction in flight. Each entry is removed in finally whether the
     * extraction succeeded, failed or was cancelled, so a later update can retry.
     */
    private val extractingKeys = ConcurrentHashMap<String, Boolean>()
    /**
     * Holds uri strings whose extraction completed; entries are never removed here.
     */
    private val extractedKeys = ConcurrentHashMap<String, Boolean>()
    /**
     * Written by updateExtractColor even when the update is throttled, so an extraction that
     * finishes later paints with the newest position.
     */
    private var currentIndex: Int = 0
    private var currentOffset: Float = 0f
    private val colorExtractor = lazy(LazyThreadSafetyMode.NONE) {
        GradientColorExtractor()
    }
    /**
     * Starts at 0, so the first intermediate update always passes the throttle.
     */
    private var lastUpdateTime = 0L

    private fun ensureExtracted(index: Int, key: String?, colorStrategy: ColorStrategy) {
        AppLogger.log(TAG, "ensureExtracted index:$index")
        // Skips out-of-range indices, missing uris, and uris already done or in flight. The key is
        // marked in flight before launching, so a second call for it returns early.
        if (index !in images.indices) return
        if (key.isNullOrEmpty()) return
        if (isExtracted(key)) return
        if (extractingKeys.containsKey(key)) return
        extractingKeys[key] = true
        scope.launch {
            try {
                val drawee = fetchBitmap(index)
                // A missing bitmap ends the attempt without marking the key extracted.
                if (drawee == null) {
                    return@launch
                }
                AppLogger.log(TAG, "ensureExtracted fetch bitmap success")
                // The same bitmap fills both sides, with progress 0 and no fallback. The returned
                // colors are discarded, because the call is made for the cache entries it leaves
                // for this key.
                colorExtractor.value.extractPrimaryColors(key, drawee, null, key, drawee, null, 0f, colorStrategy)
                extractedKeys[key] = true
                if (view.visibility != View.VISIBLE) {
                    view.visibility = View.VISIBLE
                }
                // Uses currentIndex and currentOffset rather than index, since the position may
                // have changed while the bitmap was loading.
                val indexOffset = 1
                val firstUri = getUriString(currentIndex)
                val secondUri = getUriString(currentIndex + indexOffset)
                val firstReady = isExtracted(firstUri)
                val secondReady = isExtracted(secondUri)
                val colors = colorExtractor.value.extractGradientColors(
                    progress = currentOffset,
                    firstUri = firstUri,
                    secondUri = secondUri,
                    isFirstReady = firstReady,
                    isSecondReady = secondReady
                )
                colors?.let { gradientColors ->
                    val gradient = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(gradientColors.topColor, gradientColors.bottomColor)
                    )
                    view.background = gradient
                }
            } catch (e: Throwable) {
                AppLogger.logError(TAG, "extract failed index=$index", e)
            } finally {
                extractingKeys.remove(key)
            }
        }
    }

    private suspend fun fetchBitmap(index: Int): Bitmap? {
        val uri = getUri(index) ?: return null
        val request = PipelineImageRequest.fromUri(uri)
        val dataSource = ImagePipelineProvider.getImagePipeline().fetchDecodedImage(request, context)
        // Bridges the pipeline's callback to a suspension. Cancelling the coroutine closes the
        // data source, and the subscriber receives both the continuation and the data source.
        return suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation { dataSource.close() }
            dataSource.subscribe(
                BitmapContinuationSubscriber(cont, dataSource),
                ImageExecutor.executor
            )
        }
    }

    private fun getUriString(index: Int): String? {
        return getUri(index)?.toString()
    }

    /**
     * Parses the path as a uri string when the file check passes, and otherwise wraps it as a file
     * uri. Returns null when no image data is found for the index.
     */
    private fun getUri(index: Int): Uri? {
        val imageData = ListUtils.getOrNull(images, index) ?: return null
        val path = imageData.synthesisPathAsPossible
        if (UriUtils.isFileExists(path)) {
            return UriProtector.parse(path)
        }
        return Uri.fromFile(LocalFile(path))
    }

    private fun isExtracted(key: String?): Boolean {
        if (key.isNullOrEmpty()) return false
        return extractedKeys[key] == true
    }

    fun updateExtractColor(offset: Float, index: Int) {
        AppLogger.log(TAG, "updateExtractColor $index $offset")
        if (index !in images.indices) return
        currentIndex = index
        currentOffset = offset
        // For example, updates at 100 ms with offset 0.3 and at 110 ms with offset 0.35 give a
        // delta of 10, so the second repaints nothing, but its index and offset are already
        // recorded. Offsets of exactly 0 or 1 always pass.
        val now = System.currentTimeMillis()
        val delta = now - lastUpdateTime
        // Intermediate offsets are throttled to one update per 16 ms
        if (offset == 0f || offset == 1f || delta >= 16L) {
            lastUpdateTime = now
            // Either of the first two checks forces NONE. Otherwise the configured level picks the
            // strategy, and level 3 defers to this controller's own level: a constructor level of
            // 5 gives ALT, and a level of 3 gives DEFAULT.
            val colorStrategy = when {
                isBackgroundColorStyleOne() -> ColorStrategy.NONE
                PhotoBackgroundGradientHolder.isGradientEnabled() -> ColorStrategy.NONE
                BgColorLevelConfig.level == 1 -> ColorStrategy.DEFAULT
                BgColorLevelConfig.level == 2 -> ColorStrategy.ALT
                BgColorLevelConfig.level == 3 -> if (level <= 3) ColorStrategy.DEFAULT else ColorStrategy.ALT
                else -> ColorStrategy.DEFAULT
            }
            val firstIndex = index
            // The next image may not exist, in which case ensureExtracted returns early.
            val secondIndex = index + 1
            val firstUri = getUriString(firstIndex)
            val secondUri = getUriString(secondIndex)
            ensureExtracted(firstIndex, firstUri, colorStrategy)
            ensureExtracted(secondIndex, secondUri, colorStrategy)
            val extractor = colorExtractor.value
            // Readiness is read right after starting extraction, so images whose fetch has not
            // finished are not ready yet; they are painted later from ensureExtracted's coroutine.
            val firstReady = isExtracted(firstUri)
            val secondReady = isExtracted(secondUri)
            val colors = extractor.extractGradientColors(
                progress = offset,
                firstUri = firstUri,
                secondUri = secondUri,
                isFirstReady = firstReady,
                isSecondReady = secondReady
            )
            colors?.let { gradientColors ->
                val gradient = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(gradientColors.topColor, gradientColors.bottomColor)
                )
                view.background = gradient
            }
        }
    }

    companion object {
        private val TAG = "BGColor"
    }
}
