/*
 * Handles download callbacks for a draft's streamed music. On success it stores the file path.
 * When wave data arrives, it copies the data onto the draft's AVMusic and, boxed, onto the
 * creative model's music model. It then sets the processor's streamDownloaded flag and resumes the
 * waiting continuation. On error it clears that flag, logs at error level, and still resumes, so
 * the flag rather than the resumed value records the outcome.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.shortvideo.model.MusicWaveBean;
import com.ss.android.ugc.aweme.tools.draft.music.DraftStreamMusicProcessor;

import kotlin.Unit;

import callback.Callback2;

public final class DraftStreamMusicDownloadListener implements MusicDownloadCallbackApi {
    public final AwemeDraft draft;
    public final DraftStreamMusicProcessor processor;
    public final Callback2<Unit> continuation;

    public DraftStreamMusicDownloadListener(AwemeDraft draft, DraftStreamMusicProcessor processor,
                                            Callback2<Unit> continuation) {
        this.draft = draft;
        this.processor = processor;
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

        // Without wave data only the path changes; any existing wave data is left as it was.
        if (wave != null) {
            AVMusic music = draft.music;
            if (music != null) {

                float[] musicWavePointArray = wave.getMusicWavePointArray();
                music.setMusicWaveData(musicWavePointArray);
            }
            // draft.creativeModel and its musicBuzModel must be non-null whenever wave data is
            // present, since they are used without checks, unlike draft.music above.
            MusicBuzModel musicBuzModel = draft.creativeModel.musicBuzModel;
            float[] wavePoint = wave.getMusicWavePointArray();
            // The model field holds boxed Float values, so the primitive array is copied element
            // by element; a three-point wave gives a three-element Float array.
            Float[] wavePointArray = new Float[wavePoint.length];
            for (int i = 0, len = wavePoint.length; i < len; i++) {
                wavePointArray[i] = wavePoint[i];
            }
            musicBuzModel.musicWaveData = wavePointArray;
        }

        ToolsLog.debug("draft_stream_music_process, music download success, music file: " + filePath);
        // The flag is set before resuming, so it already holds the result when the waiting flow
        // continues.
        processor.streamDownloaded = true;
        continuation.resume(null);
    }

    @Override
    public void onError(Integer errorCode, String errorMsg) {
        ToolsLog.error("draft_stream_music_process, music download fail, errorCode: " + errorCode + ", errorMsg: " + errorMsg);
        processor.streamDownloaded = false;
        continuation.resume(null);
    }

    @Override
    public void onStateChange(boolean isDownloading) {
    }
}
