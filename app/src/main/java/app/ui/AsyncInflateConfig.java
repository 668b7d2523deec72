package app.ui;

import kotlin.Lazy;
public final class AsyncInflateConfig {
    /**
     * When unset, preloadFeedType is 1 and the profile delay time is -1.
     */
    public static final Lazy preloadFeedType = LazyFactory2.lazy(new PreloadFeedType());
    public static final Lazy asyncInflateMainPageV2 = LazyFactory2.lazy(new AsyncInflateMainPageV2Provider());
    public static final Lazy asyncInflateMain = LazyFactory2.lazy(new AsyncInflateMainProvider());
    public static final Lazy asyncInflateFeed = LazyFactory2.lazy(new AsyncInflateFeedProvider());
    public static final Lazy asyncInflateFeedFollow = LazyFactory2.lazy(new AsyncInflateFeedFollowProvider());
    public static final Lazy asyncInflateProfileDelayTime = LazyFactory2.lazy(new AsyncInflateProfileDelayTime2());

    /**
     * The unboxing cast assumes the provider returns a Boolean, which getBoolean supplies.
     */
    public static boolean isAsyncInflateFeedFollowEnabled() {
        return ((Boolean) asyncInflateFeedFollow.getValue()).booleanValue();
    }

    /**
     * The value is true when optimize_asyncinflatefragmentfeed is unset.
     */
    public static boolean isAsyncInflateFeedEnabled() {
        return ((Boolean) asyncInflateFeed.getValue()).booleanValue();
    }

    /**
     * The value is true when optimize_asyncinflatefragmentmain is unset.
     */
    public static boolean isAsyncInflateMainEnabled() {
        return ((Boolean) asyncInflateMain.getValue()).booleanValue();
    }
}
