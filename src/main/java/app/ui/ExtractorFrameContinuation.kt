/*
 * Makes a small thumbnail for one upload item and records where it is stored. The file name is
 * derived from the creative key, the path hash, the timestamp, the duration and the configured
 * format. A cached file of at least 1 KB is reused. Otherwise a video frame or a downsampled image
 * is obtained through a suspended callback, then saved and recycled. Every return ends the trace
 * section.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bytedance.ies.nle.editor_jni.LogLevel
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.PictureInfoOpt
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.UploadInfoOpt
import com.ss.android.vesdk.VEUtils
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun SmartMovieMediaProcessor.extractorFrame(uploadInfo: UploadInfoOpt, extra: String): PictureInfoOpt {
    TraceSection.begin("SmartMovieMediaProcessor@7e98.extractorFrame$2")
    SmartMovieLogger.log(LogLevel.LEVEL_INFO, "SmartMovieMediaProcessor extractorFrame: uploadInfo = $uploadInfo, extra = $extra")

    // Without creative info no file name can be built, so an empty PictureInfoOpt is returned.
    val creativeInfo = findCreativeInfo(extra) ?: run {
        TraceSection.end("SmartMovieMediaProcessor@7e98.extractorFrame$2")
        return PictureInfoOpt()
    }

    return PictureInfoOpt().apply {
        isVideo = uploadInfo.isVideo
        path = uploadInfo.path
        duration = uploadInfo.duration
        frameTimeStamp = uploadInfo.frameTimeStamp
        needFeature = uploadInfo.needFeature
        width = uploadInfo.width
        height = uploadInfo.height
        val oriPath = path
        val duration = duration
        val st = frameTimeStamp
        // Any flag value other than png or webp falls back to png. This must match the compress
        // format chosen below, or the extension would not fit the content.
        val postfix = when (AutocutFeatureFlags.getFrameUploadType()) {
            "png" -> ".png"
            "webp" -> ".webp"
            else -> ".png"
        }
        // For st 1000 and duration 5000 the name ends in _1000_5000.png, so a different frame time
        // or format gets its own file.
        val saveFileName: String =
            AutoCutHelper.getCreativeKey(creativeInfo) + HashUtil.hash(oriPath) + "_" + st + "_" + duration + postfix
        val saveFile = LocalFile(saveFileName)

        // 使用缓存
        if (saveFile.exists() && saveFile.length() >= 1024) { // 1k
            val options = BitmapFactory.Options()
            // Reads only the dimensions, so the resize fields come from the cached file without
            // decoding pixels.
            options.inJustDecodeBounds = true
            FileUtils3.decodeFile(saveFileName, options)
            resizeWidth = options.outWidth
            resizeHeight = options.outHeight
            resizePath = saveFileName
            TraceSection.end("SmartMovieMediaProcessor@7e98.extractorFrame$2")
            return this
        }

        val bitmap = suspendCancellableCoroutine<Bitmap?> { continuation ->
            val resumed = AtomicBoolean(false)
            // The flag stops a second resume, for example if onFrameExtract fires more than once
            // or after cancellation has set it.
            val onCallback: (Bitmap?) -> Unit = { bitmap ->
                if (!resumed.get()) {
                    resumed.set(true)
                    continuation.resume(bitmap, onCancellation = {})
                }
            }

            if (uploadInfo.isVideo) {
                val mediaWidth = uploadInfo.width
                val mediaHeight = uploadInfo.height
                val targetFrameSize = 256
                // The short side becomes 256 and the long side keeps the aspect ratio. A 1920x1080
                // video gives a ratio of about 1.78, so 455x256. A 1080x1920 video gives 256x455.
                val (sw, sh) = if (mediaWidth > mediaHeight) {
                    val decodeRatio: Float = mediaWidth / mediaHeight.toFloat()
                    (decodeRatio * targetFrameSize).toInt() to targetFrameSize
                } else {
                    val decodeRatio: Float = mediaHeight / mediaWidth.toFloat()
                    targetFrameSize to (decodeRatio * targetFrameSize).toInt()
                }
                VEUtils.getVideoFrames(
                    uploadInfo.path,
                    intArrayOf(uploadInfo.frameTimeStamp.toInt()),
                    sw,
                    sh,
                    false,
                    object : VEUtils.GetVideoFrameCallback {
                        override fun onFrameExtract(
                            bmp: Bitmap,
                            timestamp: Int,
                            b: Boolean,
                        ) {
                            onCallback(bmp)
                        }

                        override fun onFlush() = Unit
                    },
                )
            } else {
                // The first decode reads bounds only. The second uses a sample size for a 256x256
                // box, and the result goes through scaleBitmap with the item's rotation.
                val realMaxSize = 256
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                FileUtils3.decodeFile(uploadInfo.path, options)
                options.inJustDecodeBounds = false
                options.inSampleSize = ImageSizeReader.calculateInSampleSize(options, realMaxSize, realMaxSize)
                val bmp = FileUtils3.decodeFile(uploadInfo.path, options)
                if (bmp != null) {
                    onCallback(bmp.scaleBitmap(uploadInfo.rotation, realMaxSize))
                } else {
                    // A failed decode resumes with null. The function then returns the copied
                    // fields with no resize data.
                    onCallback(null)
                }
            }
            // Setting the flag keeps a late callback from resuming after cancellation.
            continuation.invokeOnCancellation {
                resumed.set(true)
            }
        } ?: run {
            TraceSection.end("SmartMovieMediaProcessor@7e98.extractorFrame$2")
            return this
        }

        resizeWidth = bitmap.width
        resizeHeight = bitmap.height
        val compressFormat = when (AutocutFeatureFlags.getFrameUploadType()) {
            "png" -> Bitmap.CompressFormat.PNG
            "webp" -> Bitmap.CompressFormat.WEBP
            else -> Bitmap.CompressFormat.PNG
        }
        // Quality comes from the autocut_frame_upload_quality setting, with a default of 100.
        BitmapSaver2.saveBitmap(
            bitmap,
            saveFileName,
            compressFormat,
            SettingsProvider.getPrimaryProvider().getIntValue(
                31744,
                100,
                "autocut_frame_upload_quality",
                true,
            ),
        )
        // The bitmap is recycled once saved, so it must not be used past this point.
        if (!bitmap.isRecycled) {
            bitmap.recycle()
            BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
        }

        // resizePath is set only if the save produced a file of at least 1 KB. The width and
        // height stay filled either way.
        if (saveFile.exists() && saveFile.length() >= 1024) { // 1k
            resizePath = saveFileName
        }
        TraceSection.end("SmartMovieMediaProcessor@7e98.extractorFrame$2")
    }
}
