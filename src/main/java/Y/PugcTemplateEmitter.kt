/*
 * Tracks download progress or prepares PUGC template models, picked by kind. Kinds 0 to 3 store
 * each download's progress in a shared IntArray, push the integer average to a child upload task
 * and keep the last DownloadInfo3 in a ValueBox. Kinds 4 and 5 take a pair whose second element is
 * a template model, prepare it (resource tagging, optional BGM removal, node marking, template
 * type) and save it to a draft before passing the pair downstream. The four constructor fields
 * change type with kind: counters is an IntArray for progress but the downstream collector for
 * templates.
 */
package Y

import app.ui.AbstractChildUploadTask
import app.ui.AutoCutTemplateUtils
import app.ui.BgmTemplateDownloadHandler
import app.ui.CreationAsyncTaskInfo
import app.ui.CreationDownloadListTask2
import app.ui.CreationDownloadListTask3
import app.ui.DownloadInfo3
import app.ui.FeatureGateDelta
import app.ui.FeatureGateEpsilon
import app.ui.FlowCollector
import app.ui.IntHolder
import app.ui.ListUtils14
import app.ui.MixEditingMobHelper
import app.ui.ResourceType3
import app.ui.StringBuilderUtils
import app.ui.TemplateContext
import app.ui.TemplateKt
import app.ui.TemplateType
import app.ui.ToolsLog
import app.ui.TrackType
import app.ui.ValueBox
import app.ui.ArrayUtils

import com.ss.android.ugc.effectmanager.effect.model.Asset

