/*
 * Builds, places, replaces, removes and retunes color-filter effects in an NLE model, either as
 * global slots on dedicated filter tracks or as filters attached to the slot returned by
 * findGlobalSlot. buildColorFilter turns a FilterParam into a composer filter with a resource
 * node, node paths, intensity pairs and category and id extras. buildColorFilterSlot wraps that
 * filter in a timed slot, which addSlot and copySlot place on a track. The isGlobal flag picks
 * between the track-level path and the per-slot path in detachSlot, updateSlotVolume and addSlot,
 * and each successful change ends in commitChange with the caller's CommitMode.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEFilter
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentComposerFilter
import com.bytedance.ies.nle.editor_jni.NLEStringFloatPair
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.VecString

/**
 * Handler for color filter track operations.
 */
class ColorFilterTrackHandler(editorSession: EditorContext2) : BaseAnimationHandler(editorSession), FilterTrackOperator {

    companion object {
        @JvmStatic
        fun buildColorFilter(param: FilterParam): NLESegmentComposerFilter {
            val filter = NLESegmentComposerFilter()
            val resourceNode = NLEResourceNode()
            resourceNode.LJIIIIZZ(param.filePath)
            resourceNode.LJIIIZ(param.resourceId)
            resourceNode.LJIIL(ResourceType3.COMPOSER)
            resourceNode.LJIIJ(param.name)
            filter.LJIIJ(resourceNode)
            filter.LJIIJJI("color_filter")
            filter.LJIJ()

            // The node paths hold exactly one entry, the filter's file path.
            val pathList = ListUtils16.toArrayList(arrayOf(param.filePath))
            val pathVec = VecString(pathList)
            NLEEditorJniJNI.NLESegmentComposerFilter_setNodePaths(
                filter.LJ, filter, VecString.LJ(pathVec), pathVec
            )

            // A null extra becomes an empty string, both for the node list and for the config
            // parsing below.
            val nodeList = ListUtils16.toArrayList(arrayOf(param.extra ?: ""))
            filter.LJIIZILJ(VecString(nodeList))

            // When parsing yields null, no intensity pairs are added and the fallback intensity of
            // 0.8 below applies.
            val filterConfig = TimelineQueries.parseFilterConfig(param.extra ?: "")
            if (filterConfig != null) {
                for (pair in filterConfig) {
                    val intensity = pair.second
                    // Maps the configured value to three levels, for example 100 gives 100, 55
                    // gives 80 and 0 gives 0; the pair value is then 80 / 100 = 0.8 unless
                    // storedIntensity overrides it. The business-intensity extra is overwritten on
                    // each pass, so the last pair decides it.
                    val numIntensity = when {
                        intensity == 100 -> 100
                        pair.second != 0 -> 80
                        else -> 0
                    }
                    filter.setExtra("filter_business_intensity", numIntensity.toString())
                    val pair2 = NLEStringFloatPair()
                    pair2.LIZLLL(pair.first)
                    pair2.LJ(param.storedIntensity ?: (numIntensity / 100.0f))
                    filter.LJIILIIL(pair2)
                }
            }
            // The filter's overall intensity comes from the pair chosen by ListUtils17.pickPair,
            // or 0.8 when it returns null.
            val intensityPairs = filter.LJIILL()
            val lastPair = ListUtils17.pickPair(intensityPairs)
            filter.LJIIL(lastPair?.LIZJ() ?: 0.8f)
            filter.setExtra("filter_category", param.categoryId)
            filter.setExtra("key_filter_id", param.filterId)
            return filter
        }
    }

    /**
     * Returns the affected track and slot; the global path returns null to null when no valid
     * track is found, and in that case nothing is committed.
     */
    override fun detachSlot(isGlobal: Boolean, targetSlot: NLETrackSlot?, commitMode: CommitMode, model: NLEModel?): Pair<NLETrack?, NLETrackSlot?> {
        var slot = targetSlot
        // The model is resolved only for the global path; the per-slot path below never reads it.
        val resolvedModel = if (isGlobal) model ?: EditorUtils.getModel(editorSession) else null

        if (isGlobal) {
            val track: NLETrack?
            if (slot == null) {
                slot = findGlobalSlot()
                track = findGlobalTrack()
            } else {
                // resolvedModel is non-null here because the global branch resolved it from the
                // argument or the editor session.
                track = resolvedModel!!.getTrackBySlot(slot)
            }
            if (track != null && TimelineQueries.isValidTrack(track)) {
                track.LJIL(slot)
                commitChange(null, commitMode)
                return track to slot
            }
            return null to null
        }

        // Per-slot path: strips the "color_filter" filter and its position and intensity extras,
        // then reports the current global track and slot whether or not anything was removed.
        if (slot == null) slot = findGlobalSlot()
        if (slot != null) {
            val filter = slot.LJIJ("color_filter")
            if (filter != null) {
                slot.LJJIJ(filter)
                slot.removeExtraWithKey("filter_position")
                slot.removeExtraWithKey("filter_intensity")
                commitChange(null, commitMode)
            }
        }
        return findGlobalTrack() to findGlobalSlot()
    }

