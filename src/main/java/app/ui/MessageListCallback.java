/*
 * Callbacks a message list uses to report errors, load-more, refresh and changes to one message
 * listener.
 */
package app.ui;

public interface MessageListCallback {
    void onError();

    void onLoadMore();

    void onMessageChanged(InboxMessageListener messageListener);

    void onRefresh();
}
