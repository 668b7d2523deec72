/*
 * Ties an exposure pre-draw listener to a view's attachment: on attach it builds a
 * PreDrawExposureListener and registers it on the view tree observer, and on detach it unregisters
 * and drops it. At most one listener is held, in preDrawListener. When the event item's once value
 * is 1 and shownOnce is true, an attach starts no tracking.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.model.CommonLogParams;
import com.ss.android.ugc.aweme.model.EventItem;

public final class BounceAttachListener implements View.OnAttachStateChangeListener {
    public final EventItem eventItem;
    public final ViewEnvironment environment;
    public final CommonLogParams logParams;
    public PreDrawExposureListener preDrawListener;
    public boolean shownOnce;

    public BounceAttachListener(EventItem eventItem, CommonLogParams params, ViewEnvironment environment) {
        this.eventItem = eventItem;
        this.logParams = params;
        this.environment = environment;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        Integer once = this.eventItem.getOnce();
        if (once != null && once.intValue() == 1 && this.shownOnce) {
            return;
        }
        // The null check keeps repeated attaches from stacking a second listener on the observer.
        if (this.preDrawListener == null) {
            PreDrawExposureListener listener = new PreDrawExposureListener(view, this, this, this.eventItem, this.logParams, this.environment);
            this.preDrawListener = listener;
            ViewUtils5.addPreDrawListener(view.getViewTreeObserver(), listener);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        PreDrawExposureListener listener = this.preDrawListener;
        if (listener != null) {
            ViewUtils5.removePreDrawListener(view.getViewTreeObserver(), listener);
            this.preDrawListener = null;
        }
    }
}
