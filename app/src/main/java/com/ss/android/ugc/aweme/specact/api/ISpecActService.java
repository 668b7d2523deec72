package com.ss.android.ugc.aweme.specact.api;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * The special activity (a campaign) of the feed: whether a video shows its entry, whether its top
 * tab is expanded, and a refresh of what it shows.
 */
public interface ISpecActService {
    void notifyRefresh();

    void setTopTabExpanded(boolean expanded);

    boolean shouldShowSpecAct(Aweme aweme, String eventType);
}
