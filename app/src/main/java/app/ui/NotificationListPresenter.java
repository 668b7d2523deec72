/*
 * Contract implemented by the list presenters: clear, item count, loadMore and refresh.
 */
package app.ui;

public interface NotificationListPresenter {
    void clear();

    int getItemCount();

    void loadMore();

    void refresh();
}
