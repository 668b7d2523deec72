/*
 * Turns values arriving from several coroutine flows into share data or draft status updates. Each
 * instance captures up to five untyped values when it is built, and emit sends every incoming
 * value to one of five handlers picked by switchIndex. Each handler casts the captured values to
 * the types its branch needs and builds a result. Handlers 0 to 3 pass that result to downstream,
 * while the draft handler only reports status to the draft services. The casts run on every emit,
 * so values that do not match switchIndex fail with ClassCastException at emit time rather than at
 * construction.
 */
package Y

import X._025v
import X._02e8
import X._02uD
import X.ActionEvent3
import X.AigcLogger
import X.AigcTaskStatus
import X.CanvasFactory
import X.CreationAsyncTaskInfo
import X.FeatureResult2
import X.ForwardCanvasDataWrapper
import X.ForwardOnThisDayCallback
import X.ForwardVideoDataWrapper
import X.ImageUtils
import X.LocalFile
import X.ServiceLocator30
import X.ShareExtraBase
import X.SocialCanvasMediaInfo
import android.content.Context
import android.graphics.Bitmap
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.aigc.asynctask.AIGCPushMessage
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.gamora.editor.mixediting.resource.feature.MixEditingFeatureExtractionService
import java.io.File

/**
 * Collector shared by several flow transforms; [switchIndex] selects the transform
 * and with it the meaning of the captured values.
 */
