/*
 * Keeps a set of scheduled tasks and one shared repeating timer that runs while tasks are
 * registered. addTimerCallback registers a task and starts the timer if none is live.
 * removeTimerCallback unregisters a task and disposes the timer once the set is empty.
 * dispatchInterval hands one set of timing values to every registered task. Each add and remove
 * logs its source and the set size before the change.
 */
package app.ui;

import Y.LiveInteractCallback;

import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public final class CompetitionTimerManager {
     /**
      * Period unit of the interval: with a period of 1 it ticks every second. The same unit is
      * also handed to the map, completion and transformer steps of the chain.
      */
     public static final TimeUnit TIME_UNIT = TimeUnit.SECONDS;
     /**
      * Registered tasks. Because this is a HashSet, adding a task equal to one already present
      * keeps a single entry, and iteration order is unspecified.
      */
     public final HashSet<ScheduledTask2> timerCallbacks = new HashSet<>();
     /**
      * Handle of the running interval. It is null before the first start and after the last task
      * is removed.
      */
     public Disposable10 timerDisposable;

    /**
     * The source string only appears in log messages. The task is added before the timer check, so
     * a task registered while the timer runs is added without restarting it.
     */
    public final void addTimerCallback(String str, ScheduledTask2 ts) {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("addTimerCallback, source=");
        newBuilder.append(str);
        newBuilder.append(", timerCallback=");
        newBuilder.append(ts.getName());
        newBuilder.append(", presize=");
        newBuilder.append(this.timerCallbacks.size());
        Logger26.d("CompetitionTimerManager", StringBuilderUtils.build(newBuilder));
        this.timerCallbacks.add(ts);
        Disposable10 disposable = this.timerDisposable;
        // A new timer starts only when none exists or the current one is already disposed.
        // Otherwise the live timer is reused, so repeated adds never stack intervals.
        if (disposable == null || AppThreadUtils.isTrue(disposable.isDisposed())) {
            StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
            newBuilder2.append("addTimerCallback_");
            newBuilder2.append(str);
            String build = StringBuilderUtils.build(newBuilder2);
            StringBuilder newBuilder3 = StringBuilderUtils.newBuilder();
            newBuilder3.append("start, source=");
            newBuilder3.append(build);
            Logger26.d("CompetitionTimerManager", StringBuilderUtils.build(newBuilder3));
            // At this point the previous handle is null or already disposed. Disposing it again
            // and nulling the field leaves a clean state before the new chain is built.
            Disposable10 previous = this.timerDisposable;
            if (previous != null) {
                LiveUtilsKt.disposeSafely(previous);
            }
            this.timerDisposable = null;
            TimeUnit timeUnit = TIME_UNIT;
            // Ticks once per time unit, starting immediately, observed on the main thread
            Observable2<Long> timer = Observable4.interval(0L, 1L, timeUnit, IoScheduler2.INSTANCE).observeOn(MainScheduler.getMainThread()).map(new LiveInteractCallback(this, timeUnit, 8)).doOnComplete(new DataChannelRunnable(this, timeUnit, 4)).compose(new TimeUnitHolder<>(timeUnit));
            // The subscribe call passes no handlers, so emitted values act only through the
            // chain's own steps. The returned handle is kept so removeTimerCallback can stop the
            // timer.
            this.timerDisposable = (Disposable10) new ObservableWrapper3<>(timer).share().subscribe();
        }
    }

    /**
     * Calls schedule on each task in iteration order. The first exception ends the loop, so later
     * tasks miss this round. A task that adds or removes tasks from inside schedule causes a
     * ConcurrentModificationException, which is caught here and reported rather than thrown.
     */
    public final void dispatchInterval(long j, long j2, TimeUnit timeUnit) {
        StringBuilder newBuilder;
        try {
            for (ScheduledTask2 ts : this.timerCallbacks) {
                ts.schedule(j, j2, timeUnit);
            }
        } catch (Exception e) {
            newBuilder = StringBuilderUtils.newBuilder().append("dispatchInterval, exception = ");
            ViewUtils5.reportError(e);
            newBuilder.append(Unit.INSTANCE);
            Logger26.i("CompetitionTimerManager", StringBuilderUtils.build(newBuilder));
        }
    }

    /**
     * Removing an unregistered task leaves the set unchanged. The stop branch runs whenever the
     * set ends up empty, including a remove on an already empty set.
     */
    public final void removeTimerCallback(String str, ScheduledTask2 ts) {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("removeTimerCallback, source=");
        newBuilder.append(str);
        newBuilder.append(", timerCallback=");
        newBuilder.append(ts.getName());
        newBuilder.append(", presize=");
        newBuilder.append(this.timerCallbacks.size());
        Logger26.d("CompetitionTimerManager", StringBuilderUtils.build(newBuilder));
        this.timerCallbacks.remove(ts);
        if (this.timerCallbacks.isEmpty()) {
            StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
            newBuilder2.append("removeTimerCallback_");
            newBuilder2.append(str);
            String build = StringBuilderUtils.build(newBuilder2);
            StringBuilder newBuilder3 = StringBuilderUtils.newBuilder();
            newBuilder3.append("stop, source=");
            newBuilder3.append(build);
            newBuilder3.append(", presize=");
            newBuilder3.append(this.timerCallbacks.size());
            Logger26.d("CompetitionTimerManager", StringBuilderUtils.build(newBuilder3));
            Disposable10 disposable = this.timerDisposable;
            // Disposing ends the interval. Nulling the field means the next add starts a fresh
            // timer.
            if (disposable != null) {
                LiveUtilsKt.disposeSafely(disposable);
            }
            this.timerDisposable = null;
            StringBuilder newBuilder4 = StringBuilderUtils.newBuilder();
            newBuilder4.append("clearTimerCallback, source=");
            newBuilder4.append(build);
            newBuilder4.append(", presize=");
            newBuilder4.append(this.timerCallbacks.size());
            Logger26.d("CompetitionTimerManager", StringBuilderUtils.build(newBuilder4));
            this.timerCallbacks.clear();
        }
    }
}
