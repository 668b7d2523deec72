package app.ui;

import android.text.TextUtils;

import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

/**
 * The editor timeline's slot helpers that the build's callers use: a slot's media resource (its
 * main segment's, where that is an audio or video segment), whether it has a file, and the slot's
 * own length.
 */
public final class TimelineUtils {
    private TimelineUtils() {
    }

    /** The slot's media resource, or null where its main segment holds none. */
    public static NLEResourceNode getResourceAV(NLETrackSlot slot) {
        NLESegmentAudio segment = slot != null ? NLESegmentAudio.LJ(slot.LJIJJLI()) : null;
        return segment != null ? segment.LJFF() : null;
    }

    /** Whether the slot's media resource names a file. */
    public static boolean hasResourcePath(NLETrackSlot slot) {
        NLEResourceNode resource = getResourceAV(slot);
        return resource != null && !TextUtils.isEmpty(resource.LIZJ());
    }

    /** The slot's length on the timeline. */
    public static long getDuration(NLETrackSlot slot) {
        return slot.getMeasuredEndTime() - slot.getMeasuredStartTime();
    }
}
