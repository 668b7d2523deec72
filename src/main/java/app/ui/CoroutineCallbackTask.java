/*
 * Keeps a lifecycle coroutine scope and a callback; createJob launches a new AutoScrollTickerJob,
 * given this holder, in that scope on the task dispatcher.
 */
package app.ui;

import androidx.lifecycle.LifecycleCoroutineScope;

public final class CoroutineCallbackTask extends AbstractJobHolder {
    public final TaskScope scope;
    public final SimpleCallback callback;

    public CoroutineCallbackTask(LifecycleCoroutineScope scope, SimpleCallback callback) {
        this.scope = scope;
        this.callback = callback;
    }

    @Override
    public final LaunchedJob createJob() {
        return CoroutineLauncher2.launch(scope, Dispatchers2.TASK_DISPATCHER, null, new AutoScrollTickerJob(this, null), 2);
    }
}
