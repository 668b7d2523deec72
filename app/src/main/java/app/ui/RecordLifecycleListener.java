/*
 * Listener contract with two hooks, one for the first frame and one for destruction.
 */
package app.ui;

public interface RecordLifecycleListener extends ComponentMarker {

  void onFirstFrame();

  void onDestroyed();
}
