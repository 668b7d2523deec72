/*
 * Zero-argument lambda that opens the Keva repository named feed_video_cache from shared
 * preferences, using the application context held by AppContextHolder20.
 */
package app.ui;
import kotlin.jvm.internal.Lambda;

import com.bytedance.keva.KevaImpl;

import kotlin.jvm.functions.Function0;

public final class FeedCacheRepoProvider extends Lambda<Object> implements Function0<Object> {

    public FeedCacheRepoProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        AppContextHolder20.INSTANCE.getClass();
        // The context is read just before the call, so it must already be set when the repository
        // is first needed.
        return KevaImpl.getRepoFromSp(AppContextHolder20.getContext(), "feed_video_cache", 1);
    }
}
