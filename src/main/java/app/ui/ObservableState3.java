/*
 * State holder that replaces its state by applying a function to the current value and then
 * notifying observers. With DebugFlags25.enabled, a main-thread call made while a change is in
 * progress is queued in pendingTasks. The direct main-thread path drains that list after
 * notifying. Calls off the main thread go to the inherited applyState.
 */
package app.ui;

import Y.ARunnableS24S0210000_28;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ObservableState3 extends StateHolder17 {
    public ObservableState3(Object obj) {
        super(null, obj);
    }

    public final void setState(Function1 function1, boolean z) {
        if (!DebugFlags25.enabled) {
            // throws if the lock is missing
            this.lock.getClass();
            // Without debug checks, only a main-thread call with no change in progress updates and
            // notifies directly.
            if (MainThreadChecker5.isMainThread() && !this.changeInProgress) {
                this.state = function1.invoke(this.state);
                notifyObservers(z);
                return;
            }
            applyState(function1, z);
            return;
        }
        if (MainThreadChecker5.isMainThread()) {
            if (!this.changeInProgress) {
                this.state = function1.invoke(this.state);
                notifyObservers(z);
                do {
                    // Copies and clears the list before running the tasks, so tasks queued during
                    // a round go into the next round rather than changing the list being iterated.
                    // The loop ends when a round leaves the list empty.
                    List<Runnable> copyList = ListUtils17.copyList(this.pendingTasks);
                    ((ArrayList) this.pendingTasks).clear();
                    for (Runnable runnable : copyList) {
                        runnable.run();
                    }
                } while (true ^ ((ArrayList) this.pendingTasks).isEmpty());
                return;
            }
            ARunnableS24S0210000_28 pendingTask = new ARunnableS24S0210000_28(this, function1, z, 1);
            ((ArrayList) this.pendingTasks).add(pendingTask);
            Logger27.warn("setState while change in progress");
            return;
        }
        applyState(function1, z);
    }

    @Override // app.ui.StateHolder17
    public final void applyState(Function1 function1, boolean z) {
        super.applyState(function1, z);
    }

    public ObservableState3(LandscapeEntranceModel landscapeEntranceModel) {
        super(null, landscapeEntranceModel);
    }
}
