package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

/**
 * Forwards the fetched music or the failure to the owning {@link MusicSelectHost}
 * and dismisses it.
 */
public final class MusicSelectCallback implements MusicCallbackApi {

    public final MusicSelectHost owner;

    public MusicSelectCallback(MusicSelectHost owner) {
        this.owner = owner;
    }

    @Override
    public void onMusicFetched(AVMusic music) {
        owner.onSuccess.invoke(music);
        owner.dismiss();
    }

    /**
     * Any exception maps to onFailure, and the cause is not passed on.
     */
    @Override
    public void onError(Exception e) {
        owner.onFailure.invoke();
        owner.dismiss();
    }
}
