/*
 * Holds back a DelayedFrameHolder's queued tasks until the third Choreographer frame callback,
 * then drains them while holding the holder's lock. frameCount is the only state, and it carries
 * the count across re-posts of this same callback.
 */
package app.ui;

import Y.ARunnableS103S0100000_18;

import android.os.Handler;
import android.view.Choreographer;

import java.util.ArrayList;
import java.util.Iterator;

public final class FrameDispatcher implements Choreographer.FrameCallback {
    public final DelayedFrameHolder delayedFrameHolder;
    public int frameCount;

    public FrameDispatcher(DelayedFrameHolder delayedFrameHolder) {
        this.delayedFrameHolder = delayedFrameHolder;
    }

    @Override  // android.view.Choreographer$FrameCallback
    public final void doFrame(long frameTimeNanos) {
        int count = this.frameCount + 1;
        this.frameCount = count;
        // The first and second calls (count 1 and 2) re-post this callback and the third drains
        // the list; the counter is never reset, so any later call drains again.
        if(count >= 3) {
            DelayedFrameHolder holder = this.delayedFrameHolder;
            synchronized(holder) {
                Iterator iterator = ((ArrayList)holder.tasks).iterator();
                while(iterator.hasNext()) {
                    Object next = iterator.next();
                    DelayedTask task = (DelayedTask)next;
                    // A task with a positive delay is posted on the holder's main handler; a zero
                    // delay runs inline on the frame thread.
                    if(task.delayMs > 0L) {
                        ViewUtils.postDelayed(task.delayMs, ((Handler)holder.mainHandler.getValue()), new ARunnableS103S0100000_18(task, 146));
                    }
                    else {
                        task.run();
                    }
                    // Removing through the iterator empties the list while iterating, without a
                    // ConcurrentModificationException.
                    iterator.remove();
                }
                holder.flushed = true;
            }
        }
        else {
            ViewUtils.getChoreographer().postFrameCallback(this);
        }
    }
}
