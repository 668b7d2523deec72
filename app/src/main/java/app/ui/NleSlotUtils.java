/*
 * Helpers over an NLE model: finding a track slot by its UUID, and testing whether a slot's
 * segment converts to a video segment.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLESegment;
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import java.util.Iterator;

public final class NleSlotUtils {
    /**
     * Searches tracks in model order, and each track's LJIILLIIL() slots in order, returning the
     * first slot whose UUID equals the id; a null or empty id, or no match, gives null.
     */
    public final static NLETrackSlot findSlotByUuid(
            final NLEModel nleTemplate,
            final String charSequence
    ) {
        if (charSequence == null) {
            return null;
        } else if (TextUtils.isEmpty(charSequence)) {
            return null;
        } else {
            Iterator<NLETrack> trackIterator = nleTemplate.getTracks().iterator();

            while(trackIterator.hasNext()) {
                NLETrack tmpTrack = trackIterator.next();
                Iterator tmpSlotInTrack = tmpTrack.LJIILLIIL().iterator();

                while(tmpSlotInTrack.hasNext()) {
                    NLETrackSlot tmpSlot = (NLETrackSlot) tmpSlotInTrack.next();
                    if (tmpSlot.getUUID().equals(charSequence)) {
                        return tmpSlot;
                    }
                }
            }

            return null;
        }
    }

    /**
     * 该 slot 是否有视频 segment
     */
    public static final boolean hasVideoSegment(NLETrackSlot slot) {
        // The slot is dereferenced at once, so callers must pass a non-null slot.
        NLESegment segment = slot.LJIJJLI();
        return NLESegmentVideo.LJJIIZ(segment) != null;
    }
}
