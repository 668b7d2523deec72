/*
 * Adapts music-download callbacks into ValueTriple values of (progress, music, flag) for one
 * continuation. musicId appears only in log and error text. Start and progress values carry no
 * music, and success carries the music and its flag before cleaning up the continuation. Each
 * error is logged and then either finishes the download as complete or fails it with an
 * EffectDownloadException.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

public final class MusicDownloadListener implements MusicDownloadListenerApi {
    public final CoroutineScope2<ValueTriple<Integer, ? extends AVMusic, Boolean>> continuation;
    public final String musicId;

    @Override
    public final void onStart() {
        this.continuation.resume(new ValueTriple(Integer.valueOf(0), null, false));
    }

    @Override
    public final void onProgress(int progress) {
        this.continuation.resume(new ValueTriple(Integer.valueOf(progress), null, false));
    }

    public MusicDownloadListener(String musicId, CoroutineScope2 continuation) {
        this.continuation = continuation;
        this.musicId = musicId;
    }

    @Override
    public final void onError(Integer code, String message) {
        // Logged for every error, including the -1002 case handled below.
        ToolsLog.error(LogTags.effectTag, "MusicDownloadManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.musicId).append(" downloadMusic failed - ").append(message)));
        // -1002 is treated as a finished download without music
        if (code != null && code.intValue() == -1002) {
            this.continuation.resume(new ValueTriple(Integer.valueOf(100), null, false));
            // Cleanup matches the success path, since this branch also ends the download.
            CallbackCleanup.cleanup(this.continuation);
            return;
        }
        // A null code becomes -1; the message is musicId followed by " ,downloadMusic - " and the
        // given message.
        this.continuation.resumeWithException(new EffectDownloadException(code != null ? code.intValue() : -1, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.musicId).append(" ,downloadMusic - ").append(message))));
    }

    @Override
    public final void onSuccess(AVMusic music, boolean flag) {
        ToolsLog.info(LogTags.effectTag, "MusicDownloadManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("EffectAssetDownloader downloadMusic success-->musicId:").append(this.musicId)));
        // The third slot is false in every other value this listener sends; only here can it be
        // true.
        this.continuation.resume(new ValueTriple(Integer.valueOf(100), music, Boolean.valueOf(flag)));
        CallbackCleanup.cleanup(this.continuation);
    }
}
