/*
 * Builds and changes adjust filters in the editor model on behalf of AdjustFilterEditor.
 * applyAdjust picks the segment to change: a part filter, the global slot's own segment, or a
 * shadow track segment. It writes the value either as a named pair or as a single value, and
 * creates a filter, segment or shadow track when nothing matches. findOrCreateAdjustTrack supplies
 * the track that global adjust slots live on. buildAdjustInfoMap reads segments back into a map
 * keyed by AdjustType.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEFilter
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentFilter
import com.bytedance.ies.nle.editor_jni.NLEStringFloatPair
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

internal class AdjustUtils {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    internal fun applyAdjust(
        slot: NLETrackSlot,
        model: NLEModel,
        param: AdjustParam
    ) {
        // Types with useCombinePackage share COMBINE_ADJUST's nleName, so they are looked up and
        // stored under one segment name.
        val nleName = if (param.adjustType.useCombinePackage) {
            AdjustType.COMBINE_ADJUST
        } else {
            param.adjustType
        }.nleName

        val changed = slot.LJIJ(nleName)
        val parentFilter = NLESegmentFilter.LJ(slot.LJIJJLI())
        val default = param.isSetByDefault
        if (default) {
            // The marker stores the type's own nleName, not the combined name.
            slot.setExtra("has_use_default_intensity", param.adjustType.nleName)
        }

        // An existing part filter wins over the global segment and its shadow tracks
        val target: NLESegmentFilter? = when {
            // A filter found by slot.LJIJ(nleName) is used first. HSL never matches any branch, so
            // HSL always reaches the create path.
            changed != null && param.adjustType != AdjustType.HSL -> {
                NLESegmentFilter.LJ(changed.LIZJ())
            }
            param.isGlobal && parentFilter != null && parentFilter.LJII() == nleName && param.adjustType != AdjustType.HSL -> {
                parentFilter
            }
            param.isGlobal && param.adjustType != AdjustType.HSL -> {
                model.getShadowTracksForSlot(slot).map { track ->
                    NLESegmentFilter.LJ(track.LJIILLIIL().firstOrNull()?.LJIJJLI())
                }.find { it?.LJII() == nleName }
            }
            else -> null
        }

        when {
            // With no target, there are three outcomes. A part edit adds an NLEFilter tagged
            // "part_filter_type" with transformZ 1. A global slot whose segment name is null or
            // empty takes the new segment directly. Any other global slot gets a shadow track.
            target == null -> {
                if (!param.isGlobal) {
                    FilterBuilder.createFilter(param)?.let { l ->
                        val f = NLEFilter().apply {
                            LIZLLL(l)
                            startTime = -2L
                            endTime = -2L
                            setExtra("part_filter_type", "adjust")
                            transformZ = 1
                        }
                        slot.LIZIZ(f)
                    }
                } else if (parentFilter?.LJII().isNullOrEmpty()) {
                    FilterBuilder.createFilter(param)?.let {
                        slot.LJJIZ(it)
                    }
                } else {
                    // The slot already holds another adjust type, so the new one goes on a shadow track
                    val trackId = slot.uuid
                    // The shadow track copies the layer of the slot's own track, and its slot
                    // copies the times and z order. If the slot has no track, nothing is added.
                    model.getTrackBySlot(slot)?.let {
                        val track = NLETrack().apply {
                            LJJIFFI(false)
                            LJJI(TrackType.FILTER)
                            layer = it.layer
                            setExtra("track_type", "type_filter_adjust_shadow")
                            setExtra("global_adjust_shadow", trackId)
                        }
                        val s = NLETrackSlot().apply {
                            startTime = slot.startTime
                            endTime = slot.endTime
                            transformZ = slot.transformZ
                        }
                        s.LJJIZ(FilterBuilder.createFilter(param))
                        s.setExtra("global_filter_type", "adjust")
                        track.LIZIZ(s)
                        model.addTrack(track)
                    }
                }
            }
            param.adjustType.adjustParamsName != null -> {
                val f = target
                // Writes the intensity as a pair named by adjustParamsName on the chosen segment.
                f.LIZLLL(NLEStringFloatPair().apply {
                    LIZLLL(param.adjustType.adjustParamsName)
                    LJ(param.intensity)
                })
            }
            else -> {
                val f = target
                // Sets the single value and renames the segment to the type's own nleName.
                f.LJIIL(param.intensity)
                f.LJIIJJI(param.adjustType.nleName)
            }
        }
    }

    // Reuses the last empty adjust track or adds one above all adjust tracks; adds a slot unless findTrack is set
    internal fun findOrCreateAdjustTrack(model: NLEModel, duration: Long, findTrack: Boolean): NLETrack {
        val tracks = model.tracks.filter { it.isUnshadowedAdjustTrack() }.sortedBy { it.layer }
        // Tracks are sorted by layer, so this picks the highest empty adjust track.
        var track = tracks.lastOrNull {
            it.LJIILLIIL().isEmpty()
        }
        if (track == null) {
            track = NLETrack().apply {
                // A new track goes one above the highest layer. For example, layers 0 and 2 give
                // 3, and no adjust tracks give 0.
                layer = (tracks.maxOfOrNull { it.layer } ?: -1) + 1
                LJJIFFI(false)
                LJJI(TrackType.FILTER)
                setExtra("track_type", "type_filter_adjust")
            }
            model.addTrack(track)
        }

        if (!findTrack) {
            // The slot spans from DEFAULT_INDEX (0) to duration and holds an empty filter segment
            // whose resource node has type FILTER.
            val slot = NLETrackSlot().apply {
                startTime = DEFAULT_INDEX.toLong()
                endTime = duration
                if (model.isLayerSupported()) {
                    transformZ = model.findTopLayer(LayerType.ADJUST)
                }
                LJJIZ(NLESegmentFilter().apply {
                    LJIIJ(NLEResourceNode().apply {
                        LJIIL(ResourceType.FILTER)
                    })
                })
                setExtra("global_filter_type", "adjust")
            }
            track.LIZIZ(slot)
        }
        return track
    }

    /**
     * In the global case the input is the shadow segments followed by the slot's own segment;
     * otherwise it is each adjust filter's segment. Pairs whose names are not in
     * FilterLazyHolder.paramLazy are skipped. toMap keeps the last entry per type, so the slot's
     * own segment overrides shadows.
     */
    internal fun buildAdjustInfoMap(
        model: NLEModel,
        slot: NLETrackSlot,
    ): Map<AdjustType, AdjustInfo> {
        return if (slot.isGlobalAdjustSlot()) {
            model.getShadowTracksForSlot(slot).map {
                NLESegmentFilter.LJ(it.LJIILLIIL().firstOrNull()?.LJIJJLI())
            } + NLESegmentFilter.LJ(slot.LJIJJLI())
        } else {
            slot.LJIJI().filter { it.isAdjustFilter() }
                .map { it.LIZJ() }
        }
            .flatMap { segment ->
                val filterMap = segment?.LJFF()?.mapNotNull { p ->
                    FilterLazyHolder.paramLazy.value[p.LIZIZ()]?.let { it to p }
                }?.map { (it, p) ->
                    it to AdjustInfo(segment, it, p.LIZJ(), null)
                }

                // A segment with no pairs is looked up by name in filterIconLazy and reports
                // LJIIIIZZ as its intensity. Null segments contribute nothing.
                if (segment != null && segment.LJFF().isEmpty()) {
                    FilterLazyHolder.filterIconLazy.value[segment.LJII()]?.let { adjustType ->
                        listOf(adjustType to AdjustInfo(segment, adjustType, segment.LJIIIIZZ(), null))
                    } ?: emptyList()
                } else
                    filterMap ?: emptyList()
            }.toMap()
    }
}
