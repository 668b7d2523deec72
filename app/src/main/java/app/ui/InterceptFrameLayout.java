/*
 * A FrameLayout whose intercept flag, when set, makes it claim every touch event for itself
 * instead of passing it to its children.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public final class InterceptFrameLayout extends FrameLayout {
  public boolean intercept;

  public final boolean getIntercept() {
    return this.intercept;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
    // While intercept is true, events go to this layout's own onTouchEvent, and children stop
    // receiving them.
    return this.intercept || super.onInterceptTouchEvent(motionEvent);
  }

  public final void setIntercept(boolean intercept) {
    this.intercept = intercept;
  }

  public InterceptFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
  }
}
