/*
 * On each draw callback, clears the appeared flag of a weakly held target; the weak reference lets
 * the target be collected while this listener stays registered.
 */
package app.ui;

import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class AppearDrawListener implements ViewTreeObserver.OnDrawListener {
   public final WeakReference<AppearTarget> viewRef;

   @Override
   public final void onDraw() {
      AppearTarget target = this.viewRef.get();
      if (target != null) {
         target.setAppeared(false);
      }
   }

   public AppearDrawListener(AppearTarget target) {
      this.viewRef = new WeakReference<>(target);
   }
}