class PugcTemplateEmitter(
    private val counters: Any?,
    private val indexRef: Any?,
    private val assetSink: Any?,
    private val resultRef: Any?,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> handleDownload0(value as DownloadInfo3)
            1 -> handleDownload1(value as DownloadInfo3)
            2 -> handleDownload2(value as DownloadInfo3)
            3 -> handleDownload3(value as DownloadInfo3)
            4 -> emitTemplate(value)
            5 -> emitTemplateWithLog(value)
        }
    }

    // Stores this item's progress, pushes the average over all items to the task,
    // then remembers the latest download event.
    private suspend fun handleDownload0(download: DownloadInfo3) = recordAndRun(download, assetSink as CreationDownloadListTask3)
    /**
     * Same as kind 0; kinds 2 and 3 differ only in casting the sink to CreationDownloadListTask2.
     */
    private suspend fun handleDownload1(download: DownloadInfo3) = recordAndRun(download, assetSink as CreationDownloadListTask3)
    private suspend fun handleDownload2(download: DownloadInfo3) = recordAndRun(download, assetSink as CreationDownloadListTask2)
    private suspend fun handleDownload3(download: DownloadInfo3) = recordAndRun(download, assetSink as CreationDownloadListTask2)

    private suspend fun recordAndRun(download: DownloadInfo3, task: AbstractChildUploadTask) {
        val counts = counters as IntArray
        // indexRef picks the slot, so a repeated event for the same index replaces its earlier
        // progress instead of adding to it.
        counts[(indexRef as IntHolder).element] = download.progress
        // Integer division truncates, e.g. slots [100, 50, 1] sum to 151 and give 50; slots that
        // have not reported keep whatever they held. The array needs at least one slot, since its
        // size is the divisor.
        val average = ArrayUtils.sum(counts) / counts.size
        // Only average is computed here; every other argument to copy is a fixed null, zero or
        // constant.
        val updated = CreationAsyncTaskInfo.copy(
            task.info,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            average,
            null,
            null,
            null,
            0,
            null,
            null,
            null,
            0,
            null,
            null,
            null,
            0L,
            null,
            0L,
            null,
            null,
            null,
            0,
            null,
            268435327,
        )
        // The task is updated before the box is written, so the stored event is one whose progress
        // has already been pushed.
        task.updateInfo(updated)
        (resultRef as ValueBox<Any?>).element = download
    }

    // True when a video track holds a video clip whose segment level is above zero.
    private fun hasVisibleVideoClip(template: com.bytedance.ies.nle.editor_jni.NLETemplateModel): Boolean {
        val tracks = template.tracks ?: return false
        val videoTracks = ArrayList<com.bytedance.ies.nle.editor_jni.NLETrack>()
        // Three passes narrow the model: tracks whose LJIJ() is TrackType.VIDEO, then all slots of
        // those tracks via LJIILLIIL(), then slots whose segment maps through
        // NLEResourceAV.LJIILJJIL to a node with LJFF() of ResourceType3.VIDEO.
        for (item in tracks) {
            val track = item as com.bytedance.ies.nle.editor_jni.NLETrack
            if (track.LJIJ() == TrackType.VIDEO) {
                videoTracks.add(track)
            }
        }
        val slots = ArrayList<com.bytedance.ies.nle.editor_jni.NLETrackSlot>()
        for (track in videoTracks) {
            ListUtils14.addAll(track.LJIILLIIL(), slots)
        }
        val videoSlots = ArrayList<com.bytedance.ies.nle.editor_jni.NLETrackSlot>()
        for (slot in slots) {
            val segment = slot.LJIJJLI()
            val node = com.bytedance.ies.nle.editor_jni.NLEResourceAV.LJIILJJIL(segment?.LIZIZ())
            // A null node fails this comparison, so that slot is skipped.
            if (node?.LJFF() == ResourceType3.VIDEO) {
                videoSlots.add(slot)
            }
        }
        for (slot in videoSlots) {
            val audio = com.bytedance.ies.nle.editor_jni.NLESegmentVideo.LJJIIZ(slot.LJIJJLI())
            if (audio != null && audio.LJIJI() > 0.0f) {
                return true
            }
        }
        return false
    }

    private suspend fun emitTemplate(value: Any?) {
        val downstream = counters as FlowCollector<Any?>
        val pair = value as Pair<*, *>
        val first = pair.first
        val second = pair.second as com.bytedance.ies.nle.editor_jni.NLETemplateModel?
        val model: com.bytedance.ies.nle.editor_jni.NLEModel? = second?.let {
            val asset = assetSink as Asset
            val downloader = indexRef as BgmTemplateDownloadHandler
            downloader.tagOriginResourceType(it)
            if (!FeatureGateDelta.isEnabled()) {
                downloader.removeBgmTrack(it)
            }
            if (FeatureGateEpsilon.isEnabled()) {
                // With FeatureGateEpsilon on, the clip check becomes the last argument of
                // setTemplateWithOriginalSound; otherwise markTemplateNodes gets the same type and
                // asset id without it.
                val hasVisibleVideo = hasVisibleVideoClip(it)
                TemplateKt.setTemplateWithOriginalSound(
                    it,
                    TemplateType.PUGC_TEMPLATE.value,
                    asset.asset_id,
                    hasVisibleVideo,
                )
            } else {
                TemplateKt.markTemplateNodes(it, TemplateType.PUGC_TEMPLATE.value, asset.asset_id)
            }
            val context = resultRef as TemplateContext
            val postable = AutoCutTemplateUtils.isPostableMusicAsset(asset)
            val materialType = MixEditingMobHelper.resolveMaterialType(asset)
            // Node marking above always uses PUGC_TEMPLATE, while this applied type falls back to
            // PUGC_TEMPLATE only when resolveMaterialType returns null.
            AutoCutTemplateUtils.applyTemplateType(context, it, postable,
                materialType ?: TemplateType.PUGC_TEMPLATE,
            )
            // This call is the last expression in let, so its result, not the template itself, is
            // the model sent downstream.
            com.bytedance.ies.nle.editor_jni.NLETemplateModel.saveToDraft(it)
        }
        downstream.emit(Pair(first, model))
    }

    private suspend fun emitTemplateWithLog(value: Any?) {
        val downstream = counters as FlowCollector<Any?>
        val pair = value as Pair<*, *>
        val first = pair.first
        val second = pair.second as com.bytedance.ies.nle.editor_jni.NLETemplateModel?
        val model: com.bytedance.ies.nle.editor_jni.NLEModel? = second?.let {
            val asset = assetSink as Asset
            val downloader = indexRef as BgmTemplateDownloadHandler
            downloader.tagOriginResourceType(it)
            if (!FeatureGateDelta.isEnabled()) {
                downloader.removeBgmTrack(it)
            }
            // Logs the resolved material type, which may be null, before any marking.
            ToolsLog.error(StringBuilderUtils.release(StringBuilderUtils.obtain()
                    .append("PUGCTemplateAssetDownloader -> templateType = ")
                    .append(MixEditingMobHelper.resolveMaterialType(asset))))
            // Unlike kind 4, this path marks nodes with the resolved material type and falls back
            // to PUGC_TEMPLATE only when it is null.
            val materialType = MixEditingMobHelper.resolveMaterialType(asset)
            if (FeatureGateEpsilon.isEnabled()) {
                val hasVisibleVideo = hasVisibleVideoClip(it)
                TemplateKt.setTemplateWithOriginalSound(it, (materialType
                        ?: TemplateType.PUGC_TEMPLATE).value, asset.asset_id, hasVisibleVideo)
            } else {
                TemplateKt.markTemplateNodes(it, (materialType
                        ?: TemplateType.PUGC_TEMPLATE).value, asset.asset_id)
            }
            val context = resultRef as TemplateContext
            val postable = AutoCutTemplateUtils.isPostableMusicAsset(asset)
            val templateType = MixEditingMobHelper.resolveMaterialType(asset)
            AutoCutTemplateUtils.applyTemplateType(context, it, postable, templateType ?: TemplateType.PUGC_TEMPLATE)
            com.bytedance.ies.nle.editor_jni.NLETemplateModel.saveToDraft(it)
        }
        downstream.emit(Pair(first, model))
    }
}
