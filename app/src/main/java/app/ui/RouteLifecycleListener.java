/*
 * Declares start, success and failure callbacks for one route-opening attempt; RouteOpenCallback2
 * calls onRouteSuccess only after a successful open.
 */
package app.ui;

/**
 * 路由打开生命周期监听接口
 */
public interface RouteLifecycleListener {
   void onRouteStart();
   void onRouteSuccess();
   void onRouteFail();
}
