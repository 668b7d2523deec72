/*
 * On a confirmed single tap, switches the editor toolbar to tab index 3, unless the component's
 * lifecycle is DESTROYED, in which case it returns false and leaves the view model alone.
 */
package app.ui;

import android.view.MotionEvent;

import androidx.lifecycle.Lifecycle;

public final class GestureTapListener extends SingleTouchAdapter {
   public final GestureComponent component;

   public GestureTapListener(GestureComponent gestureInteractComponent) {
      this.component = gestureInteractComponent;
   }

   @Override
   public final boolean onSingleTapConfirmed(MotionEvent event) {
      if (this.component.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
         return false;
      } else {
         this.component.getEditorViewModel().setTabIndex(3);
         return (Object)this instanceof TouchBlankClickListener;
      }
   }
}
