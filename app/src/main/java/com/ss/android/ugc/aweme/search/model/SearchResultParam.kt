package com.ss.android.ugc.aweme.search.model

/**
 * The parameters of a search result request.
 */
class SearchResultParam
