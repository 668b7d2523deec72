package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

/**
 * Forwards the fetched music to the owning {@link ChoosePreFetchMusicTask};
 * a missing music counts as a failure.
 */
public final class MusicFetchCallback implements MusicCallbackApi {

    public final ChoosePreFetchMusicTask controller;

    public MusicFetchCallback(ChoosePreFetchMusicTask controller) {
        this.controller = controller;
    }

    @Override
    public void onMusicFetched(AVMusic music) {
        // A null music goes to onFailure, so onSuccess never receives null.
        if (music != null) {
            controller.onSuccess.invoke(music);
        } else {
            controller.onFailure.invoke();
        }
        // Reached on both branches, so the controller is always dismissed after a fetch.
        controller.dismiss();
    }

    @Override
    public void onError(Exception e) {
        controller.onFailure.invoke();
        controller.dismiss();
    }
}
