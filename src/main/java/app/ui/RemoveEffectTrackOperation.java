/*
 * Removes the first EFFECT track that holds a time-effect slot. apply scans the tracks in order
 * and stops at the first EFFECT track with at least one slot that NLESegmentTimeEffect.LIZLLL
 * resolves. It removes that whole track, so any other qualifying tracks stay. afterApply then
 * calls prepare on the session's player.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLESegmentTimeEffect;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.VecNLETrackSlotSPtr;

import java.util.Iterator;

public final class RemoveEffectTrackOperation extends EditorOperation {

    @Override
    public void afterApply(EditorSession2 session2) {
        session2.getPlayer().prepare();
    }

    @Override
    public void apply(NLEEditor session) {
        Iterator effectTrackIterator = session.LJIIIIZZ().getTracks().iterator();
        Object any = null;
        // Find the first effect track that holds a time-effect slot.
        search:
        while (effectTrackIterator.hasNext()) {
            Object element = effectTrackIterator.next();
            NLETrack it = (NLETrack) element;
            // Tracks of any other type are skipped without looking at their slots.
            if (it.LJIIIIZZ() != TrackType.EFFECT) {
                continue;
            }

            VecNLETrackSlotSPtr trackSlots = it.LJIILLIIL();
            if (trackSlots.isEmpty()) {
                continue;
            }

            for (NLETrackSlot slot : trackSlots) {
                NLESegmentTimeEffect segment = NLESegmentTimeEffect.LIZLLL(slot.LJIJJLI());
                if (segment != null) {
                    any = element;
                    // The labelled break leaves both loops at once, so only the first qualifying
                    // track is taken.
                    break search;
                }
            }
        }

        NLETrack timeEffectTrack = (NLETrack) any;
        // If no track qualifies, the model is not changed.
        if (timeEffectTrack != null) {
            session.LJIIIIZZ().removeTrack(timeEffectTrack);
        }
    }
}
