/*
 * Receives the result of the phone-collection page. It first stores the reporting activity weakly
 * on the step. It then forwards success, with the result, string and activity list, to the flow
 * callback, or reports failure with null.
 */
package app.ui;

import java.lang.ref.WeakReference;
import java.util.List;

public final class CollectMobileAuthCallback implements EventSink {
    public final FlowResultCallback callback;
    public final CollectMobileFromTtStep sessionTask;

    public CollectMobileAuthCallback(CollectMobileFromTtStep collectMobileFromTtStep, FlowResultCallback flowResultCallback) {
        this.sessionTask = collectMobileFromTtStep;
        this.callback = flowResultCallback;
    }

    @Override
    public final void dispatch(boolean z, Object obj, List<? extends HostActivity> list, HostActivity hostActivity, String str) {
        this.sessionTask.activityRef = new WeakReference<>(hostActivity);
        if (z) {
            this.callback.handleSuccess(obj, str, list);
        } else {
            this.callback.handleFailure(null);
        }
    }
}
