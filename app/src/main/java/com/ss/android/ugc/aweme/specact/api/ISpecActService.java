package com.ss.android.ugc.aweme.specact.api;

import android.app.Activity;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * The special activity (a campaign) of the feed: whether a video shows its entry, whether its top
 * tab is expanded, and a refresh of what it shows.
 */
public interface ISpecActService {
    void notifyRefresh();

    void setTopTabExpanded(boolean expanded);

    boolean shouldShowSpecAct(Aweme aweme, String eventType);

    /** Opens the campaign's page at url over the activity; source names where it was opened from. */
    void openPage(Activity activity, String url, String source);
}
