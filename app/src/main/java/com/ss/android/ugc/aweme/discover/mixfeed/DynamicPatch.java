package com.ss.android.ugc.aweme.discover.mixfeed;

/** A dynamic part of the search mix feed. */
public class DynamicPatch {
    /** A horizontal tab of the search page, as its settings give it in JSON. */
    public static class SearchHorizontalTab {
    }
}
