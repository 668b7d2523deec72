/*
 * Creates, copies, re-times, re-weights and removes global color-filter slots on filter tracks of
 * an NLEModel, implementing FilterTrackOperator. The companion builder turns a FilterParam into a
 * ready slot, and both addSlot and copySlot use it. Each operation first edits the track or model
 * and then calls commit with the caller's CommitMode, so nothing reaches the editor unless COMMIT
 * or DONE is passed. detachSlot, addSlot and copySlot use a passed useModel before the constructor
 * model. Early failures return null, false or a pair of nulls, and they do so without committing.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentComposerFilter
import com.bytedance.ies.nle.editor_jni.NLEStringFloatPair
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.VecString

class GlobalColorFilterEditor(
    val model: NLEModel?,
    val editor: NLEEditor?
) : FilterTrackOperator {

    /**
     * 逻辑说明：
     * 全局色彩效果使用滤镜轨道承载，轨道类型为 COLOR
     *
     * 该 Editor，用于处理全局色彩效果相关的编辑（添加、替换、增删滤镜强度）
     */

    companion object {

        /**
         * Fills a new slot from the param: a composer filter with one resource node, node path and
         * algorithm entry taken from filterPath and extra, then intensity pairs, business extras,
         * and a span from startTime to startTime + duration.
         */
        private fun createColorFilterSlot(param: FilterParam): NLETrackSlot {
            val colorFilterSlot = NLETrackSlot()

            val nleFilter = NLESegmentComposerFilter()
            val nleResourceNode = NLEResourceNode()
            nleResourceNode.LJIIIIZZ(param.filterPath)
            nleResourceNode.LJIIIZ(param.resourceId)
            nleResourceNode.LJIIL(AudioResourceType.COMPOSER)
            nleResourceNode.LJIIJ(param.filterName)
            nleFilter.LJIIJ(nleResourceNode)
            nleFilter.LJIIJJI("color_filter")
            nleFilter.LJIJ()
            val nodePaths = VecString(arrayListOf(param.filterPath))
            NLEEditorJniJNI.NLESegmentComposerFilter_setNodePaths(nleFilter.LJ, nleFilter, VecString.LJ(nodePaths), nodePaths)

            // A null extra becomes an empty string, both here and when it is parsed below, so the
            // algorithm list always has exactly one entry.
            val algorithmList = arrayListOf(param.extra ?: "")
            nleFilter.LJIIZILJ(VecString(algorithmList))

            parseFilterConfig(param.extra ?: "")?.forEach { pair ->
                val intensity = NLEStringFloatPair()
                // Only 100 and 0 survive unchanged; any other configured value becomes 80. For
                // example, a config value of 50 yields 80, which is stored as 0.8F unless
                // storedIntensity is set.
                val curIntensity = when (pair.second) {
                    100 -> 100
                    0 -> 0
                    else -> 80
                }
                // This extra is rewritten on each pass of the loop, so the last parsed pair
                // decides its final value.
                nleFilter.setExtra("filter_business_intensity", curIntensity.toString())
                intensity.LIZLLL(pair.first)
                intensity.LJ(param.storedIntensity ?: (curIntensity / 100F))
                nleFilter.LJIILIIL(intensity)
            }
            // Passes the value of the first intensity pair to LJIIL, or 0.8F when the config
            // produced no pairs.
            val filterIntensityPair = nleFilter.LJIILL().firstOrNull()
            nleFilter.LJIIL(filterIntensityPair?.LIZJ() ?: 0.8F)
            nleFilter.setExtra("filter_category", param.category)
            nleFilter.setExtra("key_filter_id", param.filterId)
            nleFilter.setExtra("icon_url", param.iconUrl)
            colorFilterSlot.LJJIZ(nleFilter)
            colorFilterSlot.setStartTime(param.startTime)
            // For example, startTime 1000 and duration 500 give an end time of 1500.
            colorFilterSlot.setEndTime(param.startTime + param.duration)

            colorFilterSlot.setExtra("global_filter_type", "color_filter")
            return colorFilterSlot
        }

    }

    // Commits or finishes the edit on the editor according to the given mode
    private fun commit(commitMode: CommitMode?) {
        // A null mode is handled like NONE: the edit stays in the model uncommitted.
        when (commitMode) {
            CommitMode.COMMIT -> editor?.LIZJ()
            CommitMode.DONE -> editor?.LJFF(null)
            CommitMode.NONE, null -> Unit
        }
    }

    override fun detachSlot(detachFilter: Boolean, slot: NLETrackSlot?, commitMode: CommitMode?, useModel: NLEModel?): Pair<NLETrack?, NLETrackSlot?> {
        // The call is a no-op unless detachFilter is set and the model, slot and owning track all
        // resolve; only then does it call LJIL on the track and commit.
        if (detachFilter) {
            val modelRef = useModel ?: model ?: return Pair(null, null)
            val useSlot = slot ?: return Pair(null, null)
            val track = modelRef.getTrackBySlot(useSlot) ?: return Pair(null, null)
            // Slots on non-editable tracks are left in place and reported as not detached.
            if (!track.isEditableTrack) return Pair(null, null)
            track.LJIL(useSlot)
            commit(commitMode)
            return Pair(track, useSlot)
        }
        return Pair(null, null)
    }

    override fun attachToTrack(track: NLETrack, param: CopyEffectParam, commitMode: CommitMode?): NLETrackSlot? {
        // Works on a deep clone, so the origin slot and its track are left unchanged; a null
        // origin or a failed wrap returns null before the track is touched.
        val nodeClone = param.originSlot?.deepClone(true) ?: return null
        val slot = NLETrackSlot.LJIIL(nodeClone) ?: return null
        slot.setStartTime(param.startTime)
        slot.setEndTime(param.startTime + param.duration)
        // Keeps the copy 20000 above the track layer; for example, layer 2 gives Z 20002.
        slot.setTransformZ(track.layer + 20000)
        slot.setExtra("is_ep_copy_global_color_filter", true.toString())
        track.LIZIZ(slot)
        commit(commitMode)
        return slot
    }

    override fun updateSlotVolume(updateGlobalFilter: Boolean, slot: NLETrackSlot?, volume: Float, isNotUpdateIntensity: Boolean, commitMode: CommitMode?): Boolean {
        val useSlot = slot ?: return false
        // For a global update, the filter comes from LJIJJLI(); otherwise the lookup tries the
        // "color_filter" entry first and then findColorFilter(). If no filter is found, the method
        // returns false.
        val nleFilter = if (updateGlobalFilter) {
            NLESegmentComposerFilter.LJIILJJIL(useSlot.LJIJJLI())
        } else {
            NLESegmentComposerFilter.LJIILJJIL(useSlot.LJIJ("color_filter")?.LIZJ())
                ?: NLESegmentComposerFilter.LJIILJJIL(useSlot.findColorFilter()?.LIZJ())
        } ?: return false

        // The first existing "Filter_intensity" pair is handed to LJIILLIIL before a new pair with
        // the same key and the new volume is added.
        val filterIntensityPair = nleFilter.LJIILL().find {
            it.LIZIZ() == "Filter_intensity"
        }
        if (filterIntensityPair != null) {
            nleFilter.LJIILLIIL(filterIntensityPair)
        }
        val newIntensityPair = NLEStringFloatPair()
        newIntensityPair.LIZLLL("Filter_intensity")
        newIntensityPair.LJ(volume)
        nleFilter.LJIILIIL(newIntensityPair)
        nleFilter.LJIIL(volume)
        // The flag records isNotUpdateIntensity only on the global path; the other path leaves the
        // slot's extras untouched.
        if (updateGlobalFilter) {
            useSlot.setExtra("is_ep_update_global_color_filter_intensity", isNotUpdateIntensity.toString())
        }
        commit(commitMode)
        return true
    }

    override fun addSlot(filterExistInPool: Boolean, param: FilterParam, track: NLETrack?, commitMode: CommitMode?, useModel: NLEModel?): NLETrackSlot? {
        // When the filter is not in the pool, nothing is built, placed or committed.
        if (!filterExistInPool) return null
        val newSlot = createColorFilterSlot(param)
        val modelRef = useModel ?: this.model
        if (track != null) {
            // The default Z is the track layer plus 20000. On models with layer support it is
            // replaced by the top filter layer.
            newSlot.setTransformZ(track.layer + 20000)
            if (modelRef?.isLayerSupported() == true) {
                newSlot.setTransformZ(modelRef.findTopLayer(LayerType.FILTER))
            }
            track.LIZIZ(newSlot)
        } else {
            val trackModel = useModel ?: model
            // New track goes one layer above the highest existing filter track
            val index = if (trackModel != null && trackModel.sortedFilterTracks?.isEmpty() != true) {
                // A null track list falls through to 0 via the safe calls, and an empty list takes
                // the else branch. For example, filter tracks at layers 0 and 2 give a new track
                // at layer 3.
                trackModel.sortedFilterTracks?.maxOf { it.layer }?.plus(1) ?: 0
            } else {
                0
            }

            val track = NLETrack()
            track.LJJIFFI(false)
            track.setLayer(index)
            track.setExtra("track_type", "type_filter_filter")
            track.LJJI(TrackType.FILTER)
            track.setExtra("FilterTrackType", "COLOR")
            track.setExtra("biz_extra_type", "color_filter")
            track.initFilterTrack()


            // Same offset rule as for an existing track: layer 3 gives Z 20003, unless layer
            // support supplies the top filter layer instead.
            newSlot.setTransformZ(index + 20000)
            if (trackModel?.isLayerSupported() == true) {
                newSlot.setTransformZ(trackModel.findTopLayer(LayerType.FILTER))
            }
            track.LIZIZ(newSlot)
            // With no model, the new track and slot are built but never added to a model; commit
            // still runs.
            trackModel?.addTrack(track)
        }
        commit(commitMode)
        return newSlot
    }

    override fun copySlot(
        globalFilterSlot: NLETrackSlot?,
        param: FilterParam,
        commitMode: CommitMode?,
        useModel: NLEModel?,
        copyEffectReplacedFilter: Boolean
    ): NLETrackSlot? {
        val slot = globalFilterSlot ?: return null
        val modelRef = useModel ?: this.model ?: return null
        val parentTrack = modelRef.getTrackBySlot(slot) ?: return null
        // The old slot is passed to LJIL on its track before the replacement is built, the same
        // call detachSlot makes.
        parentTrack.LJIL(slot)
        val newSlot = createColorFilterSlot(param)
        // With layer support, the replacement keeps the old slot's Z; otherwise it is placed 20000
        // above the parent track layer.
        val newZ = if (modelRef.isLayerSupported()) {
            slot.getTransformZ()
        } else {
            parentTrack.layer + 20000
        }
        newSlot.setTransformZ(newZ)
        // All four flags receive the same copyEffectReplacedFilter value.
        newSlot.setExtra("is_ep_replaced_global_color_filter", copyEffectReplacedFilter.toString())
        newSlot.setExtra("is_ep_update_global_color_filter_intensity", copyEffectReplacedFilter.toString())
        newSlot.setExtra("is_ep_clip_global_color_filter", copyEffectReplacedFilter.toString())
        newSlot.setExtra("is_ep_global_color_filter", copyEffectReplacedFilter.toString())
        parentTrack.LIZIZ(newSlot)
        commit(commitMode)
        return newSlot
    }

}