    /**
     * Copies the origin slot, or the global slot if none is given, onto the track. The transformZ
     * is the track layer plus 20000, for example layer 3 gives 20003. Returns null without
     * committing when there is no source slot.
     */
    override fun attachToTrack(track: NLETrack, copyParam: CopyEffectParam, commitMode: CommitMode): NLETrackSlot? {
        val sourceSlot = copyParam.originSlot ?: findGlobalSlot()
        val newSlot = sourceSlot?.let { NLETrackSlot.LJIIL(it.deepClone(true)) }
        if (newSlot != null) {
            newSlot.startTime = copyParam.startTime
            newSlot.endTime = copyParam.startTime + copyParam.duration
            newSlot.transformZ = track.layer + 20000
            newSlot.setExtra("is_ep_copy_global_color_filter", "true")
            track.LIZIZ(newSlot)
            commitChange(null, commitMode)
            return newSlot
        }
        return null
    }

    /**
     * Returns false without committing when no slot or no composer filter can be found. Otherwise
     * it writes the intensity both as a "Filter_intensity" pair and as the filter's overall value.
     */
    override fun updateSlotVolume(isGlobal: Boolean, targetSlot: NLETrackSlot?, intensity: Float, markUpdated: Boolean, commitMode: CommitMode): Boolean {
        var slot = targetSlot
        if (slot == null) {
            slot = findGlobalSlot()
            if (slot == null) return false
        }

        val nleSegmentComposerFilter: NLESegmentComposerFilter = if (isGlobal) {
            NLESegmentComposerFilter.LJIILJJIL(slot.LJIJJLI()) ?: return false
        } else {
            // Per-slot path: prefers the slot's "color_filter" filter and falls back to
            // TimelineQueries.findColorFilter.
            val filter = slot.LJIJ("color_filter")
            NLESegmentComposerFilter.LJIILJJIL(filter?.LIZJ())
                ?: NLESegmentComposerFilter.LJIILJJIL(
                    TimelineQueries.findColorFilter(slot)?.LIZJ()
                )
                ?: return false
        }

        // The first existing "Filter_intensity" pair is removed before the new one is added, so
        // each call replaces a pair instead of appending another.
        val pair = nleSegmentComposerFilter.LJIILL().firstOrNull { it.LIZIZ() == "Filter_intensity" }
        if (pair != null) {
            nleSegmentComposerFilter.LJIILLIIL(pair)
        }
        val floatPair = NLEStringFloatPair()
        floatPair.LIZLLL("Filter_intensity")
        floatPair.LJ(intensity)
        nleSegmentComposerFilter.LJIILIIL(floatPair)
        nleSegmentComposerFilter.LJIIL(intensity)

        // Only global slots record whether the intensity was marked as updated.
        if (isGlobal) {
            slot.setExtra("is_ep_update_global_color_filter_intensity", markUpdated.toString())
        }
        commitChange(null, commitMode)
        return true
    }

    /**
     * The global path builds a new slot and puts it on the given track, or on a newly created
     * filter track when none is given. The per-slot path delegates to applyColorFilterSlot.
     */
    override fun addSlot(isGlobal: Boolean, param: FilterParam, targetTrack: NLETrack?, commitMode: CommitMode, model: NLEModel?): NLETrackSlot? {
        var NLEModel = model
        if (isGlobal) {
            val slot = buildColorFilterSlot(param)
            val resolvedModel = NLEModel ?: EditorUtils.getModel(editorSession)

            if (targetTrack != null) {
                // 使用指定轨
                slot.transformZ = if (TrackLayerHelper.isNleEnabled(resolvedModel)) {
                    TrackLayerHelper.findTopLayer(
                        resolvedModel,
                        LayerType3.FILTER
                    )
                } else {
                    targetTrack.layer + 20000
                }
                targetTrack.LIZIZ(slot)
            } else {
                // 创建新轨：使用当前 model
                if (NLEModel == null) {
                    NLEModel = EditorUtils.getModel(editorSession)
                }

                // The new track sits one layer above the highest filter track, for example layers
                // 0 and 2 give 3; with no filter tracks it uses layer 0.
                val globalFilterTracks = TimelineQueries.getSortedFilterTracks(NLEModel)
                val newLayer = if (globalFilterTracks.isEmpty()) {
                    0
                } else {
                    globalFilterTracks.maxOf { it.layer } + 1
                }

                val isNle = TrackLayerHelper.isNleEnabled(NLEModel)
                val newTrack = NLETrack().apply {
                    LJJIFFI(false)
                    layer = newLayer
                    setExtra("track_type", "type_filter_filter")
                    LJJI(TrackType.FILTER)
                    setExtra("FilterTrackType", "COLOR")
                    setExtra("biz_extra_type", "color_filter")
                    TimelineQueries.markFilterTrack(this)
                }

                slot.transformZ = if (isNle) {
                    TrackLayerHelper.findTopLayer(
                        NLEModel,
                        LayerType3.FILTER
                    )
                } else {
                    newLayer + 20000
                }
                newTrack.LIZIZ(slot)
                NLEModel.addTrack(newTrack)
            }
            commitChange(null, commitMode)
            return slot
        }
        // Returns the global slot even when applyColorFilterSlot reports false.
        applyColorFilterSlot(param, commitMode)
        return findGlobalSlot()
    }

