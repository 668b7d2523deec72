/*
 * Mutable holder of search request fields, all public and set directly by callers. Object fields
 * start as null and hasMore starts false.
 */
package app.ui;

public final class SearchRequestParams {
    public String keyword;
    public String sessionToken;
    public String enterFrom;
    public String tabName;
    public Integer count;
    public String sortType;
    public String queryId;
    public String imprId;
    public Integer pageIndex;
    public Integer limit;
    public String source;
    public String extraInfo;
    public boolean hasMore;
    public String wordType;
    /**
     * Unlike the other boxed fields, offset starts at zero rather than null.
     */
    public Integer offset = 0;
}
