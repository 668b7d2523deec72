package com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model;

/**
 * One card of the search result's mixed feed, known by its document id and type: two cards with
 * the same id and type are the same document.
 */
public class SearchMixFeed {
    public String docId;
    public int docType;

    public String getDocId() {
        return docId;
    }

    public int getDocType() {
        return docType;
    }
}
