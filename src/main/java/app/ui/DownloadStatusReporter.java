/*
 * Download callback that turns each lifecycle event into a status code (1 start, 2 progress, 3
 * cancel, 4 success, 5 failed) and posts it through the "video_download_status" live data. Every
 * event rewrites the fields of the one shared AwemeFeedState singleton and posts that same object.
 * Observers therefore read whatever the latest call left in it.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class DownloadStatusReporter implements DownloadCallback {
    public final Aweme aweme;
    public final int mediaType;
    public final String tag;

    public DownloadStatusReporter(int i, Aweme aweme2, String str) {
        this.tag = str;
        this.aweme = aweme2;
        this.mediaType = i;
    }

    /**
     * Bit 4 of the last argument zeroes the progress and bit 16 zeroes the pending count. For
     * example, onProgress passes 16, so progress is kept and the count is cleared; onSuccess
     * passes 4, giving progress 0 and count 1; 20 zeroes both.
     */
    public static AwemeFeedState buildState(DownloadStatusReporter downloadStatusReporter, int i, Aweme aweme2, int i2, String str, int i3, int i4) {
        if ((i4 & 4) != 0) {
            i2 = 0;
        }
        int i5 = 0;
        if ((i4 & 16) == 0) {
            i5 = i3;
        }
        int i6 = downloadStatusReporter.mediaType;
        // Photo and image downloads set resumed and keep the pending count, while video and other
        // types clear both. As a result DownloadDialogHelper shows the plural text only for
        // images.
        if (i6 == AwemeMediaType.AWEME_STORY_PHOTO.getType() || i6 == AwemeMediaType.AWEME_IMAGE.getType()) {
            AwemeFeedState.INSTANCE.getClass();
            AwemeFeedState.status = i;
            AwemeFeedState.progress = i2;
            AwemeFeedState.aweme = aweme2;
            AwemeFeedState.resumed = true;
            AwemeFeedState.pendingCount = i5;
            return AwemeFeedState.INSTANCE;
        } else if (i6 == AwemeMediaType.AWEME_VIDEO.getType()) {
            AwemeFeedState.INSTANCE.getClass();
            AwemeFeedState.status = i;
            AwemeFeedState.progress = i2;
            AwemeFeedState.aweme = aweme2;
            AwemeFeedState.resumed = false;
            AwemeFeedState.pendingCount = 0;
            return AwemeFeedState.INSTANCE;
        } else {
            AwemeFeedState.INSTANCE.getClass();
            AwemeFeedState.status = i;
            AwemeFeedState.progress = i2;
            AwemeFeedState.aweme = aweme2;
            AwemeFeedState.resumed = false;
            AwemeFeedState.pendingCount = 0;
            return AwemeFeedState.INSTANCE;
        }
    }

    public static void postStatus(AwemeFeedState awemeFeedState) {
        LiveDataCacheHolder.cache.getOrCreate("video_download_status").postValue(awemeFeedState);
    }

    @Override
    public final void onStart(Context context) {
        postStatus(buildState(this, 1, this.aweme, 0, this.tag, 0, 20));
    }

    @Override
    public final void onCancel() {
        postStatus(buildState(this, 3, this.aweme, 0, this.tag, 0, 20));
    }

    @Override
    public final void onFailed(int i) {
        postStatus(buildState(this, 5, this.aweme, 0, this.tag, 0, 20));
    }

    @Override
    public final void onProgress(int i) {
        postStatus(buildState(this, 2, this.aweme, i, this.tag, 0, 16));
    }

    @Override
    public final void onSuccess() {
        postStatus(buildState(this, 4, this.aweme, 0, this.tag, 1, 4));
    }
}
