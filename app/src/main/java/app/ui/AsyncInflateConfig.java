/*
 * Collects cold-boot UI switches as Kotlin Lazy values. Each Lazy wraps a provider that reads the
 * ab_repo_cold_boot Keva repository the first time getValue is called. Every later read returns
 * that cached value, so changes to the repository after the first read are not seen. Only the
 * three Boolean switches have accessors here.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;
public final class AsyncInflateConfig {
    public static final Lazy preloadFeedType = LazyKt.lazy(new PreloadFeedType());
    public static final Lazy asyncInflateMainPageV2 = LazyKt.lazy(new AsyncInflateMainPageV2Provider());
    public static final Lazy asyncInflateMain = LazyKt.lazy(new AsyncInflateMainProvider());
    public static final Lazy asyncInflateFeed = LazyKt.lazy(new AsyncInflateFeedProvider());
    public static final Lazy asyncInflateFeedFollow = LazyKt.lazy(new AsyncInflateFeedFollowProvider());
    public static final Lazy asyncInflateProfileDelayTime = LazyKt.lazy(new AsyncInflateProfileDelayTime2());

    /**
     * Unboxes the cached Boolean. The cast holds because AsyncInflateFeedFollowProvider returns a
     * Boolean that defaults to true.
     */
    public static boolean isAsyncInflateFeedFollowEnabled() {
        return ((Boolean) asyncInflateFeedFollow.getValue()).booleanValue();
    }

    public static boolean isAsyncInflateFeedEnabled() {
        return ((Boolean) asyncInflateFeed.getValue()).booleanValue();
    }

    public static boolean isAsyncInflateMainEnabled() {
        return ((Boolean) asyncInflateMain.getValue()).booleanValue();
    }
}
