/*
 * Runs queued unit-returning blocks one at a time through IdleTaskScheduler2.handler. enqueue
 * appends a batch, records the interval and trace name, and posts a runnable at once. runNext
 * removes and runs the head, optionally wrapped in trace begin and end, then posts another
 * runnable after a delay chosen by the policy, for as long as tasks remain. The interval, trace
 * name and accumulated time are static and shared, so a later enqueue changes the settings for
 * tasks still waiting.
 */
package app.ui;

import Y.ARunnableS92S0000000_23;

import android.os.Handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IdleTaskQueue {
    public static final IdleTaskQueue INSTANCE = new IdleTaskQueue();
    /**
     * Run time in milliseconds summed across tasks; only the SUM policy reads it and resets it to
     * zero.
     */
    public static long accumulated;
    /**
     * Gap between tasks in milliseconds; it starts at 0 and changes only when enqueue gets a
     * non-null number.
     */
    public static long interval;
    /**
     * Final and set to REGULAR, so each follow-up waits exactly interval.
     */
    public static final DelayPolicy policy = DelayPolicy.REGULAR;
    /**
     * Copy-on-write list: each add and each removal of the head copies the backing array.
     */
    public static final CopyOnWriteArrayList<Function0<Unit>> queue = new CopyOnWriteArrayList<>();
    /**
     * A non-null value turns on trace bracketing of each run; every enqueue replaces it, including
     * with null.
     */
    public static String traceName;

    /**
     * Runs one block per call and returns at once on an empty queue.
     */
    public static void runNext() {
        long j;
        CopyOnWriteArrayList<Function0<Unit>> copyOnWriteArrayList = queue;
        if (copyOnWriteArrayList.isEmpty()) {
            return;
        }
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (traceName != null) {
            TraceListener traceListener = IdleTaskScheduler2.traceListener;
            if (traceListener != null) {
                traceListener.begin();
            }
        }
        // The head is removed before it runs, so a throwing block is not retried; its exception
        // escapes here and no follow-up is posted.
        copyOnWriteArrayList.remove(0).invoke();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (traceName != null) {
            TraceListener traceListener2 = IdleTaskScheduler2.traceListener;
            if (traceListener2 != null) {
                traceListener2.end();
            }
        }
        accumulated += jCurrentTimeMillis2;
        // A follow-up is posted only while tasks remain, so the chain ends once the queue drains.
        if (!copyOnWriteArrayList.isEmpty()) {
            switch (policy) {
                case REGULAR:
                    j = interval;
                    break;
                case LINEAR:
                    // Twice the last run time, clamped between a tenth of the interval and the interval.
                    j = jCurrentTimeMillis2 * 2;
                    long j3 = interval;
                    // With interval 100: a 30 ms run gives 60, a 3 ms run gives 6 raised to 10,
                    // and an 80 ms run gives 160 capped at 100.
                    if (j <= j3) {
                        j3 /= (long) 10;
                        if (j < j3) {
                            j = j3;
                        }
                        break;
                    }
                    j = j3;
                    break;
                case SUM:
                    // With interval 50, a 3 ms run makes accumulated positive, so the delay is 50
                    // and the sum resets; if all runs took 0 ms the next one follows with no
                    // delay.
                    j = 0L;
                    if (accumulated > 0) {
                        long j4 = interval;
                        accumulated = 0L;
                        j = j4;
                    }
                    break;
                default:
                    j = 0L;
                    break;
            }
            Handler handler = IdleTaskScheduler2.handler;
            if (handler == null) {
                handler = null;
            }
            ViewUtils2.postDelayed(j, handler, new ARunnableS92S0000000_23(15));
        }
    }

    /**
     * A null number keeps the previous interval. The batch goes behind any pending tasks, and a
     * runnable is posted with no delay.
     */
    public static final void enqueue(Integer num, String str, List<? extends Function0<Unit>> list) {
        if (num != null) {
            interval = num.intValue();
        }
        traceName = str;
        queue.addAll(list);
        Handler handler = IdleTaskScheduler2.handler;
        if (handler == null) {
            handler = null;
        }
        ViewUtils2.postToHandler(handler, new ARunnableS92S0000000_23(14));
    }
}
