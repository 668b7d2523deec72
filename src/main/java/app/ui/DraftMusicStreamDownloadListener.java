/*
 * Listens to a streamed music download for one draft and resumes the waiting continuation when it
 * ends. Success stores the file path on the draft, and failure only logs. Either way the
 * continuation resumes with null. A fallback request instead passes the same draft, music and
 * continuation to DraftOnlineMusicProcessor.downloadWithLegacy and does not resume here.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.tools.draft.music.DraftOnlineMusicProcessor;

import kotlin.Unit;

import callback.Callback2;

public final class DraftMusicStreamDownloadListener implements MusicCapsuleListener {
    public final AwemeDraft draft;
    public final Callback2<Unit> continuation;
    public final DraftOnlineMusicProcessor processor;
    public final AVMusic music;

    public DraftMusicStreamDownloadListener(Callback2 continuation,
                                            AVMusic music,
                                            AwemeDraft draft,
                                            DraftOnlineMusicProcessor processor) {
        this.draft = draft;
        this.continuation = continuation;
        this.processor = processor;
        this.music = music;
    }

    @Override
    public void onPathResolved(String filePath) {
    }

    @Override
    public void onDownloadSuccess(String filePath, boolean isLegacyScheme) {
        // isLegacyScheme is not read; the path is stored the same way for either scheme.
        draft.musicPath = filePath;
        ToolsLog.debug("draft_music_process, music stream download success, music file: " + filePath);
        continuation.resume(null);
    }

    @Override
    public void onDownloadFailed(int errorCode, String errorMsg) {
        ToolsLog.debug("draft_music_process, music stream download fail, errorCode: " + errorCode + ", errorMsg: " + errorMsg);
        continuation.resume(null);
    }

    @Override
    public void onFallbackToLegacy() {
        ToolsLog.debug("draft_music_process, music stream download retry with legacy downloader");
        // The continuation is handed on rather than resumed, so it must be resumed exactly once,
        // by whichever download finishes.
        DraftOnlineMusicProcessor.downloadWithLegacy(draft, music, continuation);
    }
}
