/*
 * Listener for the stages of loading and downloading one piece of music, from prepare and progress
 * through ready, finish, error or cancel.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

public interface MusicCallback {
   void onError(Integer errorCode, String errorMsg);

   void onLoadMusicFail(Exception exception);

   void onFinish();

   void onLoadMusicSuccess(AVMusic music);

   void onPrepare();

   void onMusicReady(AVMusic music, String path, boolean fromCache, boolean autoPlay);

   void onDownloadSuccess();

   void onProgress(int percent);

   void onCancel();
}
