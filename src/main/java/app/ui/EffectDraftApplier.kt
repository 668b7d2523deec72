/*
 * Rewrites the effect slots of a draft's NLE model and stores the serialized result back in the
 * draft. The model comes from the draft's cached creative model when DraftFeatureFlags is on and
 * nleDataChange is false; otherwise nleModelData is loaded into a fresh editor. Draft effect
 * points with a span of at least 100 become the effect list that slots are matched against by
 * uuid. On each track, every kept slot may have its segment rebuilt, depending on NewEngineSwitch.
 * It is then bound to its effect, removed with LJIL and passed to LIZIZ on a target track. Tracks
 * left empty are removed before the editor writes the model out.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentComposerFilter
import com.bytedance.ies.nle.editor_jni.NLESegmentEffect
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.VecString
import com.ss.android.ugc.aweme.creative.model.CreativeFlowData
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProModel
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.effect.EffectPointModel

object EffectDraftApplier {
    const val DEFAULT_FLAG = 0

    fun applyEffectsToDraft(awemeDraft: AwemeDraft) {
        // A draft without serialized model data is left completely unchanged, including its effect
        // list.
        if (awemeDraft.nleModelData.isNullOrEmpty()) {
            return
        }
        val nleModelData = awemeDraft.nleModelData
        val isEnabled = DraftFeatureFlags.isEnabled()
        val nleEditor = EditorFactory2.createEditor()
        // The cache is used only when the flag is on and the draft says its data has not changed
        // since the model was cached; otherwise the model is parsed fresh.
        val cachedModel =
            if (isEnabled && !awemeDraft.creativeModel.nleInfoModel.nleDataChange) awemeDraft.creativeModel.nleInfoModel.nleModel else null
        val usesCachedModel = cachedModel != null
        val nleModel: NLEModel
        if (cachedModel != null) {
            nleModel = cachedModel
        } else {
            nleEditor.LJIIL(nleModelData)
            // If loading yields no model, return before the draft's effect list is replaced.
            nleModel = nleEditor.LJIIIIZZ() ?: return
        }
        val tracks = TrackCollector.collectTracks(nleModel)
        val arrayList = ArrayList<EffectPointModel>()
        // Effect points are kept only when endPoint - startPoint >= 100. Start 200 and end 250
        // gives 50 and is dropped; end 300 gives 100 and is kept. A null conversion result falls
        // back to an empty list. The filtered list replaces editEffectModel.effectList.
        arrayList.addAll(ListConverter.toArrayList(awemeDraft.effectPoints().filter { it.endPoint - it.startPoint >= 100 }) ?: ArrayList())
        awemeDraft.creativeModel.editEffectModel.effectList = arrayList
        val creativeFlowData: CreativeFlowData? = awemeDraft.creativeFlowModel.creativeFlowData
        val editorProModel: EditorProModel? =
            if (creativeFlowData != null) creativeFlowData.getEditorProModel() else null
        // This is true only when an EditorProModel exists and its getOldEffectDraft returns true.
        // A null creativeFlowData gives false.
        val isOldEffectDraft =
            if (creativeFlowData == null || editorProModel != null) editorProModel != null && editorProModel.getOldEffectDraft() else false
        // Old drafts get segment and model filters applied to all tracks before any slot is moved.
        if (isOldEffectDraft) {
            for (nleTrack in tracks) {
                EffectUtils4.applySegmentFilters(nleTrack, tracks)
            }
            EffectUtils4.applyFilters(nleModel, arrayList)
        }
        val setting = nleModel.setting
        // When the model setting's LIZ() is true, slot transformZ values are left as they were.
        val isForceHandleTransformTemplate = setting != null && setting.LIZ()
        // The track index bounds the list of earlier tracks searched for old drafts below.
        tracks.forEachIndexed { index, track ->
            for (slot in track.LJIIZILJ()) {
                // Slots without a matching effect are dropped unless the track comes from a template.
                val matchedEffect = arrayList.firstOrNull { it.getUuid() == slot.uuid }
                if (matchedEffect == null && track.getExtra("is_from_template") != "true") {
                    track.LJIL(slot)
                    continue
                }
                val newEngineEnabled = NewEngineSwitch.isEnabled()
                val normal: NLEResourceNode = slot.LJIJJLI().LIZIZ()
                // Slots whose resource tag is AMAZING skip the segment rebuild and extra rewrites
                // below and go straight to binding and moving.
                if (EffectLevel.swigToEnum(NLEEditorJniJNI.NLEResourceNode_getResourceTag(normal.LIZ, normal)) != EffectLevel.AMAZING) {
                    // These extras are read before the segment is replaced, so they can be written
                    // back onto the new segment afterwards.
                    val nleExtraEffectSelectedColor =
                        slot.LJIJJLI().getExtra("nleExtraEffectSelectedColor")
                    val effectType =
                        slot.LJIJJLI().getExtra("nleExtraEffectType")
                    val effectCategory =
                        slot.LJIJJLI().getExtra("nleExtraEffectCategory")
                    // With the new engine, an effect segment is rebuilt as a composer filter.
                    // Otherwise a composer filter is rebuilt as an effect. Either way, the
                    // resource values and biz_res_id are copied over. If the slot's segment is not
                    // of the expected kind, the cast gives null and the segment is kept.
                    if (newEngineEnabled) {
                        val effect = NLESegmentEffect.LIZLLL(slot.LJIJJLI())
                        if (effect != null) {
                            val extra = effect.LJ().getExtra("biz_res_id")
                            val nleSegmentComposerFilter = NLESegmentComposerFilter()
                            val resourceNode = NLEResourceNode()
                            resourceNode.LJIIL(AudioResourceType.COMPOSER)
                            resourceNode.LJIIJJI(EffectLevel.NORMAL)
                            resourceNode.LJIIIIZZ(effect.LIZIZ().LIZJ())
                            resourceNode.LJIIIZ(effect.LIZIZ().LIZLLL())
                            resourceNode.LJIIJ(effect.LIZIZ().LJ())
                            resourceNode.setExtra("biz_res_id", extra)
                            nleSegmentComposerFilter.LJIIJ(resourceNode)
                            nleSegmentComposerFilter.LJIJ()
                            nleSegmentComposerFilter.LJIIJJI(effect.LIZIZ().LJ())
                            nleSegmentComposerFilter.LJIIZILJ(
                                VecString(arrayOf(NLEEditorJniJNI.NLESegmentEffect_getEffectTag(effect.LIZJ, effect) ?: "")))
                            slot.LJJIZ(nleSegmentComposerFilter)
                        }
                    } else {
                        val composerFilter =
                            NLESegmentComposerFilter.LJIILJJIL(slot.LJIJJLI())
                        if (composerFilter != null) {
                            val extra2 = composerFilter.LJI().getExtra("biz_res_id")
                            val nleSegmentEffect = NLESegmentEffect()
                            val resourceNode = NLEResourceNode()
                            resourceNode.LJIIL(AudioResourceType.EFFECT)
                            resourceNode.LJIIJJI(EffectLevel.NORMAL)
                            resourceNode.LJIIIIZZ(composerFilter.LIZIZ().LIZJ())
                            resourceNode.LJIIIZ(composerFilter.LIZIZ().LIZLLL())
                            resourceNode.LJIIJ(composerFilter.LIZIZ().LJ())
                            resourceNode.setExtra("biz_res_id", extra2)
                            nleSegmentEffect.LJII(resourceNode)
                            NLEEditorJniJNI.NLESegmentEffect_setEffectName(nleSegmentEffect.LIZJ, nleSegmentEffect, composerFilter.LIZIZ().LJ())
                            // Only the first composer tag is carried over; with no tags the effect
                            // tag is set to an empty string.
                            val effectTag = VecString(
                                NLEEditorJniJNI.NLESegmentComposerFilter_getEffectTags(composerFilter.LJ, composerFilter),
                                true
                            ).getOrNull(0) ?: ""
                            NLEEditorJniJNI.NLESegmentEffect_setEffectTag(nleSegmentEffect.LIZJ, nleSegmentEffect, effectTag)
                            slot.LJJIZ(nleSegmentEffect)
                        }
                    }
                    // Whichever segment the slot now holds has its resource level forced to
                    // NORMAL. Its nleExtraEffectKey is then set from the resource's LIZLLL value,
                    // and the saved extras are restored.
                    val nleExtraEffectSelectedColor2 = slot.LJIJJLI()
                    nleExtraEffectSelectedColor2.LIZIZ().LJIIJJI(EffectLevel.NORMAL)
                    nleExtraEffectSelectedColor2.setExtra(
                        "nleExtraEffectSelectedColor",
                        nleExtraEffectSelectedColor
                    )
                    nleExtraEffectSelectedColor2.setExtra(
                        "nleExtraEffectKey",
                        nleExtraEffectSelectedColor2.LIZIZ().LIZLLL()
                    )
                    nleExtraEffectSelectedColor2.setExtra("nleExtraEffectType", effectType)
                    nleExtraEffectSelectedColor2.setExtra("nleExtraEffectCategory", effectCategory)
                }
                EffectUtils4.bindEffectToSlot(slot, arrayList)
                val timeRange = Pair(slot.getStartTime(), slot.getEndTime())
                var targetTrack: NLETrack? = null
                if (isOldEffectDraft) {
                    // For old drafts only the tracks before this one are searched, using the
                    // slot's start and end times. The draft's old-effect flag is cleared in the
                    // model, but the local isOldEffectDraft stays true for the remaining slots in
                    // this call.
                    targetTrack = EffectUtils4.findTrackBefore(tracks.subList(0, index), timeRange)
                    run {
                        val creativeFlowData2 = awemeDraft.creativeFlowModel.creativeFlowData
                        val editorProModel2 =
                            if (creativeFlowData2 != null) creativeFlowData2.getEditorProModel() else null
                        if (editorProModel2 != null) {
                            editorProModel2.setOldEffectDraft(false)
                        }
                    }
                }
                // The slot leaves its current track first. When no earlier track was found, it is
                // handed back to this same track.
                track.LJIL(slot)
                if (targetTrack == null) {
                    targetTrack = track
                }
                if (!isForceHandleTransformTemplate) {
                    // The Z order is the target track's layer plus 10000, so layer 2 gives 10002.
                    slot.setTransformZ(targetTrack.getLayer() + 10000)
                }
                targetTrack.LIZIZ(slot)
            }
            // Tracks emptied by dropped or moved slots are removed from the model.
            if (track.LJIILLIIL().isEmpty()) {
                nleModel.removeTrack(track)
            }
        }
        // A cached model is pushed into the editor. A freshly parsed model is stored as the cache
        // only when the flag is on.
        if (usesCachedModel) {
            nleEditor.LJIILJJIL(nleModel)
        } else if (isEnabled) {
            awemeDraft.creativeModel.nleInfoModel.nleModel = nleModel
        }
        nleEditor.LIZJ()
        nleEditor.LJ()
        // The serialized editor output replaces nleModelData. Clearing nleDataChange afterwards
        // lets the next call reuse the cached model.
        awemeDraft.updateNleModelData(nleEditor.LJIILL())
        if (isEnabled) {
            awemeDraft.creativeModel.nleInfoModel.nleDataChange = false
        }
    }
}
