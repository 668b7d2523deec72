package com.ss.android.ugc.aweme.feed.model.survey;

/** One option of a feed survey, as Gson reads it. */
public class Option {
}
