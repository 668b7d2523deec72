/*
 * Runnable that adds a lifecycle observer to a main lifecycle registry wrapper inside a trace
 * section. Any throwable is rethrown unless the exception filter marks it for suppression, in
 * which case the run carries on and closes the trace.
 */
package app.ui;

import androidx.lifecycle.LifecycleObserver;

public final class AddObserverTask implements Runnable {

    public final MainLifecycleRegistryWrapper mainLifecycleRegistryWrapper;
    public final LifecycleObserver lifecycleObserver;

    @Override
    public void run() {
        TraceSection.beginTrace("MainLifecycleRegistryWrapper@d39c.addObserver$1");
        try {
            MainLifecycleRegistryWrapper.addObserverInternal(mainLifecycleRegistryWrapper, lifecycleObserver);
        } catch (Throwable throwable) {
            // Suppressed throwables fall through to the end of the trace as if the add had
            // succeeded.
            if (!ExceptionFilter.getShouldSuppress(throwable)) {
                throw throwable;
            }
        }
        TraceSection.endTrace("MainLifecycleRegistryWrapper@d39c.addObserver$1");
    }

    public AddObserverTask(MainLifecycleRegistryWrapper mainLifecycleRegistryWrapper, LifecycleObserver lifecycleObserver) {
        this.mainLifecycleRegistryWrapper = mainLifecycleRegistryWrapper;
        this.lifecycleObserver = lifecycleObserver;
    }
}
