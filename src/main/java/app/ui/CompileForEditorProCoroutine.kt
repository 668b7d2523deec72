/*
 * Turns the chosen media into video segments, starts a compile session on the handler, then runs
 * two async jobs in the caller's scope and waits for both. If the scope is still active and the
 * results allow it, each segment's path, duration, size and frame rate are copied onto the media
 * model at the same index. Otherwise a failure reason is recorded. The handler's pendingSegments,
 * creationId and resizeSession are shared state that a run sets and then clears, so overlapping
 * runs on one handler would overwrite each other's values.
 */
package app.ui

import android.content.Intent
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Compiles the chosen media for Editor Pro and copies the compiled segment data back onto the media models.
class CompileForEditorProCoroutine(
    private val mediaModels: List<MediaModel>,
    private val intent: Intent,
    private val handler: CutOptimizedVideoChosenHandler,
    private val allowCompress: Boolean,
    private val onFinished: (() -> Unit)?,
    private val useCompressFlag: Boolean
) {
    /**
     * Both async jobs and the launched work are children of the given scope, so cancelling the
     * scope cancels them, and the finally block still runs.
     */
    suspend fun run(scope: CoroutineScope) {
        val trace = "CutOptimizedVideoChosenHandler@f6e3.compileForEditorPro\$1"
        TraceLogger.begin(trace)
        try {
            // Copies the list, so segment conversion works on a snapshot of mediaModels.
            val list1 = ArrayList(mediaModels)
            val info: CreativeInfo = CreationIdUtils.getCreativeInfo(intent)
            // The gate picks which cache supplies file info. Only the disabled branch also starts
            // CutOptimizedCompileWork on the main dispatcher, without waiting for it.
            val list: List<VideoSegment> = if (BannerFeatureGate.isEnabled()) {
                ClipConfig.toSegments(list1, provider = VideoFileInfoCache, enabled = DefaultSegmentOptions.isEnabled())
            } else {
                scope.launch(
                    CoroutineDispatchers.getMainDispatcher(),
                    block = CutOptimizedCompileWork(intent, null)
                )
                ClipConfig.toSegments(list1, provider = CutSegmentCache)
            }
            handler.pendingSegments = ArrayList(list)
            handler.creationId = info.creationId
            // Any exception while reading the extra yields null, so the session still starts.
            val shootWay = try {
                intent.getStringExtra("shoot_way")
            } catch (e: Exception) {
                null
            }
            // This first session call passes 0. The success path later passes 1 and the failure
            // path 2, with the same shoot way and scene.
            handler.prepareCompileSession(0, shootWay, true, scene = 4)

            // Non-image segments shorter than the handler's minimum duration
            val imageCount = list.count { !it.isImageType && it.duration < handler.minDuration }
            // ChooseSceneHelper is consulted only when at least one counted segment exists. If it
            // reports no compile is needed, the callback runs on IO and the early return still
            // passes through finally.
            if (imageCount > 0) {
                val needsCompile: Boolean = ChooseSceneHelper.needsCompile(info, list)
                if (!needsCompile) {
                    withContext(AppDispatchers.getIoDispatcher(), CutEditorProCallbackSuspend(onFinished, null))
                    return
                }
            }

            val isPip = intent.getBooleanExtra("is_pip", false)
            val compressForce = intent.getBooleanExtra("is_compress_force", false)
            // Both jobs start before either is awaited, so they run concurrently. An exception in
            // either is rethrown by await and goes straight to finally.
            val compressDeferred = scope.async(
                block = CompressSegmentBlock(handler, info, list, compressForce, null)
            )
            val compileDeferred = scope.async(
                block = CompileForEditorProCompressTask(handler, info, list, isPip, useCompressFlag, null)
            )

            // Timings are summed for the log, e.g. resize 120 ms plus compress 300 ms gives
            // totalTime 420.
            val compressResult = compressDeferred.await()
            val resizeTime: Long = compressResult.second
            val compileResult = compileDeferred.await()
            val compressSuccess: Boolean = compileResult.second
            val compressTime: Long = compileResult.third

            AppLogger.d("album", "finish compile for Editor Pro, isActive:" + scope.isActive + ",isPip:" + isPip + ", compressSuccess:" + compressSuccess + ", totalTime:" + (resizeTime + compressTime) + ", resizeImageTime:" + resizeTime + " videoCompressTime:" + compressTime)
            handler.onCompileFinished(intent)

            if (scope.isActive && (compressSuccess || allowCompress && compressResult.first)) {
                // Media and segments are matched by index, and a segment with no media model at
                // its index is skipped.
                list.forEachIndexed { index, segment ->
                    val media: MediaModel? = mediaModels.getOrNull(index)
                    if (media != null) {
                        media.setSegmentPath(segment.getPath(false))
                        media.duration = segment.duration
                        // endTime is kept only when the scene is 14 and the replace flag is set.
                        // In every other case it becomes the segment duration, truncated to Int.
                        if (intent.getIntExtra("key_choose_scene", -1) != 14 || !intent.getBooleanExtra("Key_replace_item", false)) {
                            media.endTime = segment.duration.toInt()
                        }
                        media.width = segment.width
                        media.height = segment.height
                        media.fps = segment.fps()
                        // Only items that are images on both sides become type 1 PNG entries.
                        if (media.isImage() && segment.isImageType) {
                            media.type = 1
                            media.mimeType = "image/png"
                        }
                    }
                }
                withContext(AppDispatchers.getIoDispatcher(), CutEditorProDoneSuspend(onFinished, null))
                handler.prepareCompileSession(1, shootWay, true, scene = 4)
            } else {
                withContext(AppDispatchers.getIoDispatcher(), CutCompileForEditorProAction(handler, null))
                handler.setFailReason("other")
                handler.prepareCompileSession(2, shootWay, true, scene = 4)
            }
        } finally {
            // NonCancellable lets this IO step finish even after cancellation. Then on every exit
            // path the segments are cleared, the resize session is destroyed and onFinished is
            // invoked.
            withContext(AppDispatchers.getIoDispatcher() + NonCancellable, CutEditorProHandlerSuspend(handler, null))
            handler.pendingSegments = null
            handler.resizeSession?.destroy()
            onFinished?.invoke()
            TraceLogger.end(trace)
        }
    }
}
