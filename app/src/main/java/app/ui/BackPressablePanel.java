/*
 * Declares dismissal control, a Boolean back-press event source, and a back-press handler.
 */
package app.ui;

public interface BackPressablePanel extends ComponentMarker {
  void setDismissible(boolean average);

  void dismissPanel();

  LiveDataSourceAdapter<Boolean> getBackPressedEvent();
  
  boolean onBackPressed();
}
