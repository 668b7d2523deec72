/*
 * Callback interface that receives a query string along with loading and has-results flags.
 */
package app.ui;

public interface SearchStateListener {
    void onSearchStateChanged(String query, boolean isLoading, boolean hasResults);
}