class AigcPublishLambda(
    @JvmField var downstream: Any?,
    @JvmField var creativeInfo: Any?,
    @JvmField var forwardMedia: Any?,
    @JvmField var extra: Any?,
    extraContext: Any?,
    @JvmField val switchIndex: Int
): _02e8<Any?>{
    
    /**
     * What this holds depends on the branch: a frame counter in branch 0, a Context in branches 1
     * to 3, and a list of task info in branch 4.
     */
    @JvmField var extraContext: Any? = extraContext

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(it: Any?) {
        // If switchIndex is outside 0..4, no branch matches and the incoming value is dropped
        // without anything being emitted.
        when (switchIndex) {
            0 -> emitFrames(it)
            1 -> emitPrepare(it)
            2 -> emitCanvas(it)
            3 -> emitSocial(it)
            4 -> emitDraft(it)
        }
    }

    /**
     * Expects a Pair of a bitmap list and an id string. Each bitmap is saved as a JPEG in the
     * frame directory, and one path per input bitmap is emitted, in input order. A bitmap that was
     * not written gets an empty string, so three bitmaps where the second save fails give [p0, "",
     * p2].
     */
    private suspend fun emitFrames(it: Any?) {
        val downstream = downstream as _02e8<Any?>
        val creativeInfo = creativeInfo
        val forwardMedia = forwardMedia
        val extraContext = extraContext
        val pair = it as Pair<*, *>
        val bitmaps = pair.first as List<*>
        val aid = pair.second as String
        val storeBitmaps: MutableList<Pair<Bitmap, String>> = ArrayList()

        var path = ""
        val frames = bitmaps.size
        val framePaths = ArrayList<String>(frames)
        for ((pic, bitmap) in bitmaps.withIndex()) {
            val bm = bitmap as Bitmap
            // Record the time of the first frame only
            if ((forwardMedia as _025v).element) {
                (creativeInfo as FeatureResult2).endMillis = System.currentTimeMillis()
                forwardMedia.element =false
            }
            var localFile: LocalFile? = null
            // The name combines the id's hashCode with the frame index, so an id hashing to 12345
            // gives "12345_2.jpg" for index 2.
            val img = "${aid.hashCode()}_${pic}.jpg"
            val fromFrameDir = MixEditingFeatureExtractionService.frameZipDirName
            // If the directory value is null, nothing is written and this frame's path stays
            // empty, but the counter below still advances.
            if (null != fromFrameDir.value) {
                val savePath = LocalFile("${fromFrameDir.value}${File.separator}${img}")
                val writeFrame = fromFrameDir.value?.let { ImageUtils.saveBitmap(bm, it, savePath.name, false) } ?: false
                if (writeFrame) {
                    // Recycling happens only after a successful save, so the pixels are already on
                    // disk. The isRecycled check stops a bitmap from being recycled twice, and the
                    // recycle point is recorded for the crash checker.
                    if (!bm.isRecycled) {
                        bm.recycle()
                        BitmapCrashChecker.recordBitmapRecyclePoint(bm)
                    }
                    localFile = savePath
                    storeBitmaps.add(Pair(bm, img))
                }
            }
            // The counter goes up once for every input bitmap, whether or not its save succeeded.
            extraContext as _02uD
            extraContext.element += 1
            path = localFile?.absolutePath ?: ""
            framePaths.add(path)
        }
        (creativeInfo as FeatureResult2).onFramesSaved(aid, storeBitmaps)
        downstream.emit(framePaths)
    }

    private suspend fun emitPrepare(it: Any?) {
        val downstream = downstream as _02e8<Any?>
        val creativeInfo = creativeInfo
        val forwardMedia = forwardMedia
        val extra = extra
        val extraContext = extraContext
        val path = it as String
        // Branch 1 receives a local video path. It wraps that path with the captured creative
        // info, forward media and share extra, plus a canvas created from the Context.
        val shareData = ForwardVideoDataWrapper(creativeInfo as CreativeInfo, forwardMedia as ForwardMedia, extra as ShareExtraBase, CanvasFactory.create(extraContext as Context), path)
        downstream.emit(shareData)
    }

    private suspend fun emitCanvas(it: Any?) {
        val downstream = downstream as _02e8<Any?>
        val creativeInfo = creativeInfo
        val forwardMedia = forwardMedia
        val extra = extra
        val extraContext = extraContext

        val pair = it as Pair<*, *>
        // The callback comes from the first element of the pair. The second element is not used
        // here; it is emitted unchanged next to the wrapper.
        val shareData = ForwardCanvasDataWrapper(creativeInfo as CreativeInfo, forwardMedia as ForwardMedia, extra as ShareExtraBase, pair.first as ForwardOnThisDayCallback, null, CanvasFactory.create(extraContext as Context))
        downstream.emit(Pair(shareData, pair.second))
    }

    private suspend fun emitSocial(it: Any?) {
        val downstream = downstream as _02e8<Any?>
        val creativeInfo = creativeInfo
        val forwardMedia = forwardMedia
        val extra = extra
        val extraContext = extraContext

        val mediaInfo = it as SocialCanvasMediaInfo
        // Builds the same wrapper as branch 1, except that the video path comes from the media
        // info's download path.
        val shareData = ForwardVideoDataWrapper(creativeInfo as CreativeInfo, forwardMedia as ForwardMedia, extra as ShareExtraBase, CanvasFactory.create(extraContext as Context), mediaInfo.downloadPath)
        downstream.emit(shareData)
    }

    private suspend fun emitDraft(it: Any?) {
        (it as ActionEvent3).apply {
            // Only COMPLETE counts as success, so any other status is reported as a failure. This
            // branch emits nothing, and downstream here holds the push message, which is read only
            // for the log line.
            val isSuccess = this.status == AigcTaskStatus.COMPLETE
            AigcLogger.log("updateDraft finished: isSuccess=$isSuccess, source=${this.source}, creationId=${(downstream as AIGCPushMessage).creationId}")
            when (this.source) {
                Source.EDIT_AI_LIVE_PHOTO -> {
                    ServiceLocator30.get().getLivePhotoDraftService().updateDraftStatus(forwardMedia as List<Any>, (creativeInfo as AwemeDraft).draftId() , extra as List<Any>, isSuccess)
                }

                Source.TEXT_TO_IMAGE -> {
                    // If the text-to-image service is null, the safe call skips the update.
                    ServiceLocator30.get().getTextToImageDraftService()?.updateDraftStatus(forwardMedia as List<Any>, (creativeInfo as AwemeDraft).draftId() , extra as List<Any>, isSuccess)
                }

                Source.EDITOR_PRO_AIGC_T2V, Source.EDITOR_PRO_AIGC_T2I, Source.EDIT_AI_PLAYGROUND -> {
                    // Server task ids are taken from extraContext, and empty ids are left out. A
                    // null list becomes an empty list. This branch does not use forwardMedia.
                    val taskIdList = (extraContext as List<CreationAsyncTaskInfo>?)?.filter { it.serverTaskId.isNotEmpty() }?.map { it.serverTaskId } ?: emptyList()
                    ServiceLocator30.get().getEditorProDraftService().updateDraftStatus(taskIdList, (creativeInfo as AwemeDraft).draftId(), extra as List<Any>, isSuccess)
                }

                else -> {
                    // Every source not matched above goes to the general draft service.
                    ServiceLocator30.get().getDraftService().updateDraftStatus(forwardMedia as List<Any>, (creativeInfo as AwemeDraft).draftId() , extra as List<Any>, isSuccess)
                }
            }
        }

    }
}
