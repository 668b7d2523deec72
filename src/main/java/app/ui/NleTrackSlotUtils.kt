/*
 * Compares and measures editor track slots by reading their video segments through the NLE
 * bindings. isSlotChanged is a chain of early returns: it reports a change at the first property
 * that differs and returns false only when every check passes. It uses isNodeListChanged for its
 * effect and filter lists. getSlotBounds writes into a caller-supplied array, which must hold at
 * least two elements, instead of returning a value.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.VecNLETrackSlotSPtr
import com.bytedance.mt.protector.impl.collections.ListProtector

object NleTrackSlotUtils {
    // Returns true when the two slots differ in clip, timing, speed, resource, transition, effects or filters.
    public final fun isSlotChanged(slot: NLETrackSlot, other: NLETrackSlot): Boolean {
        // If either segment does not convert to a video, the slots count as changed, even when
        // neither converts.
        val video = NLESegmentVideo.LJJIIZ(slot.LJIJJLI()) ?: return true
        val otherVideo = NLESegmentVideo.LJJIIZ(other.LJIJJLI()) ?: return true
        if (video.LJIJ() != otherVideo.LJIJ()) {
            return true
        }
        // An end-clip difference is tolerated when the other video is flagged to ignore the
        // user-set end clip. Only the second argument's flag is read, so swapping the arguments
        // can change the result.
        if (video.LJIIZILJ() != otherVideo.LJIIZILJ() && !NLEEditorJniJNI.NLESegmentVideo_getIgnoreUserSetTimeClipEnd(otherVideo.LJ, otherVideo)) {
            return true
        }
        // Differing slot start times fall through to the final return true, and equal ones go on
        // to the detailed checks.
        if (slot.getStartTime() == other.getStartTime()) {
            if (slot.getEndTime() != other.getEndTime() && !NLEEditorJniJNI.NLESegmentVideo_getIgnoreUserSetTimeClipEnd(otherVideo.LJ, otherVideo)) {
                return true
            }
            // Differing speeds reach the return true just after this block.
            if (video.getSpeed() == otherVideo.getSpeed()) {
                if (video.LJI() != otherVideo.LJI()) {
                    return true
                }
                val resource = video.LIZIZ()
                // Resources are compared only when both slots have one; if only one side has a
                // resource, this step reports no change.
                if (resource != null) {
                    val otherResource = otherVideo.LIZIZ()
                    if (otherResource != null && (resource.getDuration() != otherResource.getDuration() || resource.LIZJ() != otherResource.LIZJ())) {
                        return true
                    }
                }
                val transition = slot.LJIIZILJ()
                val otherTransition = other.LJIIZILJ()
                // Transitions must either both be absent, or both be present with equal overlap
                // and equal LJ values.
                if (transition == null) {
                    if (otherTransition != null) {
                        return true
                    }
                } else {
                    if (otherTransition == null) {
                        return true
                    }
                    if (NLEEditorJniJNI.NLESegmentTransition_getOverlap(transition.LIZJ, transition) != NLEEditorJniJNI.NLESegmentTransition_getOverlap(otherTransition.LIZJ, otherTransition) || transition.LJ() != otherTransition.LJ()) {
                        return true
                    }
                }
                if (isNodeListChanged(slot.LJJIIJZLJL(), other.LJJIIJZLJL())) {
                    return true
                }
                // Nodes carrying the part_filter_type extra are dropped from both sides, so only
                // the remaining filters affect the result.
                val filters = ArrayList<NLENode>()
                for (node in slot.LJIJI()) {
                    if (!(node as NLENode).hasExtra("part_filter_type")) {
                        filters.add(node)
                    }
                }
                val otherFilters = ArrayList<NLENode>()
                for (node in other.LJIJI()) {
                    if (!(node as NLENode).hasExtra("part_filter_type")) {
                        otherFilters.add(node)
                    }
                }
                if (isNodeListChanged(filters, otherFilters)) {
                    return true
                }
                // These nodes must both be null, or both be present with the same string id.
                val node = slot.LJJIFFI()
                val otherNode = other.LJJIFFI()
                if (node == null) {
                    if (otherNode != null) {
                        return true
                    }
                } else {
                    if (otherNode == null) {
                        return true
                    }
                    if (node.getStringId() != otherNode.getStringId()) {
                        return true
                    }
                }
                return false
            }
            return true
        }
        return true
    }

    // Writes the slot's start and end into bounds, each trimmed by half of an overlapping transition.
    public final fun getSlotBounds(index: Int, slots: VecNLETrackSlotSPtr, bounds: LongArray) {
        // An out-of-range index writes 0 to both bounds.
        val slot = slots.getOrNull(index)
        if (slot == null) {
            bounds[0] = 0L
            bounds[1] = 0L
            return
        }
        val startTime = slot.getStartTime()
        val endTime = slot.getEndTime()
        val transition = slot.LJIIZILJ()
        // The end is trimmed by half the slot's own transition length only when that transition
        // overlaps. For example, end 5000 with LJ 1000 gives 4500, and integer division drops the
        // half of an odd length.
        val endOffset = if (transition != null && TransitionUtils.isOverlap(transition)) transition.LJ() / 2 else 0L
        var startOffset = 0L
        // The start is trimmed by half the previous slot's overlapping transition, and index 0 has
        // no previous slot. For example, start 3000 with a previous LJ of 800 gives bounds[0] =
        // 3400. A null previous transition leaves the offset at 0.
        if (index in 1..(slots.size - 1)) {
            val previous = ListProtector.get(slots, index - 1)
            if (TransitionUtils.hasOverlapTransition(previous)) {
                val previousTransition = previous.LJIIZILJ()
                if (previousTransition != null) {
                    startOffset = previousTransition.LJ()
                }
                startOffset /= 2
            }
        }
        bounds[0] = startTime + startOffset
        bounds[1] = endTime - endOffset
    }

    /**
     * Two lists are unchanged only when they have the same size and the same string id at each
     * position, so order matters and two empty lists give false. Each element is cast to NLENode,
     * so any other element type makes the cast throw.
     */
    public final fun isNodeListChanged(nodes1: List<*>, nodes2: List<*>): Boolean {
        if (nodes1.size == nodes2.size) {
            nodes2.forEachIndexed { i, next ->
                val node = next as NLENode
                val node1 = ListProtector.get(nodes1, i) as NLENode
                if (node.getStringId() != node1.getStringId()) {
                    return true
                }
            }
            return false
        }
        return true
    }
}
