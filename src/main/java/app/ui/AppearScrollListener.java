/*
 * On each scroll change, clears the appeared flag of a weakly held target, doing nothing once that
 * target has been garbage collected.
 */
package app.ui;

import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class AppearScrollListener implements ViewTreeObserver.OnScrollChangedListener {
   public final WeakReference<AppearTarget> viewRef;

   @Override
   public final void onScrollChanged() {
      AppearTarget target = this.viewRef.get();
      if (target != null) {
         target.setAppeared(false);
      }
   }

   public AppearScrollListener(AppearTarget target) {
      this.viewRef = new WeakReference<>(target);
   }
}
