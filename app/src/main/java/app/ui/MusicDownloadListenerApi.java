/*
 * Events for getting one AVMusic: start, progress, error code and message, or the finished music
 * with a pending flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

public interface MusicDownloadListenerApi {
    void onStart();

    void onProgress(int progress);

    void onError(Integer errorCode, String message);

    void onComplete(AVMusic music, boolean pending);
}
