package com.ss.android.ugc.aweme.feed.model;

import java.io.Serializable;

/** One page of a feed as the server answers it. */
public class FeedItemList implements Serializable {
}
