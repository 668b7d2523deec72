/*
 * Turns each source image of a content pipeline request into a WebP frame file, reusing per-frame
 * results from a cross-run cache when the cached file is still present and non-empty. run picks
 * the ContentPipelineContext out of the task items and hands it to processContext. processContext
 * resolves the long-side limit, places a frame directory beside the zip path, and walks the
 * sources in order. The first failure reports a numeric code through the callback and stops the
 * loop, deleting the frame directory if one was already made. On success the ordered paths are
 * cached and passed to onSuccess with a flag telling whether every frame came from the cross-run
 * cache.
 */
package app.ui

import android.graphics.Bitmap
import android.os.Build
import android.os.SystemClock
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.understanding.ContentPipelineContext
import com.ss.android.ugc.aweme.music.understanding.ContentPipelineTags
import com.ss.android.ugc.aweme.music.understanding.ContentUnderstandingResult
import com.ss.android.ugc.aweme.music.understanding.IContentUnderstandingParamProvider
import java.io.File

class CompressTask : BaseTask5() {
    @Override
    override fun run(taskContext: TaskContext3, callback: PipelineCallback2) {
        DumpLog.i(LogTag.MAIN, "CompressTask begin")
        // find returns null when no item matches, and casting null to the non-null type throws, so
        // the task needs a ContentPipelineContext among the items.
        val context =
            taskContext.items.find { it is ContentPipelineContext } as ContentPipelineContext
        processContext(context, callback)
    }

