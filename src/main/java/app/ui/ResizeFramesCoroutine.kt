/*
 * Picks one target size for all frames: the square targetSize, unless VideoToolsGate is on and the
 * video path yields file info, in which case VideoSizeHelper derives it. It then has
 * RecordFrameTask.resizeItem process each frame and collects the results, with the work bracketed
 * by a MethodTrace section.
 */
package app.ui

import X._0zQT
import com.ss.android.ugc.aweme.shortvideo.model.FrameItem
import com.ss.android.vesdk.VEUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Resizes the sampled frames concurrently, one async job per frame.
 */
class ResizeFramesCoroutine(
    private val task: RecordFrameTask,
    private val path: String?,
    private val frames: List<FrameItem>,
) {

    suspend fun resize(scope: CoroutineScope): List<Any?> {
        MethodTrace.beginSection("RecordUploadFrameTask@26a7.resizePicturesForAIWithFrameNew\$2")
        var width = task.targetSize
        var height = task.targetSize
        var info: VEUtils.VEVideoFileInfo? = null
        if (VideoToolsGate.isEnabled()) {
            if (path != null && path.isNotEmpty()) {
                VEUtils.getVideoFileInfo(path)?.let { videoInfo ->
                    info = videoInfo
                    val has = VideoSizeHelper.computeSize(videoInfo, SizeLevelSettings.getLevel())
                    width = has.first.toFloat()
                    height = has.second.toFloat()
                }
            }
        }
        // Size and info are settled before any job starts, so every job resizes with the same
        // values.
        val deferredList = frames.mapIndexed { indexed, frameItem ->
            scope.async {
                task.resizeItem(frameItem, width, height, path, info, indexed)
            }
        }
        val result = deferredList.awaitAll()
        // awaitAll keeps the order of frames, and resizeItem yields null for unreadable frames;
        // the list then passes through _0zQT.LJJJJL before being copied into a new ArrayList.
        val values = _0zQT.LJJJJL(result)
        val value = ArrayList<Any?>(values)
        MethodTrace.endSection("RecordUploadFrameTask@26a7.resizePicturesForAIWithFrameNew\$2")
        return value
    }
}
