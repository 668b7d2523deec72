/*
 * Prepares the frames of a recording for a frame upload task. The getters return the shoot way,
 * content source and algorithm name given at construction, and startFrameExtract will not run
 * without an ExtractFramesModel. provideAuthConfig passes the model to parseAndResizeFrames. That
 * method samples frames, reports timing through setTimeRange, resizes and saves each frame, then
 * hands the saved paths to findOrPackageFrames. Frames become a square targetSize when
 * VideoToolsGate is off. Otherwise they take a size derived from a segment's video, resized one by
 * one or, when ParallelFrameResizeSetting is on, by ResizeFramesCoroutine, which calls back into
 * resizeItem.
 */
package app.ui

import X._0zQT
import com.bytedance.common.utility.BitmapUtils
import com.bytedance.crash.Npth
import com.ss.android.ugc.aweme.shortvideo.model.ExtractFramesModel
import com.ss.android.ugc.aweme.shortvideo.model.FrameItem
import com.ss.android.vesdk.VEUtils
import kotlinx.coroutines.coroutineScope

class RecordFrameTask(
    val param: RecordFrameParam,
    private val algorithmName: String,
    private val contentSource: String,
    private val shootWay: String,
) : BaseAIMusicUploadFrameTask(param) {

    override fun getShootWay(): String {
        return shootWay
    }

    override fun getContentType(): String {
        return contentSource
    }

    override fun getCreationId(): String {
        return algorithmName
    }

    override fun getFrameCount(): Int {
        return FrameExtractSettings.getVideoExtractCount()
    }

    override fun startFrameExtract() {
        if (param.model == null) {
            // Fails the task at once rather than calling the base extraction without a model.
            markFailed("", "param.extractFramesModel is empty")
        } else {
            super.startFrameExtract()
        }
    }

    override fun getTaskId(): String {
        return "RecordUploadFrameTask"
    }

    override fun getScene(): String {
        return "record"
    }

    public override suspend fun provideAuthConfig(): Any? {
        val model = param.model
        return parseAndResizeFrames(model)
    }

    /**
     * Returns null when the model is null or has no frames, and the second case is also recorded
     * as error -2. Otherwise it returns what findOrPackageFrames yields for the resized frames.
     */
    suspend fun parseAndResizeFrames(model: ExtractFramesModel?): String? {
        if (model == null) {
            return null
        } else {
            val startTime = System.currentTimeMillis()
            val pathList = model.allFrames
            if (pathList.isNullOrEmpty()) {
                recordError(-2, "parseZipFromContext pathList.isNullOrEmpty", "")
                return null
            }
            val sampleList = ImageUtils.sampleList(FrameExtractSettings.getVideoExtractCount(), pathList)
            val costTime = System.currentTimeMillis() - startTime
            // Total recorded duration of all segments, or -1 when it is unknown.
            val videoTime = param.segments?.takeUnless { it.isEmpty() }?.sumOf { it.endTime - it.startTime }?.takeIf { (it > 0) } ?: (-1L)
            // With segments 0–3000 and 3000–5000, videoTime is 3000 + 2000 = 5000; a null or empty
            // list, or a total of zero or less, gives -1.
            setTimeRange(costTime, videoTime.toLong())
            return if (!VideoToolsGate.isEnabled()) {
                val frameDir = getFrameDir()
                val arrayList = arrayListOf<String>()
                // The index passed on is the position in sampleList. A frame whose file is missing
                // or fails to decode is skipped and leaves a gap in the saved indices.
                sampleList.forEachIndexed { index, frameItem ->
                    val file = LocalFile(frameItem.path)
                    val bitmap2 = if (file.exists()) BitmapUtils.decodeBitmap(file) else null
                    if (bitmap2 != null) {
                        val bitmap = ImageUtils.resizeBitmap(bitmap2, targetSize, targetSize)
                        // The segment chosen by _0zQT.LJJJLIIL supplies the video path handed to
                        // saveBitmapAndNotify, and it is looked up again for every frame.
                        val segment = param.segments?.let { segments -> _0zQT.LJJJLIIL(segments) }
                        val path2: String? = segment?.videoPath
                        arrayList.add(saveBitmapAndNotify(bitmap, index, path2).absolutePath)
                    }
                }
                findOrPackageFrames(frameDir, arrayList)
            } else {
                val segment = param.segments?.let { segments -> _0zQT.LJJJLIIL(segments) }
                val path2: String? = segment?.videoPath
                if (!ParallelFrameResizeSetting.enabled.value) {
                    val arrayList = arrayListOf<String>()
                    var targetWidth = targetSize
                    var targetHeight = targetSize
                    var videoInfoTemp: VEUtils.VEVideoFileInfo? = null
                    if (VideoToolsGate.isEnabled() && !path2.isNullOrEmpty()) {
                        videoInfoTemp = VEUtils.getVideoFileInfo(path2)
                    }
                    if (videoInfoTemp != null) {
                        // VideoSizeHelper turns the video's info and the configured
                        // SizeLevelSettings level into the width and height used for every frame.
                        val size = VideoSizeHelper.computeSize(videoInfoTemp, SizeLevelSettings.getLevel())
                        targetWidth = size.first.toFloat()
                        targetHeight = size.second.toFloat()
                    }
                    sampleList.forEachIndexed { indexed, frameItem ->
                        val value = runCatching {
                            resizeItem(frameItem, targetWidth, targetHeight, path2, videoInfoTemp, indexed)
                        }.getOrNull()
                        if (value != null) {
                            arrayList.add(value)
                        } else {
                            recordError(-4, "resizeItem is null", "")
                        }
                    }
                    findOrPackageFrames(getFrameDir(), arrayList)
                } else {
                    // coroutineScope suspends until every async resize launched in it finishes,
                    // and a failure in any of them is rethrown here.
                    val resized = coroutineScope {
                        ResizeFramesCoroutine(this@RecordFrameTask, path2, sampleList).resize(this)
                    }
                    findOrPackageFrames(getFrameDir(), resized)
                }
            }
        }
    }

    fun resizeItem(item: FrameItem, width: Float, height: Float, path: String?, videoInfo: VEUtils.VEVideoFileInfo?, index: Int): String? {
        val file = LocalFile(item.path)
        // Returns null when the frame file is missing or cannot be decoded; otherwise it returns
        // the absolute path of the saved, resized bitmap.
        if (!file.exists()) return null
        val decodeBitmap = BitmapUtils.decodeBitmap(file) ?: return null
        val resizeBitmap = if (VideoToolsGate.isEnabled()) {
            try {
                ImageUtils.resizeBitmap(decodeBitmap, width, height)
            } catch (e: IllegalArgumentException) {
                val message = e.message
                val map = LinkedHashMap<String, String>()
                map["message"] = message ?: ""
                map["path"] = path ?: ""
                if (videoInfo != null) {
                    map["video_info_width"] = videoInfo.width.toString()
                    map["video_info_height"] = videoInfo.height.toString()
                }
                recordError(-2, e.message ?: "resizeItem exception", "")
                Npth.reportBizException("frame_opt_params_error", Throwable(message), message, map, true)
                AppLogger.error("frame_opt_params_error", "info: $videoInfo, message: $message")
                // Fall back to the default square target size.
                val longSide = targetSize
                ImageUtils.resizeBitmap(decodeBitmap, longSide, longSide)
            }
        } else {
            val longSide = targetSize
            ImageUtils.resizeBitmap(decodeBitmap, longSide, longSide)
        }
        return saveBitmapAndNotify(resizeBitmap, index, path).absolutePath
    }

}
