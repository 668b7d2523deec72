package com.ss.android.ugc.aweme.feed.model;

import java.io.Serializable;

/** An ad's raw data as the feed delivers it with a post; Gson fills it, and the callers hand it on. */
public class AwemeRawAd implements Serializable {
}
