/*
 * Runnable that repeats one settleToState call on a BottomSheetBehavior, always animated, inside a
 * named trace section. Throwables that ExceptionFilter marks as ignorable are swallowed; all
 * others propagate.
 */
package app.ui;

import android.view.View;

import com.bytedance.hybrid.spark.anim.BottomSheetBehavior;

public final class BottomSheetSettleTask implements Runnable {
    public final BottomSheetBehavior behavior;
    public final View view;
    public final int state;
    public final boolean animate;

    @Override
    public final void run() {
        TraceSection.begin("BottomSheetBehavior@ded.settleToStatePendingLayout$1");
        try {
            BottomSheetBehavior b = behavior;
            View v = view;
            int s = state;
            // The call takes state, view, animate, which differs from the constructor's
            // view-then-state order.
            b.settleToState(s, v, animate);
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceSection.end("BottomSheetBehavior@ded.settleToStatePendingLayout$1");
    }

    public BottomSheetSettleTask(BottomSheetBehavior behavior, View view, int state) {
        this.behavior = behavior;
        this.view = view;
        this.state = state;
        // animate is fixed to true because the constructor takes no flag for it.
        this.animate = true;
    }
}
