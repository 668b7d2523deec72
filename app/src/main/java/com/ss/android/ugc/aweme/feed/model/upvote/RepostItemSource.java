package com.ss.android.ugc.aweme.feed.model.upvote;

/**
 * What a repost was made from, a post or a comment under it, by the value that a repost carries.
 * No file shows the values: they are the constants' places in declaration order.
 */
public enum RepostItemSource {
    ITEM(0),
    COMMENT(1);

    public final int value;

    RepostItemSource(int value) {
        this.value = value;
    }
}
