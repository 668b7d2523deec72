/*
 * Events for one music file download: start, progress, cancel, and an ending with a path and
 * MusicWaveBean or an error code and message.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicWaveBean;

public interface MusicDownloadCallbackApi {
    void onCancel(boolean flag);

    void onComplete(String path, MusicWaveBean musicWaveBean);

    void onError(Integer errorCode, String message);

    void onProgress(int progress);

    void onStart();
}
