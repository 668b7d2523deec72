/*
 * Works out how long a track slot's media runs. Slots with a resource path take the duration of
 * the node from TimelineUtils.getResourceAV, and other slots take it from the segment returned by
 * NLESegmentVideo.LJJIIZ for the slot.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio;
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

public final class SlotDurationUtils {
    public static final long getSlotDuration(NLETrackSlot nLETrackSlot) {
        NLESegmentAudio nLESegmentAudio = NLESegmentVideo.LJJIIZ(nLETrackSlot.LJIJJLI());
        // A missing resource node yields 0 rather than throwing.
        if (TimelineUtils.hasResourcePath(nLETrackSlot)) {
            NLEResourceNode resourceAV = TimelineUtils.getResourceAV(nLETrackSlot);
            return resourceAV != null ? resourceAV.getDuration() : 0;
        }
        // Rewound slots read the duration from LJIILJJIL(), others from LJFF(); both come from the
        // segment fetched above.
        return (nLETrackSlot.getRewind() ? nLESegmentAudio.LJIILJJIL() : nLESegmentAudio.LJFF()).getDuration();
    }
}
