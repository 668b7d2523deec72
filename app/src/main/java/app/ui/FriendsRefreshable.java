/*
 * Contract for a view whose refresh can be enabled or disabled, stopped, and checked for whether
 * it is running.
 */
package app.ui;

public interface FriendsRefreshable {
  void setRefreshEnabled(boolean isRefreshEnabled);

  void stopRefresh();

  boolean isRefreshing();
}
