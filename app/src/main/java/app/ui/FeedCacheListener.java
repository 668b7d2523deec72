/*
 * Listener for a feed cache run: start, progress, result and stop.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface FeedCacheListener {
    void onProgress(long progress);

    void onResult(long j, long j2, Aweme aweme, String str);

    void onStart();

    void onStop();
}
