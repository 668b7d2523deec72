/*
 * Contract for the tablet inbox layout: an enabled check, route matching and routing, tab
 * selection and switching, sidebar and screen-size state, view styling, and a ready flag that
 * tryAcquire and release toggle.
 */
package app.ui;

import android.view.View;

import com.bytedance.router.RouteIntent;

public interface TabletInboxApi {
   void adaptChatLayoutPaddingBottom(View view);

   void applyHighlight(View view, boolean highlighted);

   boolean isEnabled();

   boolean isTabletRoute(RouteIntent intent);

   void onScreenSizeChanged(int width, int height);

   void release();

   boolean routeToTablet(RouteIntent intent);

   void selectTab(String tabKey);

   void setSidebarShown(boolean shown);

   void switchTab(String tabKey);

   boolean tryAcquire();
}
