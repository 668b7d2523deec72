/*
 * Declares the checks that decide whether landscape feed playback applies to a feed parameter set,
 * an Aweme item, a URL or a tab id, plus queries of the current landscape state and cache. All
 * members but fetchLandscapeConfig return a boolean.
 */
package app.ui;

import X._03KS;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface LandscapeFeedGate {

    @Annotation2 boolean isFeedParamsValid(FeedParam2 feedParams);
    boolean isAwemeSupported(Aweme aweme);
    boolean isAwemeLandscapeReady(Aweme aweme, FeedParam2 feedParams);
    @Annotation2 boolean isLandscapeUrl(String urlPattern);
    boolean isAwemeLandscapeSupported(Aweme aweme);
    boolean isLandscapeEnabled(FeedParam2 feedParams);
    boolean shouldShowLandscapeGuide();
    boolean isLandscapeMode();
    boolean shouldPlayLandscape(Aweme aweme, String tabKey);
    boolean needsLandscapeReload(FeedParam2 feedParams);
    boolean isLandscapeSwitchable(FeedParam2 feedParams);
    boolean isLandscapeTabId(String tabId);
    boolean isLandscapeFullScreen();
    boolean isLandscapeVisible();
    boolean hasLandscapeCache();
    /**
     * Unlike the other members, this returns Object and takes a _03KS bounded by Boolean instead
     * of returning a boolean directly.
     */
    Object fetchLandscapeConfig(_03KS<? super Boolean> cont);
}
