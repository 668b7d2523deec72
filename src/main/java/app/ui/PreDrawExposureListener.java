/*
 * Waits on each pre-draw pass for a view to become visible on screen, then reports its exposure
 * once. If the view has left its window, the listener removes itself and clears the owner's
 * preDrawListener. When the view is shown with a non-empty global visible rectangle, it marks the
 * owner exposed, removes itself and the attach-state listener, and calls
 * ViewEventBinder.reportExposure with the stored event item, log params and environment.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.model.CommonLogParams;
import com.ss.android.ugc.aweme.model.EventItem;

public final class PreDrawExposureListener implements ViewTreeObserver.OnPreDrawListener {
  public final View view;
  public final BounceAttachListener owner;
  public final BounceAttachListener attachListener;
  public final EventItem eventItem;
  public final CommonLogParams logParams;
  public final ViewEnvironment environment;

  public PreDrawExposureListener(
      View view,
      BounceAttachListener bounceAttachListener,
      BounceAttachListener bounceAttachListener2,
      EventItem eventItem,
      CommonLogParams commonLogParams,
      ViewEnvironment viewEnvironment) {
    this.view = view;
    this.owner = bounceAttachListener;
    this.attachListener = bounceAttachListener2;
    this.eventItem = eventItem;
    this.logParams = commonLogParams;
    this.environment = viewEnvironment;
  }

  @Override // android.view.ViewTreeObserver.OnPreDrawListener
  public final boolean onPreDraw() {
    if (!this.view.isAttachedToWindow()) {
      ViewUtils5.removePreDrawListener(this.view.getViewTreeObserver(), this);
      this.owner.preDrawListener = null;
      // Returning true lets the frame draw; this listener only observes and never cancels drawing.
      return true;
    }
    Rect rect = new Rect();
    // A view that is shown but clipped to zero width, such as rect (100, 0, 100, 50), does not
    // count, so the check runs again on the next frame.
    if (this.view.isShown() && this.view.getGlobalVisibleRect(rect) && rect.width() > 0 && rect.height() > 0) {
      this.owner.exposed = true;
      ViewUtils5.removePreDrawListener(this.view.getViewTreeObserver(), this);
      this.owner.preDrawListener = null;
      this.view.removeOnAttachStateChangeListener(this.attachListener);
      ViewEventBinder.reportExposure(this.view, this.eventItem, this.logParams, this.environment);
    }
    return true;
  }
}
