/*
 * Fans each timer event out to every registered listener in list order, passing the arguments
 * unchanged. Each method iterates the CopyOnWriteArrayList's snapshot, so listeners added or
 * removed during a callback only affect later events and never raise
 * ConcurrentModificationException. Nothing catches exceptions, so a throwing listener stops
 * delivery to the listeners after it.
 */
package app.ui;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CompositeTimerListener implements TimerListener3 {
    /**
     * Register listeners by adding them to this list; while it is empty, every event is dropped.
     */
    public final CopyOnWriteArrayList<TimerListener3> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void onStart(long jobId) {
        Iterator<TimerListener3> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onStart(jobId);
        }
    }

    @Override
    public void onStop(long jobId) {
        Iterator<TimerListener3> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onStop(jobId);
        }
    }

    @Override
    public void onTick(long jobId, long timeLeftSeconds) {
        Iterator<TimerListener3> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onTick(jobId, timeLeftSeconds);
        }
    }

    @Override
    public void onTimeout(long jobId) {
        Iterator<TimerListener3> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onTimeout(jobId);
        }
    }

    @Override
    public void onCancel(long jobId) {
        Iterator<TimerListener3> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onCancel(jobId);
        }
    }

    @Override
    public void onCountdownUpdate(long jobId, long remainingSeconds) {
        Iterator<TimerListener3> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onCountdownUpdate(jobId, remainingSeconds);
        }
    }

}
