/*
 * Turns the effect tracks of an NLEModel into a flat list of EffectInfo6 records, the read-side
 * counterpart of EffectTrackInserter. provideEffectList keeps tracks whose effect track type is
 * "NORMAL" and walks their slots. Each slot goes to createFromEffect or createFromFilter depending
 * on which segment kind it resolves to, and both then call fillInfo to copy timing and string
 * extras. fillInfo reads back the extra keys that EffectTrackInserter writes, divides slot times
 * by 1000 to undo its multiplication, and maps a -2 end time back to a zero-length effect.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegment
import com.bytedance.ies.nle.editor_jni.NLESegmentComposerFilter
import com.bytedance.ies.nle.editor_jni.NLESegmentEffect
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.VecString
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector

/**
 * Holds only static helpers in its companion object, and the class body adds no members of its
 * own.
 */
class EffectItemCollector : EffectListProvider<List<EffectInfo6>>() {

    companion object {
        @JvmStatic
        fun provideEffectList(model: NLEModel): List<EffectInfo6> {
            val effectInfoList = ArrayList<EffectInfo6>()

            // Only tracks whose effect track type is "NORMAL" are collected, and an empty model or
            // a model with no such tracks yields an empty list.
            val mainTrack = model.getTracks().filter { TrackUtils2.getEffectTrackType(it) == "NORMAL" }
            val trackSlots = mainTrack.flatMap { track -> track.LJIIZILJ() }

            // The two checks run independently for every slot, so a slot that resolves to both
            // kinds adds two entries and a slot that matches neither adds none. Output order
            // follows track order, then slot order within each track.
            for (slot in trackSlots) {
                val segmentEffect = NLESegmentEffect.LIZLLL(slot.LJIJJLI())
                if (segmentEffect != null) {
                    val effectInfo = createFromEffect(segmentEffect, slot)
                    effectInfoList.add(effectInfo)
                }
                val segmentComposerFilter = NLESegmentComposerFilter.LJIILJJIL(slot.LJIJJLI())
                if (segmentComposerFilter != null) {
                    val filterInfo = createFromFilter(segmentComposerFilter, slot)
                    effectInfoList.add(filterInfo)
                }
            }

            return effectInfoList
        }

        @JvmStatic
        fun createFromEffect(segment: NLESegmentEffect, slot: NLETrackSlot): EffectInfo6 {
            val effectInfo = EffectInfo6().apply {
                // The tag is read straight through the JNI bridge using the segment's LIZJ handle,
                // and fillInfo may later replace it if it is null or empty.
                effectId = segment.LJ().LIZJ()
                tag = NLEEditorJniJNI.NLESegmentEffect_getEffectTag(segment.LIZJ, segment)
            }
            fillInfo(effectInfo, segment, slot)
            return effectInfo
        }

        @JvmStatic
        fun createFromFilter(segmentFilter: NLESegmentComposerFilter, slot: NLETrackSlot): EffectInfo6 {
            val filterInfo = EffectInfo6().apply {
                tag = null
                effectId = segmentFilter.LJI().LIZJ()
                // A filter stores a list of tags and only the first is kept. An empty list gives
                // "", which fillInfo still treats as missing and replaces with the
                // nleExtraEffectExtra extra.
                tag = VecString(
                    NLEEditorJniJNI.NLESegmentComposerFilter_getEffectTags(segmentFilter.LJ, segmentFilter),
                    true
                ).getOrNull(0) ?: ""
            }
            fillInfo(filterInfo, segmentFilter, slot)
            return filterInfo
        }

        @JvmStatic
        fun fillInfo(info: EffectInfo6, segment: NLESegment, slot: NLETrackSlot) {
            info.uuid = slot.getUUID()
            // This is Long integer division, so it truncates: a start of 2500999 becomes 2500.
            info.start = slot.getStartTime() / 1000
            // An end time of -2 means the effect ends where it starts
            info.end = if (slot.getEndTime() == -2L) info.start else slot.getEndTime() / 1000

            // The kind-specific extras share one try, so an exception from any getter is logged
            // and leaves the fields that were not yet set untouched. Numeric parse failures are
            // already caught by runCatching and become 0.
            try {
                val effectSegment = NLESegmentEffect.LIZLLL(segment)

                // For effect segments the category comes from TrackUtils2 rather than from an
                // extra, while filter segments read it from nleExtraEffectCategory.
                if (effectSegment != null) {
                    info.key = if (effectSegment.hasExtra("nleExtraEffectKey")) {
                        runCatching { effectSegment.getExtra("nleExtraEffectKey") }.getOrNull()
                    } else null
                    // A missing type extra gives 0. If parseInt throws, runCatching turns the
                    // result into null, which also becomes 0.
                    info.type = if (effectSegment.hasExtra("nleExtraEffectType")) {
                        runCatching {
                            effectSegment.getExtra("nleExtraEffectType")?.let { CastIntegerProtector.parseInt(it) }
                        }.getOrNull() ?: 0
                    } else 0
                    info.category = TrackUtils2.getEffectCategory(effectSegment)
                    info.selectedColor = if (effectSegment.hasExtra("nleExtraEffectSelectedColor")) {
                        runCatching {
                            effectSegment.getExtra("nleExtraEffectSelectedColor")?.let { CastIntegerProtector.parseInt(it) }
                        }.getOrNull() ?: 0
                    } else 0
                }
                // This check runs after the effect branch rather than instead of it, so when both
                // kinds resolve, the filter values overwrite the effect values.
                val fSegment = NLESegmentComposerFilter.LJIILJJIL(segment)

                if (fSegment != null) {
                    info.key = if (fSegment.hasExtra("nleExtraEffectKey")) {
                        runCatching { fSegment.getExtra("nleExtraEffectKey") }.getOrNull()
                    } else null
                    info.type = if (fSegment.hasExtra("nleExtraEffectType")) {
                        runCatching {
                            fSegment.getExtra("nleExtraEffectType")?.let { CastIntegerProtector.parseInt(it) }
                        }.getOrNull() ?: 0
                    } else 0
                    info.category = if (fSegment.hasExtra("nleExtraEffectCategory")) {
                        runCatching { fSegment.getExtra("nleExtraEffectCategory") }.getOrNull()
                    } else null
                    info.selectedColor = if (fSegment.hasExtra("nleExtraEffectSelectedColor")) {
                        runCatching {
                            fSegment.getExtra("nleExtraEffectSelectedColor")?.let { CastIntegerProtector.parseInt(it) }
                        }.getOrNull() ?: 0
                    } else 0
                }
                // The icon URL is read from the base segment, so it is filled for either segment
                // kind.
                info.iconUrl = if (segment.hasExtra("nleExtraEffectIconUrl")) {
                    runCatching { segment.getExtra("nleExtraEffectIconUrl") }.getOrNull()
                } else null
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }
            // The index is parsed outside the try above, so a failure here is logged on its own
            // and sets -1 without affecting the other fields.
            info.index = try {
                CastIntegerProtector.parseInt(segment.getExtra("nleExtraEffectIndex"))
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
                -1
            }

            // An absent flag reads as "false". toBoolean is true only for "true", ignoring case.
            info.isFromEditPro = (segment.getExtra("nleExtraIsEditPro") ?: "false").toBoolean()
            info.name = segment.LIZIZ().LJ() ?: ""
            info.selectFrom = segment.getExtra("nleExtraEffectSelectFrom")
            info.entrancePoint = segment.getExtra("nleExtraEffectEntrancePoint")
            info.challenge = segment.getExtra("nleExtraEffectChallenge")
            info.fileUrl = segment.getExtra("effect_file_url")
            info.resourceId = segment.getExtra("nle_extra_resource_id")
            info.searchJson = segment.getExtra("searched_effect_info")
            info.designerId = segment.getExtra("nleExtraEffectDesignerId") ?: ""
            info.designerEncryptedId = segment.getExtra("nleExtraEffectDesignerEncryptedId") ?: ""
            // An absent or non-numeric source becomes -1 through toIntOrNull, without logging,
            // unlike the index.
            info.source = segment.getExtra("nleExtraEffectSource")?.toIntOrNull() ?: -1
            // bizResId mirrors resourceId, and EffectTrackInserter.addBizResId reads bizResId when
            // it builds the biz_res_id extra.
            info.bizResId = info.resourceId
            // The generic nleExtraEffectExtra is used only when the kind-specific tag is null or
            // empty.
            if (info.tag.isNullOrEmpty()) {
                info.tag = segment.getExtra("nleExtraEffectExtra")
            }
        }
    }
}
