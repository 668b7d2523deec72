/*
 * LinearLayout that forwards host events, dismiss and listener registration to a
 * CollapseAnimationHelper made in the constructor; it also implements GenericLifecycleObserver,
 * but onStateChanged has an empty body.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleLinearLayout extends LinearLayout implements LifecycleAwareView, GenericLifecycleObserver {
   /**
    * Declared as the interface type; the assignment in the constructor shows that
    * CollapseAnimationHelper implements LifecycleAwareView.
    */
   public final LifecycleAwareView delegate;

   public LifecycleLinearLayout(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      CollapseAnimationHelper helper = new CollapseAnimationHelper();
      delegate = helper;
   }

   @Override
   public void onHostEvent() {
      delegate.onHostEvent();
   }

   @Override
   public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
   }

   @Override
   public void addDismissListener(ChangeListener3 listener) {
      delegate.addDismissListener(listener);
   }

   @Override
   public void removeDismissListener(ChangeListener3 listener) {
      delegate.removeDismissListener(listener);
   }

   @Override
   public void dismiss() {
      delegate.dismiss();
   }
}
