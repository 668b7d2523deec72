/*
 * Holds a bundle and an optional string callback for a pre-publish step that may only start when
 * PipTrackChecker reports no running tasks. runPrePublish starts the step, hands the mode string
 * it returns to the callback, and then clears PipTrackChecker.pendingTask.
 */
package app.ui;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Deferred pre-publish action: holds the bundle and callback that run once
 * no previous task is running.
 */
public final class PrePublishTask {
    public final Bundle bundle;
    public final Function1<String, Unit> callback;

    public final void runPrePublish() {
        // While any task is running nothing happens, and pendingTask is left set for a later
        // attempt.
        if (PipTrackChecker.getRunningTaskCount() != 0) {
            return;
        }
        PublishParallelLogger.logParallel(
                "PublishParallel previous task is finished, start pre publish task");
        String pipMode = PipTrackChecker.startPrePublish(this.bundle);
        Function1<String, Unit> function = this.callback;
        if (function != null) {
            function.invoke(pipMode);
        }
        // Cleared only after the callback returns, so if the callback throws, the task stays
        // pending.
        PipTrackChecker.pendingTask = null;
    }

    public PrePublishTask(Bundle bundle, Function1<? super String, Unit> callback) {
        this.bundle = bundle;
        this.callback = (Function1<String, Unit>) callback;
    }
}
