package com.ss.android.ugc.aweme.search.model;

/** One search suggestion that the suggestion list shows and hands to its listeners. */
public class SearchSugEntity {
}
