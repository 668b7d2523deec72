/*
 * Creates the executor for feed assembly work. It picks a flag and a thread priority, then asks
 * AssemThreadPoolManager for an executor named "FeedAssmethreadOpt" and passes it a
 * SerialExecutorFactory that can build a pool at that priority.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FeedAssemExecutorFactory extends Lambda implements Function0 {
    public FeedAssemExecutorFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean z;
        int priority;
        FeatureFlags featureFlags = FeatureFlags.INSTANCE;
        featureFlags.getClass();
        // The flag is true only when the build is not internal and the experiment flag is on.
        if (!FeatureFlags.isInternal() && ((Boolean) ExperimentFlags.enabled.getValue()).booleanValue()) {
            z = true;
        } else {
            z = false;
        }
        FeedAssemTask callback = new FeedAssemTask();
        // With gate 1 off the priority is 0; with it on, the priority comes from
        // FeedAssemPriorityProvider, for example -19 or -10.
        if (FeatureGate.isEnabled(1)) {
            priority = ((Number) FeedAssemThreadConfig.priorityLazy.getValue()).intValue();
        } else {
            priority = 0;
        }
        Object executor = AssemThreadPoolManager.getExecutor("FeedAssmethreadOpt", callback, new SerialExecutorFactory(priority), z);
        // A null executor fails here, so callers never receive null.
        if (executor == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return executor;
    }
}
