/*
 * Runs queued UI tasks one at a time on a handler. execute starts a task at once when none is
 * running and the queue is not paused; otherwise it appends the task to pending. A non-null delay
 * also schedules timeoutTask on the handler through ViewUtils5.postDelayed. dispatchNext cancels
 * that post, clears running and starts the next entry, so it must be called after each task ends,
 * or every later task only queues. onBusy and onIdle fire only when the idle flag changes.
 */
package app.ui;

import Y.AObjectS379S0100000_17;
import Y.ARunnableS102S0100000_17;

import android.os.Handler;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.LinkedList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimTaskQueue {
    public final Handler handler;
    public final Function0<Unit> onBusy;
    public final Function0<Unit> onIdle;
    /**
     * Works first in, first out: offer appends at the tail, while peek and pop take from the head;
     * each entry pairs a task with its optional delay in ms.
     */
    public final LinkedList<Pair<Function0<Unit>, Long>> pending = new LinkedList<>();
    public final ARunnableS102S0100000_17 timeoutTask;
    public boolean running;
    public boolean paused;
    public boolean idle = true;

    public AnimTaskQueue(BPEAHandler bpeaHandler, AObjectS379S0100000_17 onBusy, AObjectS379S0100000_17 onIdle) {
        this.timeoutTask = new ARunnableS102S0100000_17(this, 219);
        this.handler = bpeaHandler;
        this.onBusy = onBusy;
        this.onIdle = onIdle;
    }

    public final void dispatchNext() {
        this.handler.removeCallbacks(this.timeoutTask);
        this.running = false;
        Pair<Function0<Unit>, Long> pair = this.pending.peek();
        // While paused, the head entry stays queued, and setIdle(true) does nothing here because
        // it also checks paused.
        if (pair == null || this.paused) {
            setIdle(true);
            return;
        }
        this.pending.pop();
        Function0<Unit> task = pair.getFirst();
        execute(pair.getSecond(), task);
    }

    public final void setIdle(boolean flag) {
        if (flag) {
            if (!idle && !paused) {
                idle = true;
                onIdle.invoke();
            }
        } else if (idle) {
            idle = false;
            onBusy.invoke();
        }
    }

    public final void execute(Long delayMs, Function0<Unit> task) {
        setIdle(false);
        if (this.running || this.paused) {
            this.pending.offer(new Pair<>(task, delayMs));
            return;
        }
        this.running = true;
        if (delayMs != null) {
            ViewUtils5.postDelayed(delayMs, this.handler, this.timeoutTask);
        }
        task.invoke();
    }
}
