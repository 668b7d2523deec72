/*
 * Before removing slots, apply resets the canvas of the first main-track slot's video segment. If
 * that segment has no canvas, it installs a new NLEStyCanvas. Otherwise it re-wraps the existing
 * canvas and hands it to TrackUtils2.resetCanvas with true. It then walks every track and removes
 * each matching slot. A track left with no slots is removed from the model.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI;
import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLESegmentComposerFilter;
import com.bytedance.ies.nle.editor_jni.NLESegmentEffect;
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo;
import com.bytedance.ies.nle.editor_jni.NLEStyCanvas;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import java.util.Iterator;

/**
 * Removes the effect and composer filter slots with the given UUIDs.
 */
public final class RemoveSlotsOperation extends EditorOperation {
    public final String[] slotIds;

    public RemoveSlotsOperation(String[] slotIds) {
        this.slotIds = slotIds;
    }

    @Override
    public void apply(NLEEditor editor) {
        NLETrack mainTrack = editor.LJIIIIZZ().getMainTrack();
        mainTrack.LJIILLIIL();
        int mainTrackItemSize = mainTrack.LJIILLIIL().size();
        // With an empty main track, the canvas step is skipped and only the slot removal runs.
        if(mainTrackItemSize > 0){
            NLETrackSlot mediaSegment = mainTrack.LJIILJJIL(0);
            NLESegmentVideo videoSegment = NLESegmentVideo.LJJIIZ(mediaSegment.LJIJJLI());
            if(videoSegment != null) {
                NLEStyCanvas canvas = videoSegment.LJJIIZI();
                if (canvas == null) {
                    videoSegment.LJJIJL(new NLEStyCanvas());
                } else {
                    // Re-wrap the native canvas pointer as an NLEStyCanvas.
                    long canvasPtr = NLEEditorJniJNI.NLEStyCanvas_dynamicCast(NLENode.getCPtr(canvas), canvas);
                    // A zero pointer from dynamicCast is passed on as null rather than wrapped.
                    TrackUtils2.resetCanvas(canvasPtr == 0L ? null : new NLEStyCanvas(canvasPtr), true);
                }
            }
        }

        Iterator iterator = editor.LJIIIIZZ().getTracks().iterator();
        while(iterator.hasNext()){
            NLETrack track = (NLETrack) iterator.next();
            Iterator iterator2 = track.LJIILLIIL().iterator();
            while(iterator2.hasNext()){
                NLETrackSlot slot = (NLETrackSlot) iterator2.next();
                // Only slots whose segment resolves as an effect or a composer filter qualify. A
                // matching UUID on any other slot type is ignored.
                boolean modifiableSlot = NLESegmentEffect.LIZLLL(slot.LJIJJLI()) != null || NLESegmentComposerFilter.LJIILJJIL(slot.LJIJJLI()) != null;
                // The slot's UUID must appear in slotIds. A slot is matched at most once, however
                // many times its UUID is listed.
                if (modifiableSlot && ArrayUtils.contains(slot.getUUID(), slotIds)) {
                    slot.LJJIZ(null);
                    track.LJIL(slot);
                    // The track is dropped as soon as its last slot is gone, so the model never
                    // keeps a track with no slots from this step.
                    if(track.LJIILLIIL().isEmpty()) editor.LJIIIIZZ().removeTrack(track);
                }
            }
        }
    }
}
