/*
 * Image-load listener for a song cover. Start, size and final-image events are ignored. A failure
 * sends a cover download failure event tagged with the music id, a user type name and error code
 * -1.
 */
package app.ui;

import android.graphics.drawable.Animatable;

/**
 * Cover下载监听
 */
public final class CoverDownloadListener implements ImageLoadListener5 {

    public final DownloadTask2 downloader;
    public final KaraokeSongInfo songInfo;

    public CoverDownloadListener(DownloadTask2 downloader, KaraokeSongInfo info) {
        this.downloader = downloader;
        this.songInfo = info;
    }

    @Override
    public final void onLoadStart() {
    }

    @Override
    public final void onSizeChanged(int width, int height, String requestUrl) {
    }

    @Override
    public final void onFinalImageSet(Animatable animatable) {
    }

    @Override
    public final void onFailure(String requestUrl, Exception exception) {
        TabInfo tabInfo = this.downloader.tabInfo;
        // Prefers the user type of the downloader's tab; when no tab is set, it falls back to
        // defaultUserType.
        int userType = tabInfo != null ? tabInfo.getUserType() : this.downloader.defaultUserType;
        long musicId = this.songInfo.musicId;
        LiveEvent event = LiveEventFactory.create("livesdk_multi_karaoke_cover_download_fail");
        event.addCommonParams();
        event.put(musicId, "music_id");
        event.put(KaraokeTracker.userTypeName(userType), "user_type");
        // The exception is never inspected, so this event always reports -1 as its error code.
        event.put(-1, "error_code");
        event.send();
    }
}
