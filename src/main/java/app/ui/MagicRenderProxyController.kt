/*
 * Replaces image and video slots that carry a magic effect with render-proxy slots that point at
 * exported results, using one TaskContext shared by all the calls. prepareMagicSlots picks the
 * eligible slots and records each effect in context.combineEffects, so it must run before
 * replaceMagicSlots reads that list. awaitPlayerReady loads context.previewModel into the current
 * edit session and suspends until the template service reports back. replaceMagicSlots matches the
 * recorded slots by UUID in the edit model and context.templateModel and exports each through
 * processSlotEffects, which tags the slot through appendExtraValue on the main thread.
 * syncTemplateSlots copies values from template slots back onto a model's video-track slots by
 * UUID.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLERenderProxySegment
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.api.ITemplateService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.vesdk.VEUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

class MagicRenderProxyController(diContainer: DiContainer): BaseComponent2(), EditorApiHost, MagicSlotProcessor, RenderProxyHandler {

    override val diContainer: DiContainer = diContainer

    /**
     * The controller serves as its own EditorApiHost.
     */
    override val apiComponent: EditorApiHost = this

    /**
     * Resolved from the container through a property delegate. Every player and editor step in
     * awaitPlayerReady reaches the draft session through it.
     */
    val editPreviewApi: VideoPublishEditView by DiProvider.inject(diContainer, VideoPublishEditView::class.java, null)

    companion object

    /**
     * Builds a new slot around an NLERenderProxySegment. That segment takes a deep clone of the
     * original video segment's LJFF() node, then gets the exported path and info's width and
     * height. Both the new slot and oriSlot are marked with
     * "ep_replaced_i2i_magic_by_render_proxy". The slot is only returned and is not inserted into
     * any track here.
     */
    override fun appendExtraValue(oriSlot: NLETrackSlot, info: VEUtils.VEVideoFileInfo, path: String): NLETrackSlot? {
        val rsSlot = NLETrackSlot()
        val rsSegment = NLERenderProxySegment()
        val videoSegment = NLESegmentVideo.LJJIIZ(oriSlot.LJIJJLI())
        val originNode = videoSegment?.LJFF()?.deepClone()
        // If LJIILJJIL yields nothing, the proxy segment gets no node. LJ() may then give null,
        // and the three safe-call setters below do nothing.
        NLEResourceAV.LJIILJJIL(originNode)?.let { rsSegment.LJFF(it) }
        rsSegment.LJ()?.LJIIIIZZ(path)
        rsSegment.LJ()?.LJIILIIL(info.width)
        rsSegment.LJ()?.LJII(info.height)
        rsSlot.LJJIZ(rsSegment)
        rsSlot.setExtra("ep_replaced_i2i_magic_by_render_proxy", "true")
        rsSlot.setExtra( "is_from_ep_magic", "true")
        oriSlot.setExtra("ep_replaced_i2i_magic_by_render_proxy", "true")
        val magicResourceId = oriSlot.getExtra("ep_magic_resource_id")
        // A missing or empty resource id is not copied, so the new slot carries that key only with
        // a real value.
        if (!magicResourceId.isNullOrEmpty()) {
            rsSlot.setExtra("ep_magic_resource_id",magicResourceId)
        }
        return rsSlot
    }


    /**
     * Suspends until applyTemplate calls one of its callbacks: the first resumes with true, the
     * second with false, and the third is ignored. If the service lookup yields null, nothing
     * resumes the continuation, and the call ends only by cancellation.
     */
    override suspend fun awaitPlayerReady(context: TaskContext): Boolean = suspendCancellableCoroutine { continuation ->
        // 1. Pause and reset playback
        editPreviewApi.autoStartStopArbiter().value?.pausePlayback(true, true, true)
        // The reset comes after the pause, so the editor reloads a stopped player.
        editPreviewApi.autoStartStopArbiter().value?.resetPlayback()
        // Each step looks up the edit session again from the current draft session. When either
        // lookup is missing, that step is skipped without error.
        editPreviewApi.draftSession().value?.let { draftSession ->
            NleModelProvider.findEditSession(draftSession)?.playerHolder?.videoPlayer()?.setRenderBlocked(true)
        }

        // 2. Keep a copy of the [currentSize]
        val currentSize = editPreviewApi.draftSession().value?.let { draftSession ->
            NleModelProvider.findEditSession(draftSession)?.playerHolder?.videoPlayer()?.getCanvasSize()
        }

        // 3. Load the preview model into the editor
        editPreviewApi.draftSession().value?.let { draftSession ->
            NleModelProvider.findEditSession(draftSession)?.editor?.LJIILJJIL(context.previewModel)
        }

        // Runs in its own lookup after the model load, so it acts on the editor that now holds
        // previewModel.
        editPreviewApi.draftSession().value?.let { draftSession ->
            NleModelProvider.findEditSession(draftSession)?.editor?.LIZJ()
        }

        // 4. Restore the canvas size, falling back to the default size
        editPreviewApi.draftSession().value?.let { draftSession ->
            NleModelProvider.findEditSession(draftSession)?.playerHolder?.videoPlayer()
        }?.let { video ->
            video.setCanvasSize(currentSize?.LIZ() ?: DefaultSize.width(), currentSize?.LIZIZ() ?: DefaultSize.height())
        }

        // 5. Prepare the player
        editPreviewApi.draftSession().value?.let { draftSession ->
            NleModelProvider.findEditSession(draftSession)?.playerHolder?.preparer()?.let { preparer ->
                ResultChecker.check(preparer.prepare())
            }
        }

        // 6. Apply the template and resume once it reports back
        val task = pluggableSpi(ITemplateService::class.java)?.applyTemplate(
            context,
            { continuation.resume(true) },
            { continuation.resume(false) },
            { }
        )
        // Cancelling the waiting coroutine also cancels the template task, if one was started.
        continuation.invokeOnCancellation { task?.cancel() }
    }

    /**
     * Gathers the slots of par's VIDEO tracks whose LJIILIIL() is non-null. For each one, it
     * passes LJIILIIL() from the template slot with the same UUID to LJJIJLIJ. With no
     * templateModel, or no matching UUID, par's slot is left unchanged.
     */
    override suspend fun syncTemplateSlots(par: NLEModel, context: TaskContext) {
        val videoTrackNodes = par.getTracks().filter { it.LJIJ() == TrackType.VIDEO }.toList()
        //1.过滤出所有video track的slot
        val templateListTrackSlot= ArrayList<NLETrackSlot>()
         // The list that map returns is discarded; only the slots collected into
         // templateListTrackSlot are used.
         videoTrackNodes.map {
              TrackUtils.collectSlots(it.LJIILLIIL(),templateListTrackSlot)
         }
        val templateHasSegmentSlot = ArrayList<NLETrackSlot>()
        templateListTrackSlot.filter { it.LJIILIIL() != null  }.forEach(){
            templateHasSegmentSlot.add(it)
        }
        templateHasSegmentSlot.forEach {
            val newSlot = context.templateModel?.let { editModel ->
               TimelineQueries.findSlot(editModel,it.getUUID())
            }
            newSlot?.let { slot->
                it.LJJIJLIJ(slot.LJIILIIL())
            }
        }

    }

    /**
     * Returns null only when replacement is not skipped and no slot qualifies. Otherwise it
     * returns a new model, which has no tracks when the edit model has no track for which
     * LJIIJJI() is true.
     */
    override suspend fun prepareMagicSlots(
        editModel: NLEModel,
        skipMagicReplace: Boolean,
        context: TaskContext
    ): NLEModel? {
        val rsModel = NLEModel()
        if (!skipMagicReplace) {
            val slots = mutableListOf<NLETrackSlot>()
            editModel.getTracks().forEach {
                TrackUtils.collectSlots(it.LJIILLIIL(), slots)
            }
            // A slot qualifies when it has a video segment, its resource type is IMAGE or VIDEO,
            // its features lack "UGC_ASYNC_I2V" and it has a magic effect. For example, take an
            // image with an effect, a video without one and a flagged image: only the first
            // qualifies.
            val filter = slots.filter { it ->
                NLESegmentVideo.LJJIIZ(it.LJIJJLI()) != null && (TimelineQueries.getResourceType(it) == ResourceType.IMAGE || TimelineQueries.getResourceType(it) == ResourceType.VIDEO) && !it.getFeatureList().contains(
                    "UGC_ASYNC_I2V"
                )
            }.filter { MagicEffectUtils.getMagicEffect(it) != null }
            if (filter.isEmpty()) {
                return null
            }
            val fil = filter

            // For each kept slot, its resource id goes into context.magicResourceIds and the
            // effect is passed to LJJIJL. The pair is also queued in combineEffects for
            // replaceMagicSlots.
            fil.forEach { slot ->
                MagicEffectUtils.getMagicEffect(slot)?.let { nleVideoEffect ->
                    val info = slot.getExtra("ep_magic_resource_id")
                    (context.magicResourceIds as ArrayList<String>).add(info)
                    slot.LJJIJL(nleVideoEffect)
                    context.combineEffects.add(CombineEffectInfo(slot, nleVideoEffect))
                }
            }
        }

        // Copy the first slot of the main track into a new video track
        val mainTrack = editModel.getTracks().firstOrNull { it.LJIIJJI() }
        // The first node of the first track for which LJIIJJI() is true is deep-cloned into a
        // fresh video track.
        mainTrack?.let { SlotListUtils.firstNode(it.LJIILLIIL()) }?.let { node ->
            val rsTrack = NLETrack().apply {
                setLayer(0)
                setExtra("track_type", "video")
                LJJIFFI((true))
                LJJI((TrackType.VIDEO))
                // Read after setLayer(0), so the extra is always "0".
                setExtra("track_layer", getLayer().toString())
            }
            // If LJIIL yields no slot, the track is still added, empty.
            NLETrackSlot.LJIIL(node.deepClone(true))?.let {
                rsTrack.LIZIZ(it)
            }
            rsModel.addTrack(rsTrack)
        }
        return rsModel
    }

    /**
     * Takes the size from the proxy segment reached through LJJIFFI() when it has an LJ() node.
     * Otherwise it falls back to the video segment's LJFF() node, and returns null when neither
     * exists.
     */
    fun getResourceSize(slot: NLETrackSlot): Pair<Float, Float>? {
        val proxySegment = NLERenderProxySegment.LIZLLL(slot.LJJIFFI()?.LJIJJLI())
        proxySegment?.LJ()?.let { node ->
            val first = node.LJI()
            proxySegment.LJ()?.let { secondNode ->
                return Pair(first.toFloat(), secondNode.LIZIZ().toFloat())
            }
        }
        var pair: Pair<Float, Float>? = null
        val videoSegment = NLESegmentVideo.LJJIIZ(slot.LJIJJLI())
        videoSegment?.LJFF()?.let { node ->
            val first = node.LJI()
            videoSegment.LJFF()?.let { secondNode ->
                pair = Pair(first.toFloat(), secondNode.LIZIZ().toFloat())
            }
        }
        return pair
    }

    override suspend fun replaceMagicSlots(editModel: NLEModel, context: TaskContext) {
        val slotsEditModel = mutableListOf<NLETrackSlot>()
        editModel.getTracks().forEach {
            TrackUtils.collectSlots(it.LJIILLIIL(), slotsEditModel)
        }
        val cloneslotsEditModel = mutableListOf<NLETrackSlot>()
        context.templateModel?.let { templateModel ->
            templateModel.getTracks()?.forEach {
                TrackUtils.collectSlots(it.LJIILLIIL(), cloneslotsEditModel)
            }
        }
        // Entries are handled one at a time: each suspending export finishes before the next entry
        // starts. The UUID match succeeds only for entries whose status is 0; for any other
        // status, both lookups give null.
        context.combineEffects.forEach { effectInfo ->
            val editSlot = slotsEditModel.firstOrNull { slot ->
                slot.getUUID() == effectInfo.slot.getUUID() && effectInfo.status == 0
            }
            val cloneSlot = cloneslotsEditModel.firstOrNull { slot ->
                slot.getUUID() == effectInfo.slot.getUUID() && effectInfo.status == 0
            }
            editSlot?.LJIIJJI()
            cloneSlot?.LJIIJJI()
            // Exports the slot recorded during prepareMagicSlots, not the matched editSlot. With
            // no creativeInfo, nothing is exported.
            context.creativeInfo?.let { templateCreativeInfo ->
                processSlotEffects(templateCreativeInfo, effectInfo.slot)
            }
            withContext(Dispatchers.Main) {
                // The value is copied only when the UUID exists in both the edit model and the
                // template model.
                if (editSlot != null && cloneSlot != null) {
                    cloneSlot.LJJIJLIJ(editSlot.LJIILIIL())
                }
            }
        }
    }

    /**
     * Does nothing for a null slot, for a slot already replaced, or when the export gives an empty
     * id or url. Otherwise it enables the slot's magic effects and tags the slot through
     * appendExtraValue.
     */
    override suspend fun processSlotEffects(tci: TemplateCreativeInfo, slot: NLETrackSlot?) {
        slot ?: return
        if (MagicPublishHelper.isReplaced(slot)) {
            return
        }
        val saveRes = withContext(Dispatchers.IO) {
            MagicPublishHelper.exportMagicResult(
                tci,
                slot,
                this@MagicRenderProxyController
            )
        }
        val effectCoverUrlId = saveRes.first
        val url = saveRes.second
        if (effectCoverUrlId.isNullOrEmpty() || url.isNullOrEmpty()) {
            return
        }

        val info = withContext(Dispatchers.IO) {
            VEUtils.getVideoFileInfo(url)
        }
        // Checked again after the two IO suspensions, so a slot that was marked in the meantime is
        // left alone.
        if (MagicPublishHelper.isReplaced(slot)) {
            return
        }

        val effectNodes = slot.LJJIIJZLJL()
            .filter { MagicEffectUtils.isMagicEffect(it) }
        effectNodes.forEach { effectNode ->
            effectNode.setEnable(true)
        }

        // appendExtraValue writes extras onto the slot, so it runs on the main thread, like the
        // slot copy in replaceMagicSlots.
        withContext(Dispatchers.Main) {
            appendExtraValue(slot, info, url)
        }
    }
}
