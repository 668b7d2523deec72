/*
 * Operations for showing or hiding a tab, optionally animated, and for setting the empty view,
 * loading state, title and user info.
 */
package app.ui;

public interface InboxView extends ComponentMarker {
   void hideTab(ButtonAction4 action, boolean animate);

   void setEmptyView(BottomUIConfig uiConfig);

   void setLoading(boolean loading);

   void setTitle(String title);

   void setUserInfo(ToolbarCancelCallback callback);

   void showTab(ButtonAction4 action, boolean animate);
}
