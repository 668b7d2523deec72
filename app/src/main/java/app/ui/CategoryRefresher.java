/*
 * Adds a no-argument refresh call to the category fetch contract.
 */
package app.ui;

public interface CategoryRefresher extends CategoryFetcherContract {
    void refresh();
}
