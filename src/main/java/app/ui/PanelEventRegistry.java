/*
 * Registry of AnimSelectionListener callbacks plus enabled, showing and dismissing flags;
 * EditorPanelComponent attaches in onCreate and detaches in onDestroy.
 */
package app.ui;

public interface PanelEventRegistry {
  void attachListener(
      AnimSelectionListener listener);

  void detachListener(
      AnimSelectionListener listener);
      
  void removeListener(
      AnimSelectionListener listener);

  boolean isEnabled();
  
  boolean isShowing();
      
  boolean toggleEnabled(boolean enabled);
  
  boolean isDismissing();
}
