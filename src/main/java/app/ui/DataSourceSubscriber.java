/*
 * Callbacks that a data source sends its subscribers for failure, progress, a new result and
 * success.
 */
package app.ui;

public interface DataSourceSubscriber<T> {
    void onFailure(DataSource16<T> dataSource);

    void onProgressUpdate(AbstractDataSource2 dataSource);

    void onNewResult(AbstractDataSource2 dataSource);

    void onSuccess(DataSource16<T> dataSource);
}
