/*
 * Forwards LiveData values into a MediatorLiveData, holding back a trigger value that arrives soon
 * after a marked value. Shared boxes carry the pending delay job and the time of the last mark
 * from one change to the next, and each change first cancels any pending job. Values that are not
 * delayed are set on the mediator at once.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class DebouncedObserver<T> implements Observer {
    public final ValueBox<Job2> $delayJob;
    public final ElapsedTime $lastErrorTime;
    public final MediatorLiveData<T> $this_debounce;
    public final LiveData<T> $this_doDebounce;
    public final Function1<T, Boolean> $trigger;
    public final Function1<T, Boolean> $updateLast;
    public final CoroutineContextHolder $viewScope;

    public DebouncedObserver(ValueBox<Job2> valueBox, Function1<? super T, Boolean> function1, ElapsedTime elapsedTime, MediatorLiveData<T> mediatorLiveData, CoroutineContextHolder coroutineContextHolder, Function1<? super T, Boolean> function12, LiveData<T> liveData) {
        this.$delayJob = valueBox;
        this.$trigger = (Function1<T, Boolean>) function1;
        this.$lastErrorTime = elapsedTime;
        this.$this_debounce = mediatorLiveData;
        this.$viewScope = coroutineContextHolder;
        this.$updateLast = (Function1<T, Boolean>) function12;
        this.$this_doDebounce = liveData;
    }

    @Override
    public void onChanged(Object t) {
        Job2 job2 = this.$delayJob.element;
        if (job2 != null) {
            job2.cancel(null);
        }
        if (this.$trigger.invoke((T) t).booleanValue() && this.$lastErrorTime.element > 0) {
            // The wait left is the configured debounce minus the time since the mark. Example: a
            // 500 ms debounce with a mark 200 ms ago gives 300, so a delayed job is launched; a
            // mark 700 ms ago gives -200 and the value is set now.
            long debounceMs = FeatureFlags119.instance.getDebounceMs() - (System.currentTimeMillis() - this.$lastErrorTime.element);
            // The mark is cleared before either branch, so only the first trigger after a mark can
            // be delayed.
            this.$lastErrorTime.element = -1L;
            if (debounceMs >= 0) {
                ValueBox<Job2> valueBox = this.$delayJob;
                // The new job is kept in the shared box so that the next change cancels it at the
                // top of onChanged.
                valueBox.element = CoroutineLauncher6.launch(this.$viewScope, null, null, new DelayReturnWhenErrorJob(debounceMs, valueBox, this.$trigger, this.$this_doDebounce, this.$this_debounce, t, null), 3);
                return;
            }
            this.$this_debounce.setValue((T) t);
            return;
        }
        // Non-trigger values, and triggers without a mark, arrive here: updateLast decides whether
        // this value starts a new mark at the current time or clears it to -1.
        if (this.$updateLast.invoke((T) t).booleanValue()) {
            this.$lastErrorTime.element = System.currentTimeMillis();
        } else {
            this.$lastErrorTime.element = -1L;
        }
        this.$this_debounce.setValue((T) t);
    }
}