    private fun processContext(context: ContentPipelineContext, callback: PipelineCallback2) {
        val sourcePaths = context.request.sources
        if (sourcePaths.isEmpty()) {
            callback.onError(
                1,
                IllegalArgumentException("request.sources is empty")
            )
            return
        }

        // 长边像素：优先用 request.frameLongSidePx；否则向插件 SPI 拉配置；SPI 也无则兜底 256。
        val targetMaxLongSide = context.request.frameLongSidePx?.takeIf { it > 0 }
            ?: pluggableSpi(IContentUnderstandingParamProvider::class.java)
                ?.getMaxLongSidePx()?.takeIf { it > 0 }
            ?: 256

        // orEmpty maps both a missing provider and a null result to an empty string, so either
        // case ends in error 5.
        val zipPath = context.request.zipFilePathProvider?.invoke().orEmpty()
        if (zipPath.isEmpty()) {
            callback.onError(
                5,
                IllegalStateException("zipFilePath is empty")
            )
            return
        }
        // Only the parent directory of the zip path is used, as the root for this run's frame
        // folder.
        val cacheRoot = LocalFile(zipPath).parentFile ?: run {
            callback.onError(
                5,
                IllegalStateException("zipFilePath parent is null")
            )
            return
        }

        val compressedPaths = ArrayList<String>(sourcePaths.size)
        // Stays true only if every source hits the cross-run cache; the first freshly compressed
        // frame clears it.
        var usedCrossRunCache = true
        // Created on the first cache miss and shared by later frames, so a run where every frame
        // hits the cache creates no directory.
        var cacheDir: File? = null

        sourcePaths.forEachIndexed { index, sourcePath ->
            if (FileUtils5.fileExists(sourcePath) == false) {
                DumpLog.i(LogTag.MAIN, "CompressTask input sourcePath isn't exits")
                // Only frames written in this run are removed; cached paths from earlier runs are
                // left alone.
                cacheDir?.let { FileUtils10.deleteRecursive(it) }
                callback.onError(
                    2,
                    IllegalStateException("source file not found")
                )
                return
            }
            val sourceFile = LocalFile(sourcePath)
            DumpLog.i(LogTag.MAIN, "CompressTask input sourceFile-->length:${sourceFile.length()} path:${sourcePath}")

            // The key changes when the long side, position, path, size or modification time
            // changes; for example "256|0|/a.jpg|1000|5000" no longer matches once the limit
            // becomes 512.
            val fingerprint =
                "$targetMaxLongSide|$index|$sourcePath|${sourceFile.length()}|${sourceFile.lastModified()}"
            val frameFingerprint = HashUtils.hashToHex(fingerprint)
            // The safe cast yields null for a missing entry or one of another type, and both count
            // as a miss.
            val cachedFrames = context.cacheAccessor.getCrossRun(
                context.pipelineTag,
                ContentPipelineTags.NODE_COMPRESS,
                frameFingerprint
            ) as? ContentUnderstandingResult.CompressedFrames

            val cachedPath = cachedFrames
                ?.filePaths
                ?.firstOrNull()
            // A stale entry whose file was deleted or left empty falls through to recompression,
            // which then overwrites the cross-run entry.
            if (cachedPath != null && FileUtils5.fileExists(cachedPath) && LocalFile(
                    cachedPath
                ).length() > 0L
            ) {
                DumpLog.i(LogTag.MAIN, "CompressTask have compress cache:$cachedPath")
                compressedPaths.add(cachedPath)
                return@forEachIndexed
            }

            // mkdirs returns false when the folder already exists, so the exists check keeps that
            // case from being treated as a failure.
            val dir = cacheDir ?: LocalFile(
                cacheRoot,
                "content_understanding_frames_${SystemClock.elapsedRealtime()}"
            ).also {
                if (!it.mkdirs() && !it.exists()) {
                    callback.onError(
                        4,
                        IllegalStateException("create cache dir failed")
                    )
                    return
                }
            }
            cacheDir = dir
            // Decoding exceptions become null, so both a thrown error and a null result end in
            // error 3.
            val bitmap = try {
                DumpLog.i(LogTag.MAIN, "CompressTask decodeBitmapWithResize start")
                val map = UriUtils6.decodeBitmapWithResize(
                    maxLongSidePx = targetMaxLongSide,
                    sourcePath = sourcePath
                )
                DumpLog.i(LogTag.MAIN, "CompressTask decodeBitmapWithResize end.")
                map
            } catch (e: Exception) {
                DumpLog.i(LogTag.MAIN, "CompressTask decodeBitmapWithResize exception")
                null
            }
            if (bitmap == null) {
                FileUtils10.deleteRecursive(dir)
                callback.onError(
                    3,
                    IllegalStateException("decode bitmap failed")
                )
                return
            }
            val isFromStory = context.request.extraParams["isFromStory"]
            val isFromShoot = context.request.extraParams["isFromShoot"]
            DumpLog.i(LogTag.MAIN, "CompressTask start check bitmap black.isFromStory:$isFromStory isFromShoot:$isFromShoot")
            // The black check runs only when both extra params are exactly the string "true"; a
            // black frame ends the run with error 6.
            if (isFromStory == "true" && isFromShoot == "true" && isBlackBitmap(bitmap)) {
                DumpLog.i(LogTag.MAIN, "CompressTask bitmap is black")
                FileUtils10.deleteRecursive(dir)
                callback.onError(
                    6,
                    IllegalStateException("bitmap is black")
                )
                return
            }
            DumpLog.i(LogTag.MAIN, "CompressTask check bitmap black end.")
            val outputFile = LocalFile(dir, "$index.webp")
            val quality = 90
            val success = try {
                // From API 30 the lossy WebP format is chosen explicitly; older levels use WEBP.
                val format = if (Build.VERSION.SDK_INT >= 30) {
                    Bitmap.CompressFormat.WEBP_LOSSY
                } else {
                    Bitmap.CompressFormat.WEBP
                }
                DumpLog.i(LogTag.MAIN, "CompressTask FileOutputStream start")
                // use closes the stream even when compress throws, and any exception from opening
                // or writing turns into false.
                FileOutput(outputFile).use { output ->
                    bitmap.compress(
                        format,
                        quality,
                        output
                    )
                }.also {
                    DumpLog.i(LogTag.MAIN, "CompressTask FileOutputStream end")
                }
            } catch (e: Exception) {
                false
            } finally {
                // 无论压缩成功与否，当前位图都已完成消费，在此回收。
                bitmap.recycle()
                BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
            }
            // Each new frame gets its own cross-run entry under its fingerprint, so a later run
            // can reuse some frames and recompress the rest.
            if (success) {
                val newPath = outputFile.absolutePath
                DumpLog.i(LogTag.MAIN, "CompressTask have compress result:$newPath")
                compressedPaths.add(newPath)
                usedCrossRunCache = false
                // 以"单帧"为粒度写入 cross-run 缓存，供相同输入复用
                context.cacheAccessor.putCrossRun(
                    context.pipelineTag,
                    ContentPipelineTags.NODE_COMPRESS,
                    frameFingerprint,
                    ContentUnderstandingResult.CompressedFrames(listOf(newPath))
                )
            } else {
                FileUtils10.deleteRecursive(dir)
                callback.onError(
                    4,
                    IllegalStateException("save bitmap failed")
                )
                return
            }
        }
        DumpLog.i(LogTag.MAIN, "CompressTask end")
        // Paths keep the order of the sources, because each iteration appends exactly one path or
        // returns.
        val frames = ContentUnderstandingResult.CompressedFrames(compressedPaths)
        // Stores the combined frame list through the accessor's put, separately from the per-frame
        // cross-run entries written above.
        context.cacheAccessor.put(
            context.pipelineTag,
            ContentPipelineTags.NODE_COMPRESS,
            frames
        )
        callback.onSuccess(frames, usedCrossRunCache)
    }

