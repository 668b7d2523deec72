/*
 * Returns a result carrying 3 when stick points are on or the music slot has beats, and an empty
 * result otherwise. The music slot is the first slot of the first track matched by
 * isBgmTrackOrBizBgm or isEditorMusicTrack.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import java.util.Iterator;
import java.util.List;

public final class ModelSlotChecker implements ModelChecker {
    
    @Override
    public FunctionHintState evaluate(NLEModel model, DiContainer container) {
        NLETrackSlot bgmSlot = null;
        
        // Find music track
        List<NLETrack> tracks = model.getTracks();
        if (tracks != null) {
            Iterator<NLETrack> iter = tracks.iterator();
            while (iter.hasNext()) {
                NLETrack track = iter.next();
                if (TimelineQueries.isBgmTrackOrBizBgm(track) || 
                    TimelineQueries.isEditorMusicTrack(track)) {
                    // Get first slot of music track
                    List<NLETrackSlot> slots = track.LJIIZILJ();
                    bgmSlot = (NLETrackSlot) ListUtils17.first(slots);
                    break;
                }
            }
        }
        
        // bgmSlot stays null when the model has no tracks or no matching track, and getBeats is
        // still called with it.
        List<?> beats = BeatSyncUtils.getBeats(bgmSlot);
        if (StickPointUtils.isStickPointOn(model) || !beats.isEmpty()) {
            return ResultFactory.createResult(null, null, 3);
        }
        
        return ResultFactory.createEmpty();
    }
}
