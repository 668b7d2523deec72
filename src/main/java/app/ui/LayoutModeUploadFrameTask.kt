/*
 * Gathers frames for a layout-mode upload and hands them to findOrPackageFrames under frameDir.
 * provideAuthConfig picks by GateFlagA37: either pool the model's frames, the image list and the
 * video list, or take frames from the main video alone. compressFrames scales and saves files that
 * decode as bitmaps, numbering them with the shared frameIndex. extractFramesFrom decodes a video
 * through a flow run on the IO dispatcher. Both paths trim the pool to frameCount with
 * ImageUtils.sampleList.
 */
package app.ui

import com.bytedance.common.utility.BitmapUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import java.util.Collections
import kotlin.jvm.internal.AwS534S0100000_7

/**
 * frameIndex numbers saved frames across compressFrames calls; collectFramesFromModel resets it to
 * 0 first.
 */
class LayoutModeUploadFrameTask(val param: LayoutModeFrameTaskParam, val cacheKey: String, val cacheDir: String, val fileSuffix: String) : BaseAIMusicUploadFrameTask(param) { var frameIndex: Int = 0
    /**
     * Lazily computed; compressFrames saves input positions below this under param.videoPath's
     * name when no override name is given.
     */
    val maxFrameLimit = LazyFactory2.create(AwS534S0100000_7(this, 739))

    override suspend fun provideAuthConfig(): String? { var result: String? = null
        if (GateFlagA37.flag.value) {
            result = collectFramesFromModel()
        } else {
            result = extractOneFrame()
        }
        return result
    }

    suspend fun extractOneFrame(): String? {
        // When FileUtils5.deleteDirectory accepts the main path it is decoded directly as one
        // bitmap; otherwise frameCount frames are extracted from it as video.
        val result = if (FileUtils5.deleteDirectory(param.videoPath)) {
            val compressFrames = compressFrames(param.videoPath, Collections.singletonList(param.videoPath))
            compressFrames
        } else {
            val extractFramesFrom = extractFramesFrom(frameCount, param.videoPath)
            extractFramesFrom
        }
        val arrayList = result
        return findOrPackageFrames(frameDir, ImageUtils.sampleList(frameCount, ArrayList(arrayList)))
    }

    suspend fun collectFramesFromModel(): String? { this.frameIndex = 0
        val arrayList8: ArrayList<String> = arrayListOf()
        if (param.extractFramesModel?.allFrames != null) {
            arrayList8.addAll(param.extractFramesModel.allFrames.map { it.path })
        }
        arrayList8.addAll(ListUtils10.nullSafeCopy(param.imagePathList))
        arrayList8.addAll(
            ListUtils10.nullSafeCopy(param.videoPathList).filter { FileUtils5.isNotEmpty(it) && FileUtils5.deleteDirectory(it) }
        )
        val compressFrames = compressFrames(null, arrayList8) 
        // frameCount is split over all images and videos, rounded down, at least 1: 16 frames with
        // 2 images and 3 videos gives 3, and no sources gives 16.
        val perVideoCount = Math.max((frameCount.toFloat() / Math.max(param.imagePathList.size + param.videoPathList.size, 1)).toInt(), 1)
        // The unfiltered videoPathList goes here; extractFramesForPaths skips only empty paths.
        compressFrames.addAll(extractFramesForPaths(perVideoCount, ListUtils10.nullSafeCopy(param.videoPathList)))
        return findOrPackageFrames(frameDir, ImageUtils.sampleList(frameCount, compressFrames))
    }

    suspend fun extractFramesFrom(count: Int, videoPath: String): MutableList<String> { val currentTimeMillis = System.currentTimeMillis()
        val decodeFlow = FlowUtils
            .flowOn(
                FlowUtils
                    .flow(
                        LayoutModeFrameDecodeAction(
                            this,
                            param.videoDurationMs,
                            count,
                            videoPath,
                            targetSize
                        )
                    ),
                CoroutineDispatchers.ioDispatcher
            )
        // Decoded results are forwarded through this task, nulls dropped, and the rest gathered in
        // emission order.
        val forwardingFlow = ForwardingFlow(decodeFlow, this,3);

        val pathList = FlowUtils.collectTo(FilterNotNullFlow(forwardingFlow), ArrayList<String>())

        setTimeRange(System.currentTimeMillis() - currentTimeMillis, param.videoDurationMs)
        return pathList
    }

    /**
     * Videos are decoded one after another, so frames stay grouped per video in list order.
     */
    suspend fun extractFramesForPaths(count: Int, paths: List<String>): MutableList<String> { val arrayList2 = arrayListOf<String>()
        for (path in paths) {
            val items: Iterable<String> = if (FileUtils5.isNotEmpty(path)) extractFramesFrom(count, path) else emptyList()
            arrayList2.addAll(items)
        }
        return arrayList2
    }

    fun compressFrames(overrideName: String?, paths: MutableList<String>): ArrayList<String> { val arrayList = arrayListOf<String>()
        val size = paths.size
        for (i in 0 until size) {
            val originalPath = ListProtector.get(paths, i) as String
            val file = LocalFile(originalPath)
            if (file.exists()) {
                val bitmap = BitmapUtils.decodeBitmap(file)
                // Missing or undecodable files use no frameIndex but still take a position i
                // counted against maxFrameLimit.
                if (bitmap == null) continue
                val scaledSize = calculateScaledSize(bitmap.width, bitmap.height, targetSize)
                val scaledBitmap = ImageUtils.scaleBitmap(bitmap, scaledSize.first, scaledSize.second)
                var fileName = originalPath
                // Without an explicit name, the leading frames are named after the main video
                if (overrideName == null) {
                    if (i >= 0 && i < (maxFrameLimit.value as Number).toInt()) fileName = param.videoPath
                } else {
                    fileName = overrideName
                }
                // Saving before the increment keeps indices consecutive from the value at entry.
                val savedFile = saveBitmapAndNotify(scaledBitmap, this.frameIndex, fileName)
                this.frameIndex++
                bitmap.recycle()
                BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
                scaledBitmap.recycle()
                BitmapCrashChecker.recordBitmapRecyclePoint(scaledBitmap)
                arrayList.add(savedFile.absolutePath)
            }
        }
        return arrayList
    }
    companion object {
        @JvmStatic
        fun calculateScaledSize(width: Int, height: Int, targetSizePx: Int): Pair<Int, Int> { return if (width > height) {
                val a = targetSizePx
                val w = (targetSizePx * (height.toFloat() / width)).toInt()
                Pair(a, w)
            } else {
                val w = (targetSizePx * (width.toFloat() / height)).toInt()
                val a = targetSizePx
                Pair(w, a)
            }
        }
    }

    /**
     * creationId returns cacheKey, contentSource returns fileSuffix and contentType returns
     * cacheDir.
     */
    override val creationId: String get() {return cacheKey}
    override val frameCount: Int get() {return FrameCountConfigs.videoExtractCount}
    override val shootWay: String get() {return "layout"}
    override val taskId: String get() {return "LayoutModeUploadFrameTask"}
    override val contentSource: String get() {return fileSuffix}
    override val contentType: String get() {return cacheDir}
}
