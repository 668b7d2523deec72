/*
 * Makes every download report to a shared DefaultDownloadListener, whatever listener the caller
 * passes. URLs come from ImageUrlResolver using only the post; the photo index, config and
 * live-photo flag are ignored.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.lang.ref.WeakReference;

public final class ActivityImageDownloader extends ImageDownloader3 {
    public static final int MODE_ACTIVITY = 0;

    public ActivityImageDownloader(WeakReference<Activity> activityRef, Integer quality) {
        super(activityRef, quality);
    }

    @Override
    public void download(String url, DownloadListener3 listener, DownloadCallback13 config, boolean isLivePhoto) {
        // The caller's listener is dropped, so progress and results go only to the global
        // DownloadState8 through a fresh DefaultDownloadListener.
        super.download(url, new DefaultDownloadListener(), config, isLivePhoto);
    }

    @Override
    public String resolveUrl(Aweme aweme, int photoIndex, DownloadCallback13 config, boolean isLivePhoto) {
        return ImageUrlResolver.resolve(aweme);
    }
}
