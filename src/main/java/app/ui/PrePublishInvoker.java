/*
 * Kotlin no-argument lambda that runs PipTrackChecker's pending pre-publish task if one is set,
 * and always returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * {@link Function0} that runs {@link PipTrackChecker#pendingTask} if it is non-null.
 */
public final class PrePublishInvoker extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        // The field is read once, so a concurrent reset to null after this read does not stop the
        // run.
        PrePublishTask task = PipTrackChecker.pendingTask;
        if (task != null) {
            // If tasks are still running, runPrePublish returns early and the pending task stays
            // set.
            task.runPrePublish();
        }
        return Unit.INSTANCE;
    }

    public PrePublishInvoker() {
        super(0);
    }
}
