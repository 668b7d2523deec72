/*
 * Single-method callback for replacing a cached feed message with an Aweme, with a rebind flag.
 */
package app.ui;

import android.os.Message;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface FeedCacheCallback {
    void replaceFeedCache(boolean rebind, Message message, Aweme aweme);
}
