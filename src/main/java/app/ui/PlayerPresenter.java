/*
 * Component contract for TaskStateListener2 registration, either per session or general, plus URL
 * update, URL resolution and lookup of a ResultBase2 by URL.
 */
package app.ui;

public interface PlayerPresenter extends ApiComponent {
    void attachListener(DownloadTask4 session, TaskStateListener2 listener);

    void updateUrl(String url);

    String resolveUrl(String origin);

    void addListener(TaskStateListener2 listener);

    void removeListener(TaskStateListener2 listener);

    ResultBase2 findItem(String url);
}
