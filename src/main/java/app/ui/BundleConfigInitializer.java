/*
 * Fills the ExecutorConfig2 passed in with a 512000 buffer size, a newly created executor service
 * and a fetch source, then marks the launcher experiments as initialized.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class BundleConfigInitializer implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument that is not an ExecutorConfig2 fails here with ClassCastException.
        ExecutorConfig2 executorConfig = (ExecutorConfig2) obj;
        executorConfig.bufferSize = 512000;
        executorConfig.executorService = ViewUtils5.createExecutorService();
        executorConfig.fetchSource = new FetchSourceSupplier();
        LauncherExperimentsDelegate.experiments.isInitialized().set(true);
        return null;
    }
}
