/*
 * Produces one cover bitmap for an edit request as an ImageStrategy, and declines requests that
 * already carry a cached cover. The main path trims the current record data to its play range.
 * When a setting or a streaks post allows it and the first segment is an image file, it decodes
 * that image. Otherwise VEUtils renders a thumbnail into a shared reference and counts down a
 * latch. Every result or caught failure goes into one CompletableDeferred, so each exit is a
 * bounded await. A separate frame path looks up the segment at the timestamp and has its own HDR
 * branch.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.webkit.MimeTypeMap
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.effect.EffectPointModel
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.vesdk.VEUtils
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class CoverFrameExtractor : ImageStrategy {
    override val strategyName: String
        get() = "VEUtilsCombined"
    override val timeout: Long
        get() = 30000L

    override fun canHandle(request: BitmapRequest): Boolean {
        return request.cachedCover == null
    }

    /**
     * Moves the whole extraction onto the IO dispatcher, since the latch wait below blocks its
     * thread.
     */
    override suspend fun extractCover(request: BitmapRequest): Bitmap? {
        return withContext(Dispatchers.IO) {
            extractCoverImage(request)
        }
    }

    suspend fun extractCoverImage(request: BitmapRequest): Bitmap? {
        val startTime = System.currentTimeMillis()
        // Handed to the thumbnail processor together with the latch; the image path also stores
        // its bitmap here.
        val coverBitmap = ObjectRef<Bitmap?>()
        // Every outcome, whether a bitmap or a caught exception, ends up here, so the final await
        // either returns the bitmap or rethrows the failure.
        val deferred = CompletableDeferred<Bitmap?>()
        val latch = CountDownLatch(1)

        try {
            // A missing record aborts through the catch block, and the caller then gets this
            // TaskException rethrown by the final await.
            val originalRecordData = request.editModel.curMultiEditVideoRecordData
                ?: throw TaskException("No video record data")
            val recordData = originalRecordData.toVERecordData()

            val playTimeRange = request.editModel.curMultiEditVideoRecordData?.playInOutTime
                ?: throw TaskException("No play time range")
            // Both ends of the range are multiplied by 1000 before trimming, so (2, 5) becomes
            // (2000, 5000).
            recordData.setTimeRange(playTimeRange.first * 1000, playTimeRange.second * 1000)

            // The image shortcut applies only when the cover setting is nonzero or the post is a
            // streaks post; otherwise even an image segment goes through VEUtils.
            if (ImageCoverSetting.lazyValue.value.toInt() != 0 ||
                request.editModel.creativeModel.streaksData.isStreaksPost()) {

                if (recordData.segmentData.isNotEmpty()) {
                    val videoPath = recordData.segmentData[0].mVideo
                    val uri = UriProtector.parse(videoPath)
                    // For non-content URIs the MIME type comes from the extension, so a path
                    // ending in .jpg maps to image/jpeg and counts as an image; content URIs never
                    // pass this test and depend on FileUtils3 instead.
                    val isImageUri = if (uri != null) {
                        val mimeType = if (uri.scheme != "content") {
                            MimeTypeMap.getSingleton()
                                .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))
                        } else null
                        uri.scheme != "content" && mimeType?.startsWith("image/") == true
                    } else false

                    val isImage = isImageUri || FileUtils3.isImageFile(videoPath, true, null)

                    if (isImage) {
                        val imageBitmap = withContext(Dispatchers.IO) {
                            // A failed decode yields null and skips applyCoverText; the failure is
                            // logged first and then thrown below.
                            BitmapFactory.decodeFile(videoPath)?.let { applyCoverText(it, request) }
                        }

                        CoverExtractionMonitor.logBitmapGenerated(
                            type = "${strategyName}_Image",
                            duration = System.currentTimeMillis() - startTime,
                            success = imageBitmap != null,
                            extra = emptyMap()
                        )

                        if (imageBitmap == null) {
                            throw TaskException("Failed to load image")
                        }

                        coverBitmap.element = imageBitmap
                        // The deferred is already complete, so the await returns at once and the
                        // thumbnail call is never reached.
                        deferred.complete(imageBitmap)
                        return withTimeoutOrNull(timeout) {
                            deferred.await()
                        } ?: throw TaskException("Image extraction timeout")
                    }
                }
            }

            // The processor receives coverBitmap and the latch; this method waits on that latch
            // and reads the reference afterwards, and any nonzero return code counts as failure.
            val result = VEUtils.getVideoThumb(
                recordData,
                request.timeStamp,
                request.width,
                request.height,
                false,
                HdrLatchFrameProcessor(
                    atomicBitmap = coverBitmap,
                    latch = latch,
                    strategy = this,
                    request = request
                )
            )

            if (result != 0) {
                throw TaskException("VEUtils.getVideoThumb failed: $result")
            }

            // Blocks for up to timeout, 30000 ms; false means no countdown arrived in time.
            val completed = latch.await(timeout, TimeUnit.MILLISECONDS)
            if (!completed) {
                throw TaskException("VEUtils getVideoThumb timeout")
            }

            CoverExtractionMonitor.logBitmapGenerated(
                type = "${strategyName}_RecordData",
                duration = System.currentTimeMillis() - startTime,
                success = coverBitmap.element != null,
                extra = emptyMap()
            )

            // Even after the latch opens, an empty reference is still a failure.
            val finalBitmap = coverBitmap.element ?: throw TaskException("No bitmap result from VEUtils")
            deferred.complete(finalBitmap)

        } catch (e: Exception) {
            // Releases the latch for anything waiting on it, then stores the exception so the
            // final await rethrows it.
            latch.countDown()
            deferred.completeExceptionally(e)
        }

        // Reached after the thumbnail path or the catch block; on success this returns at once,
        // and on failure await rethrows the stored exception instead of returning null.
        return withTimeoutOrNull(30000L) {
            deferred.await()
        } ?: throw TaskException("VEUtils getVideoThumb timeout")
    }

    /**
     * Merges cover text when an effect text model exists, then applies the optional converter;
     * with neither, the input bitmap is returned unchanged.
     */
    fun applyCoverText(
        baseBitmap: Bitmap,
        request: BitmapRequest
    ): Bitmap {
        val textModel = request.effectTextModel
        val result = if (textModel != null) {
            textModel.mergeCoverText(baseBitmap)
        } else {
            baseBitmap
        }
        return request.converter?.invoke(result) ?: result
    }

    /**
     * Takes one frame from the file of the segment found at the request timestamp, instead of
     * rendering from the whole record data.
     */
    suspend fun extractVideoFrames(request: BitmapRequest): Bitmap? {
        val deferred = CompletableDeferred<Bitmap?>()
        val editModel = request.editModel
        val videoPreviewInfo: EditPreviewInfo? = editModel.editPreviewInfo
        val effectList = ArrayList<EffectPointModel>()
        effectList.addAll(editModel.effectList)
        var isTimeEffectMode = false
        val timeEffect = editModel.timeEffect
        if (timeEffect != null) {
            effectList.add(timeEffect)
            // A time effect keyed "1" switches the segment lookup into time-effect mode.
            if (editModel.timeEffect?.key == "1") {
                isTimeEffectMode = true
            }
        }

        // Yields the segment and the time within it; a null preview info or no match throws.
        val segInfo = videoPreviewInfo?.findSegmentAtTime(
            isTimeEffectMode,
            request.timeStamp
        ) ?: throw TaskException("Cannot get video cover configure")

        val mediaSegment = segInfo.first as EditVideoSegment
        // The casts throw if the pair holds other types, and the Long offset is narrowed to Int
        // for VEUtils.
        val adjustedTime = (segInfo.second as Long).toInt()
        val path = mediaSegment.videoPath
        val videoFileInfo = mediaSegment.videoFileInfo
        val width = videoFileInfo.width
        val height = videoFileInfo.height
        // Caps the shorter side at 256 and passes 0 for the other side: 1080x1920 asks for (256,
        // 0), 200x400 asks for (200, 0), and a zero or negative width also becomes 256.
        val (desWidth, desHeight) = if (width < height) {
            Pair(if (width <= 0 || width >= 256) 256 else width, 0)
        } else {
            Pair(0, if (height <= 0 || height >= 256) 256 else height)
        }

        // An empty path skips the HDR probe and goes straight to getVideoFrames.
        if (path.isNotEmpty()) {
            val veInfo = VEUtils.getVideoFileInfo(path)
            // HDR files also use adjustedTime. This await has no timeout.
            if (veInfo != null && veInfo.bHDR) {
                val hdrDeferred = CompletableDeferred<Bitmap?>()
                // Passes the fixed values 256 and -1 instead of the computed size, and the
                // processor completes hdrDeferred.
                val result = VEUtils.getVideoFrames2(
                    path,
                    intArrayOf(adjustedTime),
                    256,
                    -1,
                    false,
                    HdrFrameProcessor(
                        strategy = this,
                        request = request,
                        deferred = hdrDeferred
                    )
                )

                if (result != 0) {
                    throw TaskException("VEUtils.getVideoFrames2 failed for HDR video: $result")
                }

                return hdrDeferred.await()
            }
        }

        // The frame comes back through deferred via FramesCallback and is awaited below with the
        // strategy timeout.
        val frames = VEUtils.getVideoFrames(
            path,
            intArrayOf(adjustedTime),
            desWidth,
            desHeight,
            false,
            FramesCallback(
                path = path,
                mediaSegment = mediaSegment,
                strategy = this,
                request = request,
                deferred = deferred
            )
        )

        if (frames != 0) {
            throw TaskException("VEUtils.getVideoFrames failed: $frames")
        }

        return withTimeoutOrNull(timeout) {
            deferred.await()
        } ?: throw TaskException("VEUtils getVideoFrames timeout")
    }
}
