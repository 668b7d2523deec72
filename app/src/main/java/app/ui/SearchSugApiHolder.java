/*
 * Empty singleton exposed as SearchSugApi2.DEFAULT; it holds no state.
 */
package app.ui;

public final class SearchSugApiHolder {
    public static final SearchSugApiHolder INSTANCE = new SearchSugApiHolder();
}
