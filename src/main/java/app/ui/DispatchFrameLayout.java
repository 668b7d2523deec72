/*
 * A FrameLayout that lets an optional TouchInterceptor5 see every touch event before normal
 * dispatch, and that relays nested scrolling to the nearest ancestor implementing
 * NestedScrollParent. onStartNestedScroll finds and stores that ancestor and the scroll target.
 * Later pre-scroll, scroll, accepted and stop callbacks are forwarded to the stored parent, so
 * they depend on a start call having happened first. Touch handling and scroll relaying share no
 * state.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class DispatchFrameLayout extends FrameLayout implements NestedScrollParent {
  /**
   * Optional; a null value means touches dispatch normally without interception.
   */
  public TouchInterceptor5 touchInterceptor;

  /**
   * Stored by onStartNestedScroll and read by every forwarding callback; it stays null until a
   * start with axes 2 finds a matching ancestor.
   */
  public NestedScrollParent nestedScrollParent;

  public View scrollTarget;


  public DispatchFrameLayout(Context context, AttributeSet attributeSet) {
    super(context, attributeSet, 0);
  }


  @Override
  public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
    // Exceptions from the interceptor are swallowed so the event still reaches the children.
    try {
      TouchInterceptor5 interceptor = this.touchInterceptor;
      if (interceptor != null) {
        interceptor.intercept(motionEvent);
      }
    } catch (Exception e) {
    }

    return super.dispatchTouchEvent(motionEvent);
  }

  public final TouchInterceptor5 getDispatchTouchInterceptor() {
    return this.touchInterceptor;
  }

  @Override
  public final void onNestedPreScroll(View view, int i2, int i3, int[] iArr, int i4) {
    NestedScrollParent nestedScrollParent = this.nestedScrollParent;
    if (nestedScrollParent != null) {
      nestedScrollParent.onNestedPreScroll(view, i2, i3, iArr, i4);
    }
  }

  @Override
  public final void onNestedScroll(View view, int i2, int i3, int i4, int i5, int i6) {
    NestedScrollParent nestedScrollParent = this.nestedScrollParent;
    if (nestedScrollParent != null) {
      nestedScrollParent.onNestedScroll(view, i2, i3, i4, i5, i6);
    }
  }

  @Override
  public final void onNestedScrollAccepted(View view, View view2, int i2, int i3) {
    // Only the child, target and axes are passed on; the fourth argument is dropped because the
    // listener method takes three.
    NestedScrollAcceptListener nestedScrollParent = this.nestedScrollParent;

    if (nestedScrollParent != null) {
      nestedScrollParent.onNestedScrollAccepted(view, view2, i2);
    }
  }

  @Override
  public final boolean onStartNestedScroll(View view, View view2, int i2, int i3) {
    // Only an axes value of exactly 2 searches for a parent and defers the decision to it. Any
    // other value is accepted here without updating the stored parent or target.
    if (i2 == 2) {
      // Find the nearest ancestor that handles nested scrolling
      ViewParent parent = getParent();
      NestedScrollParent scrollParent;
      while (true) {
        if (parent == null) {
          scrollParent = null;
          break;
        }
        if (parent instanceof NestedScrollParent) {
          scrollParent = (NestedScrollParent) parent;
          break;
        }
        parent = parent.getParent();
      }
      // Overwrites the parent and target on each start with axes 2, even when no ancestor is
      // found, which sets the parent to null and makes start return false.
      this.nestedScrollParent = scrollParent;
      this.scrollTarget = view2;

      if (scrollParent != null) {
        return scrollParent.onStartNestedScroll(view, view2, i2, i3);
      }
      return false;
    }
    return true;
  }

  @Override
  public final void onStopNestedScroll(View view, int i2) {
    NestedScrollParent nestedScrollParent;
    // The stop is forwarded only for the view recorded as target at start, so stops from other
    // nested scrolls are ignored.
    if (this.scrollTarget == view && (nestedScrollParent = this.nestedScrollParent) != null) {
      nestedScrollParent.onStopNestedScroll(view, i2);
    }
  }

  public final void setDispatchTouchInterceptor(TouchInterceptor5 interceptor) {
    this.touchInterceptor = interceptor;
  }
}
