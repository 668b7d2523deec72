/*
 * A RecyclerView that takes a gesture from its children only once the drag is horizontal by more
 * than the system touch slop. The constructor switches nested scrolling off.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public final class SlopInterceptRecyclerView extends RecyclerView {
  public float lastX;

  public float lastY;

  public final int touchSlop;

  public SlopInterceptRecyclerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Slop in pixels, already scaled for screen density.
    this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    setNestedScrollingEnabled(false);
    addOnAttachStateChangeListener(new RecyclerScrollAttachListener());
  }

  // Intercepts only moves that are clearly more horizontal than vertical.
  @Override
  public final boolean onInterceptTouchEvent(MotionEvent event) {
    boolean intercept;
    int action = event.getAction();
    if (action != 0) {
      intercept = false;
      if (action != 2)
        return false;
      // Example: slop 16 and down at (0, 0). A move to (40, 20) intercepts since 40 > 20 + 16, but
      // a move to (30, 20) does not.
      if (Math.abs(event.getX() - this.lastX) > Math.abs(event.getY() - this.lastY) + this.touchSlop)
        intercept = true;
      return intercept;
    }
    this.lastX = event.getX();
    this.lastY = event.getY();
    // Down never intercepts, so children see the start of each gesture.
    return false;
  }
}
