/*
 * Registers an observer as a prioritized task: a fresh LiveData observed for the owner is stored
 * in the dispatcher under the priority and queued, and dispatching starts if it is idle.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.dialog.PriorityTaskDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ObserveTaskAction extends LambdaBase implements Function0 {
    public final LifecycleOwner owner;
    public final Observer<Integer> observer;
    public final PriorityTaskDispatcher dispatcher;
    public final int priority;

    public ObserveTaskAction(LifecycleOwner owner, Observer<Integer> observer, PriorityTaskDispatcher dispatcher, int priority) {
        super(0);
        this.owner = owner;
        this.observer = observer;
        this.dispatcher = dispatcher;
        this.priority = priority;
    }

    @Override
    public final Object invoke() {
        MutableLiveData<Integer> liveData = new MutableLiveData<>();
        liveData.observe(this.owner, this.observer);
        // The holder is stored before the priority is queued, so dispatchNext can find it once
        // that priority comes up.
        this.dispatcher.taskHolders.append(this.priority, new ObserverHolder(liveData, this.observer));
        this.dispatcher.pendingPriorities.add(this.priority);
        PriorityTaskDispatcher dispatcher = this.dispatcher;
        if (!dispatcher.dispatching) {
            // Setting the flag before dispatchNext means a nested invoke during dispatch only
            // queues its task.
            dispatcher.dispatching = true;
            dispatcher.dispatchNext();
        }
        return Unit.INSTANCE;
    }
}
