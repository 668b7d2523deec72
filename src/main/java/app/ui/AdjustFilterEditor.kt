/*
 * Reads and edits the adjust filters on the editor's current slot. A slot's adjust settings live
 * in one of two places: its own part filters, or, for a global adjust slot, its segment plus
 * shadow tracks tagged with the slot uuid under "global_adjust_shadow". Reads go through
 * AdjustUtils, which builds maps keyed by adjust type or color type. Writes change segments in
 * place and then commit through commit or EditorUtils.commit. Reset, copy and removal each handle
 * a global slot's shadow tracks alongside the slot itself.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLESegmentFilter
import com.bytedance.ies.nle.editor_jni.NLESegmentHSLFilter
import com.bytedance.ies.nle.editor_jni.NLEStringFloatPair
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import java.util.concurrent.TimeUnit

internal class AdjustFilterEditor(context: EditorContext2) : BaseAnimationHandler(context), EditTrackController2 {
    private val FILTER_DURATION = TimeUnit.SECONDS.toMicros(3)
    val helper = AdjustUtils()

    override fun getFiltersBySlot(slot: NLETrackSlot): Map<AdjustType, AdjustInfo> {
        val model = EditorUtils.getModel(context)
        return helper.buildAdjustInfoMap(model, slot)
    }

    /**
     * Returns false only when there is no track or no current slot. getTrack runs first, so
     * AdjustUtils.findOrCreateAdjustTrack runs and commits before the slot is read.
     */
    override fun canApplyFilter(param: AdjustParam, mode: CommitMode): Boolean {
        getTrack() ?: return false
        val slot = currentSlot() ?: return false
        val model = EditorUtils.getModel(context)
        helper.applyAdjust(slot, model, param)
        commit(null, mode)
        return true
    }

    /**
     * Commits with CommitMode.COMMIT even when there is no current slot. A global slot is reset in
     * place: its shadow tracks are dropped and its segment values are zeroed. A part-filter slot
     * instead loses every filter that isAdjustFilter accepts.
     */
    override fun reset() {
        currentSlot()?.let {
            val list = EditorUtils.getModel(context)
            if (it.isGlobalAdjustSlot()) {
                list.getShadowTracksForSlot(it).forEach { track ->
                    list.removeTrack(track)
                }
                // Sets all three HSL values of the global segment back to 0.5.
                val hlsSegment = NLESegmentHSLFilter.LJIILIIL(it.LJIJJLI())
                if (hlsSegment != null) {
                    NLEEditorJniJNI.NLESegmentHSLFilter_setHue(hlsSegment.LJ, hlsSegment, 0.5)
                    NLEEditorJniJNI.NLESegmentHSLFilter_setSaturation(hlsSegment.LJ, hlsSegment, 0.5)
                    NLEEditorJniJNI.NLESegmentHSLFilter_setLightness(hlsSegment.LJ, hlsSegment, 0.5)
                }
                val segment = NLESegmentFilter.LJ(it.LJIJJLI())
                if (segment != null) {
                    // Each named pair is removed and re-added under the same name with 0, so the
                    // parameter names survive while their values are cleared.
                    segment.LJFF().forEach { nep ->
                        segment.LJIIIZ(nep)
                        NLEStringFloatPair().apply {
                            LIZLLL(nep.LIZIZ())
                            LJ(0f)
                        }.let(segment::LIZLLL)
                    }
                    // Uses the same single-value call as setFilterIntensity, setting it to 0.
                    segment.LJIIL(0f)
                }
            } else {
                it.LJIJI().forEach { filter ->
                    if (filter.isAdjustFilter()) {
                        it.LJJIJ(filter)
                    }
                }
            }
        }
        commit(null, CommitMode.COMMIT)
    }

    /**
     * id acts as a length in microseconds. A negative id makes the copy cover the current slot's
     * own range; otherwise the copy starts where the current slot ends and lasts min(duration,
     * id). Example: a slot from 2_000_000 to 5_000_000 with id 1_000_000 gives
     * 5_000_000–6_000_000, while id 10_000_000 gives 5_000_000–8_000_000. With no current slot,
     * this commits and returns null.
     */
    override fun findSlotById(id: Long): NLETrackSlot? {
        val slot = currentSlot()?.let { current ->
            val model = EditorUtils.getModel(context)
            val slotDuration = current.duration
            val duration = if (id < 0) {
                Pair(current.startTime, current.endTime)
            } else {
                Pair(current.endTime, current.endTime + minOf(slotDuration, id))
            }
            val tracks = ArrayList<NLETrack>().apply {
                addAll(model.tracks.filter { it.isUnshadowedAdjustTrack() })
            }
            val track = findFreeTrack(duration, tracks)
                ?: helper.findOrCreateAdjustTrack(model, 0L, true)
            val s = NLETrackSlot.LJIIL(current.deepClone(true)).apply {
                startTime = duration.first
                endTime = duration.second
                if (model.isLayerSupported()) {
                    transformZ = model.findTopLayer(LayerType.ADJUST)
                }
            }
            track.LIZIZ(s)
            // Shadow tracks follow the copied slot
            model.getShadowTracksForSlot(current).forEach { shadowTrack ->
                NLETrack.LJI(shadowTrack.deepClone(true))?.let { copy ->
                    copy.setExtra("global_adjust_shadow", s.uuid)
                    copy.LJIILLIIL().firstOrNull()?.apply {
                        startTime = s.startTime
                        endTime = s.endTime
                        transformZ = if (model.isLayerSupported()) {
                            s.transformZ
                        } else {
                            // Without layer support, the shadow is placed 10000 above the target
                            // track's layer.
                            track.layer + 10000
                        }
                    }
                    model.addTrack(copy)
                }
            }
            s
        }
        EditorUtils.commit(context, noCommit = false)
        return slot
    }

    /**
     * The player position, converted by millisToMicros, becomes the end of a new slot that starts
     * at 0. Because findTrack is false, each call adds a slot.
     */
    override fun getTrack(mode: CommitMode): NLETrack? {
        val time = context.player.currentPosition().millisToMicros()
        val model = EditorUtils.getModel(context)
        val track = helper.findOrCreateAdjustTrack(model, time, false)
        commit(null, mode)
        return track
    }

    /**
     * A type with adjustParamsName is stored as a named pair; any pair with that name is removed
     * first so only one remains. Otherwise the value is set only when the segment name equals
     * nleName. A mismatch leaves the segment unchanged but still commits.
     */
    override fun setFilterIntensity(filter: NLESegmentFilter, intensity: Float, adjustType: AdjustType) {
        if (adjustType.adjustParamsName != null) {
            filter.LJFF().find {
                it.LIZIZ() == adjustType.adjustParamsName
            }?.let(filter::LJIIIZ)
            NLEStringFloatPair().apply {
                LIZLLL(adjustType.adjustParamsName)
                LJ(intensity)
            }.let(filter::LIZLLL)
        } else if (filter.LJII() == adjustType.nleName) {
            filter.LJIIL(intensity)
        }
        EditorUtils.commit(context, noCommit = false)
    }

    /**
     * Collects HSL segments from each shadow track's first slot plus the slot's own segment, or
     * from the part adjust filters. Null results are dropped. toMap keeps the last entry per color
     * type, so in the global case the slot's own segment wins. Intensity is always 0.
     */
    override fun getFiltersByType(slot: NLETrackSlot): Map<ColorType, AdjustInfo> {
        val model = EditorUtils.getModel(context)
        return if (slot.isGlobalAdjustSlot()) {
            model.getShadowTracksForSlot(slot).map {
                NLESegmentHSLFilter.LJIILIIL(it.LJIILLIIL().firstOrNull()?.LJIJJLI())
            } + NLESegmentHSLFilter.LJIILIIL(slot.LJIJJLI())
        } else {
            slot.LJIJI().filter {
                it.isAdjustFilter()
            }.map {
                NLESegmentHSLFilter.LJIILIIL(it.LIZJ())
            }
        }.mapNotNull {
            it?.let { s ->
                s.LJIILJJIL() to AdjustInfo(
                    segment = s,
                    type = AdjustType.HSL,
                    intensity = 0f,
                    hsl = HSLParam(
                        colorType = s.LJIILJJIL(),
                        hue = NLEEditorJniJNI.NLESegmentHSLFilter_getHue(s.LJ, s),
                        saturation = NLEEditorJniJNI.NLESegmentHSLFilter_getSaturation(s.LJ, s),
                        lightness = NLEEditorJniJNI.NLESegmentHSLFilter_getLightness(s.LJ, s),
                    )
                )
            }
        }.toMap()
    }

    /**
     * Only non-null fields of param are written, so a partial update keeps the other values. The
     * commit runs even when no HSL segment is found.
     */
    override fun applyFilterParams(filter: NLESegmentFilter, param: HSLParam) {
        NLESegmentHSLFilter.LJIILIIL(filter)?.run {
            param.hue?.let { NLEEditorJniJNI.NLESegmentHSLFilter_setHue(this.LJ, this, it) }
            param.saturation?.let { NLEEditorJniJNI.NLESegmentHSLFilter_setSaturation(this.LJ, this, it) }
            param.lightness?.let { NLEEditorJniJNI.NLESegmentHSLFilter_setLightness(this.LJ, this, it) }
        }
        EditorUtils.commit(context, noCommit = false)
    }

    /**
     * Removes the current slot from the track, drops the track once it has no slots, and removes
     * the slot's shadow tracks. The commit runs either way.
     */
    override fun removeTrack(mode: CommitMode) {
        getTrack()?.let { track ->
            currentSlot()?.let {
                val model = EditorUtils.getModel(context)
                track.LJIL(it)
                if (track.LJIILLIIL().isEmpty()) {
                    model.removeTrack(track)
                }
                model.getShadowTracksForSlot(it).forEach { track ->
                    model.removeTrack(track)
                }
            }
        }
        commit(null, mode)
    }
}
