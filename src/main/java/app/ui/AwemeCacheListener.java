/*
 * Filters preload events down to those tagged for one feed item and forwards them to a
 * FeedCacheListener. The tag is built from the item's aid plus a fixed suffix, and the timings
 * passed on are measured from startTime.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeCacheListener implements PreloadStatsReporter {
    public final String tag;
    public long startTime;
    public final Aweme aweme;
    public final FeedCacheListener listener;

    public AwemeCacheListener(Aweme aweme, CacheVideoRequest cacheVideoRequest) {
        this.aweme = aweme;
        this.listener = cacheVideoRequest;
        // For aid "123" the tag is "123golden_house"; events carrying any other key are dropped.
        this.tag = StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append(aweme.getAid()).append("golden_house"));
    }

    @Override
    public final void reportPreloadResult(int i, long j, long j2, String str) {
    }

    @Override
    public final void onPreloadEvent(int i, long j, String str, String str2) {
        if (!TextUtils.equals(this.tag, str)) {
            return;
        }
        // Event 2 forwards a result only when str2 is non-empty; 3 reports the waiting time, 5
        // completion and 8 start; other codes are ignored.
        if (i != 2) {
            if (i == 3) {
                this.listener.onWait(System.currentTimeMillis() - this.startTime);
            } else if (i != 5) {
                if (i == 8) {
                    this.listener.onStart();
                }
            } else {
                this.listener.onComplete();
            }
        } else if (str2 == null || str2.length() <= 0) {

        } else {
            this.listener.onResult(j, System.currentTimeMillis() - this.startTime, this.aweme, str2);
        }
    }
}
