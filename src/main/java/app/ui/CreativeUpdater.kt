/*
 * Rebuilds a publish model's effect point list from the effect track slots of an NLE model, then
 * refreshes the data derived from it. applyEffects collects the slots and turns slots with draft
 * effect info but no publish entry into new effect points. It re-times the effects already in the
 * publish model from their slots, reports each addition, move and removal to the optional
 * listener, and appends live photo or cached effects. After storing the list it runs
 * syncEffectSources, hasClippedEffect, updateEditorProEffects and EffectDraftSync.sync in that
 * order. updateEditorProEffects can also be called on its own to replace the EditorPro segment
 * effect list.
 */
package app.ui

import Y.AComparatorS23S0000000_7
import com.bytedance.ies.nle.editor_jni.NLEFilter
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLEVideoEffect
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProEffectInfo
import com.ss.android.ugc.aweme.effect.EffectPointModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.text.a0

object CreativeUpdater {

    /**
     * Rebuilds the publish model's effect list from the effect slots of the NLE model
     * and reports every change to the edit listener when one is given.
     */
    @JvmStatic
    fun applyEffects(
        model: NLEModel,
        publishModel: VideoPublishEditModel,
        screenEditModel: EffectEditListener?,
        effectTotalDuration: Int?,
        livePhotoEffectPointModels: List<EffectPointModel>
    ) {
        // Each track's slots are sorted with the comparator before being appended, so the result
        // is grouped by track and the order across tracks is not sorted.
        val tracks = TrackQueries.getEffectTracks(model)
        val slots = ArrayList<NLETrackSlot>()
        for (nLETrack in tracks) {
            val trackSlots = nLETrack.getSlots()
            slots.addAll(SortUtils.sortedWith(AComparatorS23S0000000_7(56), trackSlots))
        }
        val newEffectList = ArrayList<EffectPointModel>()
        // Without a listener there is no reversal and no listener duration to fall back on.
        val reverse = screenEditModel?.isReversed() ?: false
        // Precedence is the explicit argument, then the listener duration, then 0; for example,
        // null with a listener duration of 15000 gives 15000.
        val totalDuration = effectTotalDuration ?: (screenEditModel?.duration ?: 0)
        // Insertion-ordered map of every integer source seen; duplicate sources collapse into one
        // key.
        val sourceMap = LinkedHashMap<Int, Boolean>()
        val draftEffectPointModels = GamePlayMaterialHelper.getEffectInfos(model)

        for (slot in slots) {
            // A slot without the extra is treated as source "0".
            val source = slot.getExtra("extra_video_effect_source") ?: "0"
            if (StringChecks.isInteger(source)) {
                // Sources are recorded before the skip checks below, so slots already in the
                // publish list or without draft info still contribute.
                sourceMap[CastIntegerProtector.parseInt(source)] = true
            }
            // Slots that already have an effect in the publish model are kept as they are
            if (publishModel.effectList.any { it.uuid == slot.uuid }) continue
            // A slot with no publish entry and no matching draft info adds nothing to the new
            // list.
            val effectInfo = draftEffectPointModels.firstOrNull { it.uuid == slot.uuid } ?: continue
            // The resource id comes from the main segment's extra and is empty when there is no
            // main segment or no extra.
            effectInfo.resourceId = slot.getMainSegment()?.getExtra("nle_extra_resource_id") ?: ""
            val effectPointModel = EffectPointConverter.toEffectPointModel(effectInfo, reverse, totalDuration)
            screenEditModel?.apply {
                // Two events are sent for each new effect: a type 0 state carrying the full effect
                // data with uiStartPoint as both start times, then an end state built from the raw
                // endPoint.
                val effectEditTarget = EditStateValue()
                effectEditTarget.resDir = effectPointModel.resDir
                effectEditTarget.key = effectPointModel.key
                effectEditTarget.name = effectPointModel.name
                effectEditTarget.selectedColor = effectPointModel.selectedColor
                effectEditTarget.category = effectPointModel.category
                effectEditTarget.duration = effectPointModel.duration
                effectEditTarget.extra = effectPointModel.extra
                effectEditTarget.uiStartTime = effectPointModel.uiStartPoint.toLong()
                effectEditTarget.startTime = effectPointModel.uiStartPoint.toLong()
                effectEditTarget.uiEndTime = effectPointModel.uiEndPoint.toLong()
                effectEditTarget.uuids = arrayOf(effectPointModel.uuid)
                effectEditTarget.isNewEngineEffect = effectPointModel.isNewEngineEffect
                effectEditTarget.adjustParams = effectPointModel.adjustParams
                effectEditTarget.resourceId = effectPointModel.resourceId
                effectEditTarget.type = 0
                effectEditTarget.reversed = reverse
                // Every event sent by this method sets recordHistory to false.
                effectEditTarget.recordHistory = false
                this.onEditState(effectEditTarget)
                val newpoint = effectPointModel.endPoint.toLong()
                val uuid = slot.uuid
                val effectEditTarget2 = EditStateValue.createEnd(newpoint)
                effectEditTarget2.uiEndTime = newpoint
                effectEditTarget2.reversed = reverse
                effectEditTarget2.uuids = arrayOf(uuid)
                effectEditTarget2.recordHistory = false
                this.onEditState(effectEditTarget2)
            }
            newEffectList.add(effectPointModel)
        }

        // This walks the publish list as it was before the call; effects created above live only
        // in newEffectList and are not re-processed here.
        for (effect in publishModel.effectList) {
            // Linear search per effect, so the cost grows with effects times slots.
            val segment: NLETimeSpaceNode? = slots.firstOrNull { it.uuid == effect.uuid }
            if (segment == null) {
                // The effect no longer has a slot, so it is reported as removed
                screenEditModel?.apply {
                    // The delete event uses the effect's index and uiStartPoint, and the effect is
                    // left out of the new list.
                    val position = effect.index
                    val uuid = effect.uuid
                    val moveTarget = EditStateValue.createDelete(position, effect.uiStartPoint, uuid)
                    moveTarget.recordHistory = false
                    this.onEditState(moveTarget)
                }
                continue
            }
            // Slot times are divided by 1000, truncating; for example, 2,500,000 becomes 2500.
            val startMs = segment.startTime / 1000L
            val endMs = segment.endTime / 1000L
            effect.startPoint = startMs.toInt()
            effect.endPoint = endMs.toInt()
            // When reversed, the UI range is mirrored around the total duration; with a total of
            // 10000, start 2000 and end 3500 give uiStart 6500 and uiEnd 8000.
            effect.uiStartPoint = if (reverse) totalDuration - effect.endPoint else effect.startPoint
            effect.uiEndPoint = if (reverse) totalDuration - effect.startPoint else effect.endPoint
            screenEditModel?.apply {
                val uiStart = effect.uiStartPoint.toLong()
                val uiEnd = effect.uiEndPoint.toLong()
                val position = effect.index
                val uuid = effect.uuid
                val moveFullModel = EditStateValue()
                // A type 10 event carries the same values as both model and UI times.
                moveFullModel.type = 10
                moveFullModel.startTime = uiStart
                moveFullModel.endTime = uiEnd
                moveFullModel.indices = intArrayOf(position)
                moveFullModel.uuids = arrayOf(uuid)
                moveFullModel.reversed = reverse
                moveFullModel.uiStartTime = uiStart
                moveFullModel.uiEndTime = uiEnd
                moveFullModel.recordHistory = false
                this.onEditState(moveFullModel)
            }
            // Surviving existing effects follow the newly created ones, so the list order is new
            // effects, kept effects, then the extras added below.
            newEffectList.add(effect)
        }

        // Live photo points take precedence; cached effects are used only when that list is empty
        // and a listener exists, and a null cache adds nothing.
        if (livePhotoEffectPointModels.isNotEmpty()) {
            newEffectList.addAll(livePhotoEffectPointModels)
        } else if (screenEditModel != null) {
            val cachedEffects = screenEditModel.getCachedEffects()
            if (cachedEffects != null) {
                newEffectList.addAll(cachedEffects)
            }
        }

        // The new list is assigned before the calls below, which receive publishModel with this
        // list already in place.
        publishModel.effectList = newEffectList
        EffectCategoryChecker.syncEffectSources(model, publishModel, sourceMap)
        publishModel.creativeModel.editEffectModel.hasClippedEffect = SegmentEffectHelper.hasClippedEffect(model)
        updateEditorProEffects(publishModel, model)
        EffectDraftSync.sync(publishModel, model)
    }

