/*
 * Three no-argument hooks for refresh start, completion and cancellation.
 */
package app.ui;

public interface RefreshListener3 {
   void onRefreshCancel();

   void onRefreshComplete();

   void onRefreshStart();
}
