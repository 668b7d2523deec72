/*
 * Removes one slot located by slotRef.keyframeId and keeps playback steady around the edit.
 * beforeApply records the player state and pauses the player if it was started. apply removes the
 * slot and, if the track is then empty, the track as well. afterApply prepares the player and
 * resumes playing only if it had been started before.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import kotlin.Pair;

public final class RemoveTransitionSlotOperation extends EditorOperation {
    public final SlotRef slotRef;
    /**
     * Set only by beforeApply. If afterApply runs without beforeApply, it stays null and playback
     * is not resumed.
     */
    public NlePlayerState playerState;
    public RemoveTransitionSlotOperation(SlotRef slotRef) {
        this.slotRef = slotRef;
        log(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(" 0.init ").append(slotRef)));
    }

    @Override
    public void afterApply(EditorSession2 session) {
        session.getPlayer().prepare();
        // Playback resumes only when it was running before the edit, so a paused player stays
        // paused.
        if(this.playerState == NlePlayerState.STARTED) session.getPlayer().play();
    }

    @Override
    public void beforeApply(EditorSession2 session) {
        this.playerState = session.getPlayer().LJJJJ();
        if(this.playerState == NlePlayerState.STARTED) session.getPlayer().pause();
    }

    @Override
    public void apply(NLEEditor editor) {
        Pair<NLETrack, NLETrackSlot> slotPair = SlotLookup.findSlot(editor.LJIIIIZZ(), slotRef.keyframeId);
        // If no slot is found, the model is unchanged, but afterApply still prepares the player.
        if(slotPair != null) {
            slotPair.getFirst().LJIL(slotPair.getSecond());
            if (slotPair.getFirst().LJIILLIIL().isEmpty()) editor.LJIIIIZZ().removeTrack(slotPair.getFirst());
        }
    }
}