    /**
     * Collects the resources of the EditorPro video effects and filters on the matching tracks
     * and stores them in the publish model.
     */
    @JvmStatic
    fun updateEditorProEffects(
        publishModel: VideoPublishEditModel,
        model: NLEModel?
    ) {
        // The list is always stored, so a null model or null track list clears the previous
        // EditorPro effects.
        val effects = ArrayList<EditorProEffectInfo>()
        if (model != null) {
            val tracks = model.tracks
            if (tracks != null) {
                val targetTracks = ArrayList<NLETrack>()
                for (nLETrack in tracks) {
                    // Only main tracks and tracks that TrackUtils reports as video tracks are
                    // scanned.
                    if (nLETrack.isMainTrack() || TrackUtils.isVideoTrack(nLETrack)) {
                        targetTracks.add(nLETrack)
                    }
                }

                for (nLETrack2 in targetTracks) {
                    for (nLETrackSlot in nLETrack2.getSlots()) {
                        val targetEffects = ArrayList<NLEVideoEffect>()
                        // A video effect is kept only when its editor_pro_effect_category extra is
                        // non-null and a0.LJJJ returns false for it.
                        for (nLEVideoEffect in nLETrackSlot.getVideoEffects()) {
                            val category = nLEVideoEffect.getExtra("editor_pro_effect_category")
                            if (category != null && !a0.LJJJ(category)) {
                                targetEffects.add(nLEVideoEffect)
                            }
                        }
                        val nLEResourceNodes = ArrayList<NLEResourceNode>()
                        // Effects without a segment effect or without a resource are skipped.
                        for (effect in targetEffects) {
                            val nLESegmentEffect = effect.getSegmentEffect()
                            if (nLESegmentEffect != null) {
                                val effectResource = nLESegmentEffect.getResource()
                                if (effectResource != null) {
                                    nLEResourceNodes.add(effectResource)
                                }
                            }
                        }
                        // Within each slot, video effect resources are added before filter
                        // resources; overall order follows track order, then slot order.
                        for (node in nLEResourceNodes) {
                            effects.add(EditorProEffectInfo(node.getResourceId(), node.getResourceName(), node.getResourceFile()))
                        }

                        val targetFilters = ArrayList<NLEFilter>()
                        // Filters use the same category rule as the video effects above.
                        for (nLEFilter in nLETrackSlot.getFilters()) {
                            val category = nLEFilter.getExtra("editor_pro_effect_category")
                            if (category != null && !a0.LJJJ(category)) {
                                targetFilters.add(nLEFilter)
                            }
                        }
                        val nLEResourceNodes2 = ArrayList<NLEResourceNode>()
                        for (filter in targetFilters) {
                            // Filters without a segment filter or filter resource are skipped.
                            val nLESegmentFilter = filter.getSegmentFilter()
                            if (nLESegmentFilter != null) {
                                val filterResource = nLESegmentFilter.getFilterResource()
                                if (filterResource != null) {
                                    nLEResourceNodes2.add(filterResource)
                                }
                            }
                        }
                        for (node in nLEResourceNodes2) {
                            effects.add(EditorProEffectInfo(node.getResourceId(), node.getResourceName(), node.getResourceFile()))
                        }
                    }
                }
            }
        }
        // Replaces the stored list with whatever was collected, which may be empty.
        publishModel.editorProModel.setVideoSegmentEffects(effects)
    }
}
