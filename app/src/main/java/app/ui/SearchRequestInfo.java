/*
 * Holds the parameters of one search request. Keyword and source are fixed at construction, while
 * extra keyword, hint, tag, extras, search id and position stay open for assignment later.
 */
package app.ui;

import java.util.HashMap;

public final class SearchRequestInfo {

    public final java.lang.String keyword;

    public final java.lang.String source;

    public java.lang.String extraKeyword;

    public java.lang.String hint;

    public java.lang.String tag;

    public HashMap<java.lang.String, java.lang.String> extras;

    public java.lang.String searchId;

    /**
     * Starts at -1 and no constructor changes it, so a caller sets it after construction.
     */
    public Integer position = -1;

    /**
     * Keyword-only form: source becomes an empty string and every optional field stays null.
     */
    public SearchRequestInfo(java.lang.String keyword) {
        this.keyword = keyword;
        this.source = "";
    }

    public SearchRequestInfo(java.lang.String keyword, java.lang.String source, java.lang.String extraKeyword, java.lang.String tag) {
        this.keyword = keyword;
        this.source = source;
        this.extraKeyword = extraKeyword;
        this.tag = tag;
    }

    /**
     * The extras map reference is stored as given, so later changes made through the caller's map
     * show up here.
     */
    public SearchRequestInfo(java.lang.String keyword, java.lang.String source, java.lang.String extraKeyword, java.lang.String hint, java.lang.String tag, java.lang.String searchId, HashMap extras) {
        this.keyword = keyword;
        this.source = source;
        this.extraKeyword = extraKeyword;
        this.hint = hint;
        this.tag = tag;
        this.extras = extras;
        this.searchId = searchId;
    }
}
