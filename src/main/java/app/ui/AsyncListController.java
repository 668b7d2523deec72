/*
 * Lets callers add and remove items, start a refresh, and report the start and result of each load
 * along with whether more pages remain.
 */
package app.ui;

public interface AsyncListController<T> {
    void addItem(T item);

    void onLoadStart(LoadType loadType);

    void onLoadResult(LoadType loadType, ApiResult<T> apiResult, boolean hasMore);

    void removeItem(T item);

    void refresh();
}
