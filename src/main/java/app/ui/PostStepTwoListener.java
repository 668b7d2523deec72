/*
 * Mirrors PostStepOneListener, except that on motion end it hands HandlerHook.viewPost an
 * ARunnableS47S0300000_7 built with the value 2. The start event is ignored.
 */
package app.ui;

import Y.ARunnableS47S0300000_7;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class PostStepTwoListener implements MotionCallback {
    public final AnimatedListLayout host;
    public final View view;
    public final TaskStatusViewHolder holder;

    public PostStepTwoListener(AnimatedListLayout host, View view, TaskStatusViewHolder holder) {
        this.host = host;
        this.view = view;
        this.holder = holder;
    }

    @Override
    public final void onStart(AnimatedFraction fraction) {
    }

    @Override
    public final void onEnd(AnimatedFraction fraction) {
        // The runnable receives the host, the view and the holder, so the queued step can act on
        // this row after the animation has finished.
        HandlerHook.viewPost(host, new ARunnableS47S0300000_7(host, view, holder, 2));
    }
}
