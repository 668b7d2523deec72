/*
 * Receives music download callbacks for one draft and resumes a waiting continuation once the
 * download ends. On success the downloaded file path is written to draft.musicPath; on error the
 * draft is left untouched. Both outcomes resume with null, so the resumed value never tells
 * success from failure; only the draft's path differs.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.shortvideo.model.MusicWaveBean;

import kotlin.Unit;

import callback.Callback2;

public final class DraftMusicDownloadListener implements MusicDownloadCallbackApi {
    public final AwemeDraft draft;
    public final Callback2<Unit> continuation;

    public DraftMusicDownloadListener(AwemeDraft draft,
                                      Callback2<Unit> continuation) {
        this.draft = draft;
        this.continuation = continuation;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onSuccess(String filePath, MusicWaveBean wave) {
        draft.musicPath = filePath;
        ToolsLog.debug("draft_music_process, music download success, music file: " + filePath);
        continuation.resume(null);
    }

    @Override
    public void onError(Integer errorCode, String errorMsg) {
        ToolsLog.debug("draft_music_process, music download fail, errorCode: " + errorCode + ", errorMsg: " + errorMsg);
        // Failure still resumes, so the waiting flow is not left suspended when the download
        // fails.
        continuation.resume(null);
    }

    @Override
    public void onStateChange(boolean isDownloading) {
    }
}
