/*
 * Reacts to a finished beat sync in a panel fragment. Failures are ignored, and on success an
 * event named by the music-beat move action is committed to the fragment's editor session.
 */
package app.ui;

import com.ss.android.ugc.gamora.editorpro.bottom.panel.AudioBeatsPanelFragment;

public final class MusicBeatCallback implements StickPointCallback {

    public final AudioBeatsPanelFragment fragment;

    public MusicBeatCallback(AudioBeatsPanelFragment audioBeatsPanelFragment) {
        this.fragment = audioBeatsPanelFragment;
    }

    @Override // app.ui.StickPointCallback
    public final void onFailed() {
    }

    @Override // app.ui.StickPointCallback
    public final void onSuccess(int i2) {
        // The session is read when the callback fires, so if there is no session yet nothing is
        // committed and the success is dropped.
        EditorSession editorSession = this.fragment.editorSession;
        if (editorSession != null) {
            TrackTypeResolver.commit(editorSession, GsonProvider2.copy(new EventParams5(MoveActionType.MUSIC_BEAT.getNameId(), null, null, null, null, 30)));
        }
    }
}
