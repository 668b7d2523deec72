package com.ss.android.ugc.aweme.feed.model;

import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;

import java.io.Serializable;

/**
 * An ad's raw data as the feed delivers it with a post (an ad's common data); Gson fills it, and
 * the callers hand it on.
 */
public class AwemeRawAd extends CommonAdData implements Serializable {
}
