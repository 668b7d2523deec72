/*
 * Mutable paging state for one search request, with the cursor starting at -1 and the page size at
 * 10.
 */
package app.ui;

public final class SearchRequestState2 {
    public String keyword;
    public int cursor = -1;
    public String searchId;
    public int sourceType;
    public int count = 10;
    public boolean hasMore;
    public long timestamp;

    /**
     * Copies every field from the source except hasMore, which keeps its current value.
     */
    public final void copyFrom(SearchRequestState2 searchRequestState2) {
        this.keyword = searchRequestState2.keyword;
        this.cursor = searchRequestState2.cursor;
        this.searchId = searchRequestState2.searchId;
        this.sourceType = searchRequestState2.sourceType;
        this.count = searchRequestState2.count;
        this.timestamp = searchRequestState2.timestamp;
    }
}
