/*
 * Orders editor and media items, mostly by a single numeric field such as start time, index, order
 * or slot, with kind choosing the field at construction. Some branches pass b before a to get a
 * reversed order. Kinds 9 and 10 run identical code, as do kinds 12 and 13, and any kind outside 0
 * to 16 makes every pair compare equal.
 */
package Y

import X.ClipItem
import X.CompareUtils
import X.EventHandler
import X.IndexItem
import X.LabelItem
import X.RangeItem
import X.ScheduleItem
import X.SegmentItem
import X.SlotItem
import X.StepItem
import X.TrackSlotItem
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.ss.android.ugc.aweme.effect.EffectPointModel
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.gamora.editorpro.audio.BeatInfo
import java.util.Comparator

// Several comparators in one class; [kind] selects which ordering is used.
class TimelineComparator(val kind: Int): Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        return when (kind) {
            0 -> (a as ClipItem).start.compareTo((b as ClipItem).start)
            // Subtraction gives the sign of the result directly. Kinds 2, 5, 6 and 16 use the same
            // pattern on their own fields.
            1 -> (a as IndexItem).index - (b as IndexItem).index
            2 -> (a as LabelItem).order - (b as LabelItem).order
            // Kinds 3, 7 and 11 pass a before b to compareValues on a time or start field.
            3 -> CompareUtils.compareValues((a as NLETimeSpaceNode).startTime, (b as NLETimeSpaceNode).startTime)
            4 -> {
                // Most recently applied effect first; missing times count as 0.
                val applyTime = (b as EffectPointModel).searchModel?.applyTime ?: 0L
                val otherApplyTime = (a as EffectPointModel).searchModel?.applyTime ?: 0L
                CompareUtils.compareValues(applyTime, otherApplyTime)
            }
            5 -> (a as ScheduleItem).order - (b as ScheduleItem).order
            6 -> (a as SlotItem).order - (b as SlotItem).order
            7 -> CompareUtils.compareValues((a as BeatInfo).timestampInMS, (b as BeatInfo).timestampInMS)
            // b's priority is passed first, so the order is the reverse of compareValues on (a,
            // b). Kind 15 does the same with dateLastModified.
            8 -> CompareUtils.compareValues((b as EventHandler).priority, (a as EventHandler).priority)
            9 -> {
                val track = b as NLETrack
                // A track whose LJIIJJI() returns true is given Int.MIN_VALUE as its layer. b's
                // value is passed first, so the order is reversed relative to comparing a's layer
                // with b's.
                val layer: Int = if (track.LJIIJJI()) Int.MIN_VALUE else track.layer
                val other = a as NLETrack
                CompareUtils.compareValues(layer, if (!other.LJIIJJI()) other.layer else Int.MIN_VALUE)
            }
            10 -> {
                val track = b as NLETrack
                val layer: Int = if (track.LJIIJJI()) Int.MIN_VALUE else track.layer
                val other = a as NLETrack
                CompareUtils.compareValues(layer, if (!other.LJIIJJI()) other.layer else Int.MIN_VALUE)
            }
            11 -> CompareUtils.compareValues((a as RangeItem).start, (b as RangeItem).start)
            // Kinds 12 and 13 compare sortKey values in the same way.
            12 -> CompareUtils.compareValues((a as SegmentItem).sortKey(), (b as SegmentItem).sortKey())
            13 -> CompareUtils.compareValues((a as SegmentItem).sortKey(), (b as SegmentItem).sortKey())
            14 -> (a as StepItem).step.compareTo((b as StepItem).step)
            15 -> CompareUtils.compareValues((b as MusicModel).dateLastModified, (a as MusicModel).dateLastModified)
            16 -> (a as TrackSlotItem).slot - (b as TrackSlotItem).slot
            else -> 0
        }
    }
}
