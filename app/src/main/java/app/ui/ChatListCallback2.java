/*
 * Callback contract for refresh, load-more and error notifications, the error passed as a string.
 */
package app.ui;

public interface ChatListCallback2 {

  void onRefresh();

  void onLoadMore();

  void onError(String error);
}
