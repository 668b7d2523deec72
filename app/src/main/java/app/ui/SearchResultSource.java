/*
 * Singleton search source tag labeled search_result, assigned to cards from a direct search
 * response.
 */
package app.ui;

public final class SearchResultSource extends SearchSourceType2 {
    public static final SearchResultSource INSTANCE = new SearchResultSource();

    public SearchResultSource() {
        super("search_result");
    }
}
