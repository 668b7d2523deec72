/*
 * Mutable holder for a search mode and keyword, starting as normal_search with an empty keyword.
 */
package app.ui;

public final class SearchParams {
    public String searchMode = "normal_search";
    public String keyword = "";
}
