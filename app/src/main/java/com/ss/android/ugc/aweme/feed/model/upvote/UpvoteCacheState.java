package com.ss.android.ugc.aweme.feed.model.upvote;

/** Where a repost that the user made stands while it is published from the local cache. */
public enum UpvoteCacheState {
    PRE_PUBLISH,
    PUBLISH_SUCCESS,
    PUBLISH_FAILED
}
