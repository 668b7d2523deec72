/*
 * Failure callback for a song download. It sends a tracking event and then resumes the waiting
 * continuation with false. isLyricsDownload picks the event: lyrics failures report the music id,
 * user type and error code. Other failures use the accompaniment event and also tag song_type as
 * original or accompaniment. The user type name is derived from the download manager's maxSize
 * field.
 */
package app.ui;

import com.ss.android.socialbase.downloader.exception.BaseException;

import X._03KS;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 下载失败回调
 */
public final class DownloadFailHandler extends LambdaBase implements Function2 {
    public final boolean isLyricsDownload;
    public final KaraokeDownloadManager downloadManager;
    public final long musicId;
    public final boolean isOriginal;
    public final _03KS<Boolean> continuation;

    public DownloadFailHandler(long musicId, KaraokeDownloadManager karaokeDownloadManager, _03KS continuation, boolean isLyricsDownload, boolean isOriginal) {
        super(2);
        this.isLyricsDownload = isLyricsDownload;
        this.downloadManager = karaokeDownloadManager;
        this.musicId = musicId;
        this.isOriginal = isOriginal;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object task, Object error) {
        BaseException exception = (BaseException) error;
        Logger26.debug("KaraokeDownloader", "onFail");
        if (this.isLyricsDownload) {
            // -1 is reported when no exception is supplied.
            int errorCode = exception != null ? exception.getErrorCode() : -1;
            LiveEvent event = LiveEventFactory.create("livesdk_multi_karaoke_lyrics_download_fail");
            event.addCommonParams();
            event.put(this.musicId, "music_id");
            event.put(KaraokeTracker.userTypeName(downloadManager.maxSize), "user_type");
            event.put(errorCode, "error_code");
            event.send();
        } else {
            int errorCode = exception != null ? exception.getErrorCode() : -1;
            LiveEvent event = LiveEventFactory.create("livesdk_multi_karaoke_accompaniment_download_fail");
            event.addCommonParams();
            event.put(this.musicId, "music_id");
            event.put(KaraokeTracker.userTypeName(downloadManager.maxSize), "user_type");
            event.put(errorCode, "error_code");
            event.put(this.isOriginal ? "original" : "accompaniment", "song_type");
            event.send();
        }
        // Resuming with false after the event is sent lets the suspended caller treat the download
        // as failed.
        _03KS<Boolean> continuation = this.continuation;
        Boolean bool = false;
        Result2.constructor_impl(bool);
        continuation.resumeWith(bool);
        return Unit.INSTANCE;
    }
}
