package com.ss.android.ugc.aweme.feed.model;

import java.io.Serializable;

/**
 * The parameters of a feed page that its slots and adapters are bound with.
 */
public class BaseFeedPageParams implements Serializable {
}
