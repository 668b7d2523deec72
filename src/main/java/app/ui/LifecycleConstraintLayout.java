/*
 * ConstraintLayout that implements LifecycleAwareView purely by delegation: every listener,
 * dismiss and host-event call goes to its own CollapseAnimationHelper, which is created with the
 * view and never replaced.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LifecycleConstraintLayout extends ConstraintLayout implements LifecycleAwareView {
   public final CollapseAnimationHelper delegate = new CollapseAnimationHelper();

   public LifecycleConstraintLayout(Context context, AttributeSet attrs) {
      // The two-argument constructor passes a zero default style attribute to the three-argument
      // one.
      this(context, attrs, 0);
   }

   public LifecycleConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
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

   @Override
   public void onHostEvent() {
      delegate.onHostEvent();
   }
}
