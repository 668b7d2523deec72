/*
 * Receives the result of loading the music model for a FetchMusicTask. On success it stores the
 * AVMusic in the task's shared musicInfo, and on failure it stores the exception there. It then
 * reports the outcome through the task's notify methods, so a canceled task sends no callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

public final class FetchMusicCallback implements MusicCallbackApi {
    public final boolean necessary;
    public final MusicTaskListener listener;
    public final FetchMusicTask task;

    public FetchMusicCallback(FetchMusicTask fetchMusicTask, MusicTaskListener musicTaskListener, boolean z) {
        this.task = fetchMusicTask;
        this.listener = musicTaskListener;
        this.necessary = z;
    }

    @Override
    public final void onSuccess(AVMusic aVMusic) {
        LogTags6 logTags6 = LogTags6.MUSIC;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("FetchMusicTask onLoadMusicSuccess: music: musicId = ");
        newBuilder.append(aVMusic != null ? aVMusic.getMusicId() : null);
        newBuilder.append(", musicName = ");
        newBuilder.append(aVMusic != null ? aVMusic.musicName : null);
        ToolsLog.log(logTags6, StringBuilderUtils.toText(newBuilder));
        if (aVMusic == null) {
            this.task.musicInfo.exception = new Exception("music is null");
            MusicTaskListener musicTaskListener = this.listener;
            if (musicTaskListener != null) {
                this.task.notifyFailure(musicTaskListener, this.necessary);
                return;
            }
            return;
        }
        // Storing the model here is what lets DownloadModelTask, which depends on FETCH_MUSIC,
        // read it later.
        this.task.musicInfo.avMusic = aVMusic;
        MusicTaskListener musicTaskListener2 = this.listener;
        if (musicTaskListener2 != null) {
            this.task.notifySuccess(musicTaskListener2);
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        LogTags6 logTags6 = LogTags6.MUSIC;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("FetchMusicTask onLoadMusicFail: ");
        newBuilder.append(exc != null ? ExceptionFormatter.format(exc) : null);
        ToolsLog.log(logTags6, StringBuilderUtils.toText(newBuilder));
        this.task.musicInfo.exception = exc;
        MusicTaskListener musicTaskListener = this.listener;
        if (musicTaskListener != null) {
            this.task.notifyFailure(musicTaskListener, this.necessary);
        }
    }
}
