/*
 * Callbacks for page create, resume, pause and destroy lifecycle events.
 */
package app.ui;

public interface PageLifecycleListener {
  void onCreate();

  void onResume();

  void onPause();

  void onDestroy();
}
