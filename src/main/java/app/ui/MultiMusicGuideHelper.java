/*
 * Decides whether to show the multi-music guide by ruling out cases in order. It returns false
 * when the guide flag is set, the context is missing, there is no main track, or the edit model
 * comes from the captions edit tab. It also returns false when the main track does not hold
 * exactly one slot, or when that single slot already spans the timeline.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.VecNLETrackSlotSPtr;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.v4;
import com.ss.android.ugc.gamora.editorpro.datastore.EditModelProvider;

public final class MultiMusicGuideHelper {
    public static boolean shouldShowGuide(EditorContext2 editorContext2) {
        if (ExperimentHelper2.getFlag("multi_music_guide_has_shown_in_root")) {
            return false;
        }
        if (editorContext2 == null) {
            return false;
        }
        NLEModel resolveModel = TrackTypeResolver.resolveModel(editorContext2);
        NLETrack findMainTrack = TrackFinder.findMainTrack(resolveModel);
        if (findMainTrack == null) {
            return false;
        }
        EditModelProvider provider = BgmModelHolder.getProvider();
        VideoPublishEditModel editModel = null;
        // A missing provider leaves the model null, and null is passed to isFromEditTabCaptions as
        // it is.
        if (provider != null) {
            editModel = provider.getEditModel();
        }
        if (v4.isFromEditTabCaptions(editModel)) {
            return false;
        }
        VecNLETrackSlotSPtr trackSlots = findMainTrack.LJIIZILJ();
        // Zero slots and several slots both return false.
        if (trackSlots.size() != 1) {
            return false;
        }
        NLETrackSlot nLETrackSlot = trackSlots.get(0);
        // A slot that starts at or before 100 and ends at or after the model's max target end
        // covers the whole timeline. For example, start 0 with end equal to the max gives false,
        // while start 150 gives true.
        if (nLETrackSlot.getEndTime() >= resolveModel.getMaxTargetEnd() && nLETrackSlot.getStartTime() <= 100) {
            return false;
        }
        return true;
    }
}
