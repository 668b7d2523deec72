/*
 * BottomBarObserver whose callbacks all do nothing; subclasses may override any of them except
 * onCleared, which is final.
 */
package app.ui;

public class NoOpEditorListener implements BottomBarObserver {
   @Override
   public void onStateChanged(boolean state) {}

   @Override
   public void onItemAdded(BottomBarItem item) {}

   @Override
   public void onItemRemoved(BottomBarItem item) {}

   @Override
   public final void onCleared() {}
}
