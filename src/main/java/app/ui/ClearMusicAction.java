/*
 * Deferred action that builds an NLE editor for a draft and removes the draft's background-music
 * audio track. It then writes the editor's resulting data back into the draft and, when the NLE
 * flag is on, into the creative model.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class ClearMusicAction implements Function0 {
    public final AwemeDraft draft;
    public final boolean useProtectBgm;

    public ClearMusicAction(AwemeDraft draft, boolean useProtectBgm) {
        this.draft = draft;
        this.useProtectBgm = useProtectBgm;
    }

    @Override
    public final Object invoke() {
        AwemeDraft currentDraft = this.draft;
        // createEditor can return null; in that case the draft is left untouched and invoke
        // returns null.
        NLEEditor nle = DraftEditLauncher.createEditor(currentDraft, this.useProtectBgm);
        if (nle != null) {
            // Remove the first BGM audio track.
            for (Iterator iterator = nle.LJIIIIZZ().getTracks().iterator(); iterator.hasNext();) {
                NLETrack track = (NLETrack) iterator.next();
                // A track matches when its "AudioTrackType" extra equals the BGM enum name. The
                // break stops the loop after the first match, so only one track is removed, and
                // iteration ends as soon as the track list has been modified.
                if (AudioFilterType.BGM.name().equals(track.getExtra("AudioTrackType"))) {
                    nle.LJIIIIZZ().removeTrack(track);
                    break;
                }
            }
            nle.LIZJ();
            nle.LJ();
            currentDraft.updateNleData(nle.LJIILL());
            // The creative model's NLE copy is replaced only when the NLE feature flag is on, and
            // its change flag is cleared at the same time.
            if (DraftFeatureFlags.isNleEnabled()) {
                currentDraft.creativeModel.nleInfoModel.nleModel = nle.LJIIIIZZ();
                currentDraft.creativeModel.nleInfoModel.nleDataChange = false;
            }
            NleFeedbackLog.logFeedback(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("clearMusic finally set nle data ").append(currentDraft.nleData)));
            return null;
        }
        return null;
    }
}