    private fun isBlackBitmap(bitmap: Bitmap): Boolean {
        // HARDWARE 配置的 Bitmap 不支持直接读取像素，
        // 先 copy(ARGB_8888) 得到软件副本再读，不修改原图、不影响后续 compress。
        val workBitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            && bitmap.config == Bitmap.Config.HARDWARE
        ) {
            // If the copy fails, the bitmap is reported as not black, so compression goes ahead.
            bitmap.copy(Bitmap.Config.ARGB_8888, false) ?: return false
        } else {
            bitmap
        }
        return try {
            // A bitmap with zero width or height counts as black.
            if (workBitmap.width == 0 || workBitmap.height == 0) return true
            isAllZero(workBitmap)
        } finally {
            // Only the temporary copy is recycled here; the caller still needs the original for
            // compress.
            if (workBitmap !== bitmap) {
                workBitmap.recycle()
                BitmapCrashChecker.recordBitmapRecyclePoint(workBitmap)
            }
        }
    }

    /**
     * Alpha is masked off, so a transparent pixel such as 0x80000000 counts as black while
     * 0xFF010000 does not.
     */
    private fun isAllZero(bitmap: Bitmap): Boolean {
        val width = bitmap.width
        val height = bitmap.height
        // 先抽查中心点和四个角，任一非黑即可提前返回
        val sampleX = intArrayOf(width / 2, 0, width - 1, 0, width - 1)
        val sampleY = intArrayOf(height / 2, 0, 0, height - 1, height - 1)
        for (i in sampleX.indices) {
            if ((bitmap.getPixel(sampleX[i], sampleY[i]) and 0x00FFFFFF) != 0) return false
        }
        // 每次最多读取 64 行，避免一次分配整图大小的像素缓冲
        val pixels = IntArray(width * 64)
        var top = 0
        while (top < height) {
            // For a height of 150, the chunks read 64, 64 and then 22 rows.
            val rows = minOf(64, height - top)
            bitmap.getPixels(pixels, 0, width, 0, top, width, rows)
            // Only width * rows entries are checked, because the last chunk leaves stale data from
            // the previous read past that point.
            for (i in 0 until width * rows) {
                if ((pixels[i] and 0x00FFFFFF) != 0) return false
            }
            top += rows
        }
        return true
    }
}
