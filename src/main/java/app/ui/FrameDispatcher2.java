/*
 * Choreographer frame callback that holds a PdpDispatcherSet's queued DeferredTasks back by one
 * extra frame. It then marks the set ready and drains its task list, running each task inline or
 * posting it to the set's lazily obtained Handler when the task has a positive delay.
 */
package app.ui;

import app.lambda.DelayedRunnable;

import android.os.Handler;
import android.view.Choreographer;

import java.util.ArrayList;
import java.util.Iterator;

public final class FrameDispatcher2 implements Choreographer.FrameCallback {
    public final PdpDispatcherSet dispatcherSet;
    public int frameCount;

    public FrameDispatcher2(PdpDispatcherSet dispatcherSet) {
        this.dispatcherSet = dispatcherSet;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        frameCount++;
        // Queued tasks are flushed only once the second frame arrives.
        if (frameCount < 2) {
            // Registers again for the next frame; frameCount starts at 0, so this happens once, on
            // the first call.
            ViewUtils5.getChoreographer().postFrameCallback(this);
            return;
        }

        PdpDispatcherSet dispatcherSet = this.dispatcherSet;
        // Setting ready and draining the list happen as one step under the set's monitor.
        synchronized (dispatcherSet) {
            dispatcherSet.ready = true;

            Iterator iterator = ((ArrayList) dispatcherSet.tasks).iterator();
            while (iterator.hasNext()) {
                DeferredTask action = (DeferredTask) iterator.next();
                // Example: a task with delay 300 is wrapped in a DelayedRunnable and posted with
                // that delay, while a delay of 0 or less runs the task inline.
                if (action.delay > 0) {
                    Handler handler = (Handler) dispatcherSet.handlerLazy.getValue();
                    DelayedRunnable delayedRunnable = new DelayedRunnable(action, 4);

                    ViewUtils5.postDelayed(action.delay, handler, delayedRunnable);
                } else {
                    action.run();
                }
                // Removing through the iterator leaves the task list empty once the loop ends.
                iterator.remove();
            }
        }
    }
}
