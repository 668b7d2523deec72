/*
 * Collapses a view by animating its height from its measured value down to zero over 300 ms. It
 * notifies the registered CollapseListeners when a host event arrives and when the collapse starts
 * and ends. Dismiss-listener calls pass straight through to a ListenerDispatcher. The listener
 * list is shared with CollapseAnimatorListener, which reads it at animation start and end.
 */
package app.ui;

import Y.AUListenerS75S0101000_1;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class CollapseAnimationHelper implements LifecycleAwareView, ChatNoticeView {
    public final ListenerDispatcher lifecycleDispatcher = new ListenerDispatcher();
    public ValueAnimator collapseAnimator;
    /**
     * Iterated with for-each while callbacks fire, so adding or removing listeners from inside a
     * callback would throw ConcurrentModificationException.
     */
    public final List<CollapseListener> listeners = new ArrayList<>();

    public CollapseAnimationHelper() {
        // Each helper starts with a LifecycleDelegate bound to itself as its first listener.
        this.listeners.add(new LifecycleDelegate(this));
    }

    public final void animateCollapse(final View view) {
        ValueAnimator valueAnimator = this.collapseAnimator;
        // A running collapse is left alone, so repeated calls do not restart it; a finished one is
        // replaced by a new animator.
        if (valueAnimator == null || !valueAnimator.isRunning()) {
            // The height is captured before animating so the end listener can write it back into
            // the layout params.
            final int measuredHeight = view.getMeasuredHeight();
            ValueAnimator duration = ValueAnimator.ofInt(measuredHeight, 0).setDuration(300L);
            duration.addUpdateListener(new AUListenerS75S0101000_1(measuredHeight, view, 0));
            duration.addListener(new CollapseAnimatorListener(this, measuredHeight, view));
            this.collapseAnimator = duration;
            duration.start();
        }
    }

    @Override
    public final void addDismissListener(ChangeListener changeListener) {
        this.lifecycleDispatcher.addDismissListener(changeListener);
    }

    @Override
    public final void dismiss() {
        this.lifecycleDispatcher.dismiss();
    }

    @Override
    public final void onHostEvent() {
        for (CollapseListener collapseListener : this.listeners) {
            collapseListener.onAttach();
        }
    }

    @Override
    public final void removeDismissListener(ChangeListener changeListener) {
        this.lifecycleDispatcher.removeDismissListener(changeListener);
    }
}
