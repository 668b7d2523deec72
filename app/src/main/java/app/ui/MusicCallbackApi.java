/*
 * Receives the outcome of a music request: a failure exception or the resulting AVMusic.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

public interface MusicCallbackApi {
    void onError(Exception exc);

    void onSuccess(AVMusic music);
}
