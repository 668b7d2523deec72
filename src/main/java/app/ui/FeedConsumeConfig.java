/*
 * Holds the feed consumption settings: built-in defaults, a holder that resolves the live config
 * through ConsumeParamsProvider, and static snapshots of single fields. Static fields initialise
 * top to bottom, so config and configHolder must stay above the snapshot fields, because each
 * snapshot calls getConfig and the provider reads config.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.consumption.FeedConsumeParamsWithRequestConfig;

public final class FeedConsumeConfig {
    public static final FeedConsumeParamsWithRequestConfig config = new FeedConsumeParamsWithRequestConfig(
        16, true, true, true, false, true, true, true, true, 
        true, true, true, true, true, true, true, true
    );

    public static final DeferredValue2 configHolder = LazyFactory2.create(new ConsumeParamsProvider());

    /**
     * These values are read once at class initialisation; code that needs the current setting
     * calls getConfig, which goes back to the holder on every call.
     */
    public static final int paramsSize = getConfig().params_size;
    public static final boolean enableDuration = getConfig().enable_duration;
    public static final boolean enableVv = getConfig().enable_vv;
    public static final boolean enableAuthorId = getConfig().enable_author_id;
    public static final boolean enableIsFollowed = getConfig().enable_is_followed;
    public static final boolean enableIsEnterProfile = getConfig().enable_is_enter_profile;
    public static final boolean enableIsLiked = getConfig().enable_is_liked;
    public static final boolean enableIsFavorited = getConfig().enable_is_favorited;
    public static final boolean enableIsShared = getConfig().enable_is_shared;
    public static final boolean enableIsDisliked = getConfig().enable_is_disliked;
    public static final boolean enableIsReported = getConfig().enable_is_reported;
    public static final boolean refactorGetValue = getConfig().refactor_get_value;

    public static FeedConsumeParamsWithRequestConfig getConfig() {
        return (FeedConsumeParamsWithRequestConfig) configHolder.getValue();
    }
}