    /**
     * Replaces the target slot, or the global slot, with a slot freshly built from param on the
     * same track. Returns null without committing when there is no slot or the model has no track
     * holding it.
     */
    override fun copySlot(targetSlot: NLETrackSlot?, param: FilterParam, commitMode: CommitMode, model: NLEModel?, isGlobal: Boolean): NLETrackSlot? {
        var slot = targetSlot

        if (slot == null) {
            slot = findGlobalSlot()
        }

        if (slot != null) {
            val resolvedModel = model ?: EditorUtils.getModel(editorSession)
            val track = resolvedModel.getTrackBySlot(slot)
            if (track != null) {
                track.LJIL(slot)
                val newSlot = buildColorFilterSlot(param)
                // When the model passes isNleEnabled the old slot's z-order is kept; otherwise it
                // is the track layer plus 20000.
                newSlot.transformZ = if (TrackLayerHelper.isNleEnabled(resolvedModel)) {
                    slot.transformZ
                } else {
                    track.layer + 20000
                }
                // All four global-filter flags take the same isGlobal value.
                newSlot.setExtra("is_ep_replaced_global_color_filter", isGlobal.toString())
                newSlot.setExtra("is_ep_update_global_color_filter_intensity", isGlobal.toString())
                newSlot.setExtra("is_ep_clip_global_color_filter", isGlobal.toString())
                newSlot.setExtra("is_ep_global_color_filter", isGlobal.toString())
                track.LIZIZ(newSlot)
                commitChange(null, commitMode)
                return newSlot
            }
        }
        return null
    }

    /**
     * Returns false when there is no global track or slot, or when the path is empty and no filter
     * existed. It returns true when an existing filter was only removed because the path is empty,
     * or when a new filter was attached and committed.
     */
    fun applyColorFilterSlot(param: FilterParam, commitMode: CommitMode): Boolean {
        val track = findGlobalTrack()
        if (track != null) {
            val slot = findGlobalSlot()
            if (slot != null) {
                val existingFilter = TimelineQueries.findColorFilter(slot)
                if (existingFilter != null) {
                    slot.LJJIJ(existingFilter)
                    // 如果路径为空，只删除不添加（清除滤镜）
                    if (TextUtils.isEmpty(param.filePath)) {
                        return true
                    }
                }
                val nleFilter = NLEFilter()
                // 只有当路径不为空时才构建新的滤镜
                if (!TextUtils.isEmpty(param.filePath)) {
                    nleFilter.LIZLLL(buildColorFilter(param))
                } else {
                    // 路径为空时返回 false
                    return false
                }
                nleFilter.startTime = -2L
                nleFilter.endTime = -2L
                nleFilter.setExtra("part_filter_type", "color_filter")
                nleFilter.setExtra("icon_url", param.iconUrl)
                // Attaching the new filter happens after any old color filter was removed, so the
                // slot gets this filter in place of the earlier one.
                slot.LIZIZ(nleFilter)
                commitChange(null, commitMode)
                return true
            }
        }
        return false
    }

    /**
     * Builds a detached slot that spans from startTime to startTime plus duration, for example
     * 1000 and 500 give 1000 to 1500. Callers must add it to a track.
     */
    fun buildColorFilterSlot(param: FilterParam): NLETrackSlot {
        val slot = NLETrackSlot()
        slot.LJJIZ(buildColorFilter(param))
        slot.startTime = param.startTime
        slot.endTime = param.startTime + param.duration
        slot.setExtra("global_filter_type", "color_filter")
        return slot
    }
}
