package com.ss.android.ugc.aweme.feed.model;

import java.io.Serializable;

/** The video of a post; Gson fills it, and the callers hand it on. */
public class Video implements Serializable {
}
