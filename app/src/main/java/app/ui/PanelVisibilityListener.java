/*
 * Declares a two-method callback: one method for showing, one for hiding.
 */
package app.ui;

public interface PanelVisibilityListener {
  void onShow();

  void onHide();
}
