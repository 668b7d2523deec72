/*
 * Listener with two hooks, one called on show and one on hide.
 */
package app.ui;

public interface LivePreviewCallbacks {
  void onShow();

  void onHide();
}
