/*
 * Computes how much of the clip the music should span, applies a MusicStartChangeOp from the
 * owner's musicStartTime, then seeks the draft to 0 with the owner's update task. Seek failures
 * are only logged.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt;
import com.ss.android.vesdk.VEEditor;

public final class MusicPlaybackStarter {
    public final EditMusicCutScene owner;
    public MusicPlaybackStarter(EditMusicCutScene owner) { this.owner = owner; }

    public final void playMusic() {
        AVMusic music = MusicBeanUtilKt.extractAVMusic(owner.getCreativeViewModel().creativeModel.musicBuzModel);
        EditorState3 draft = owner.getEditViewModel().draftData().getValue();
        if (draft == null) return;
        int duration = draft.getDuration();
        // Default span is the draft duration capped at 15000.
        int musicDuration = Math.min(duration, 15000);
        // A positive shoot duration wins only if it differs by at least 1000: draft 20000 with
        // shoot 10000 gives 10000, but draft 10500 with shoot 10000 keeps 10500.
        if (music != null && music.getShootDuration() > 0) {
            if (Math.abs(duration - music.getShootDuration()) >= 1000) {
                musicDuration = music.getShootDuration();
            } else {
                musicDuration = duration;
            }
        }
        // The end never passes the draft duration, whichever branch chose musicDuration.
        int clipEnd = Math.min(musicDuration, duration);
        owner.getEditViewModel().applyOp(new MusicStartChangeOp(owner.musicStartTime, clipEnd, false));
        int seekResult = draft.seekTo(0, VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek, owner.updateTask);
        if (seekResult != 0) {
            ToolsLog.error(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onPlayMusic seek error: ").append(seekResult)));
        }
    }
}
