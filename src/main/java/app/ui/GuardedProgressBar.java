/*
 * ProgressBar that refuses ACTION_DOWN and ACTION_UP by returning false from dispatchTouchEvent,
 * so the base view never sees a press start or finish. Once the down is refused, the parent stops
 * routing the rest of that gesture to it. Its click-handler and status-view accessors are stubs:
 * the getters return null and the setters discard their value. Only listener is stored and
 * returned.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import app.ui.clickwrap.ClickListenerWrapper;

import app.ui.click3.TrackingClickListener;

public final class GuardedProgressBar extends ProgressBar {
    public PollEventListener listener;

    public final PollEventListener getListener() {
        return this.listener;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // 0 is ACTION_DOWN and 1 is ACTION_UP; moves, cancels and any other action go on to super.
        if (motionEvent != null) {
            Integer action = motionEvent.getAction();
            if (action != null) {
                if (action.intValue() == 0) {
                    return false;
                }
                if (action.intValue() == 1) {
                    return false;
                }
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    public final void setListener(PollEventListener pollEventListener) {
        this.listener = pollEventListener;
    }

    /**
     * The installed click chain is the no-op listener, wrapped in ClickListenerWrapper when the
     * flag is on, inside a TrackingClickListener.
     */
    public GuardedProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View.OnClickListener listener = NoOpClickListener26.INSTANCE;
        if (FeatureFlags134.wrapClickListener) {
            listener = new ClickListenerWrapper(listener);
        }
        TrackingClickListener trackingClickListener = new TrackingClickListener(listener);
        if (OfflineChecker.INSTANCE.isOffline()) {
            ViewInjector.INSTANCE.injectViewListener(this);
        }
        this.setOnClickListener(trackingClickListener);
    }

    public final ClickHandler8 getClickListener() {
        return null;
    }

    public final StatusTarget getStatusView() {
        return null;
    }

    public final void setClickListener(ClickHandler8 clickHandler) {
    }

    public final void setStatusView(StatusTarget statusTarget) {
    }
}
