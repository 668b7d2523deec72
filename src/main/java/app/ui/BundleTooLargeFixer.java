/*
 * Installs the bundle-size handling only when the "enable_fix_bundle_too_large" setting is on. It
 * builds an empty config and lets BundleConfigInitializer fill it. It then copies the executor,
 * buffer size and fetch source into BundleFixState's static fields and registers activity
 * lifecycle callbacks.
 */
package app.ui;

import android.app.Application;

public final class BundleTooLargeFixer {
    public static void install(Application application) {
        if (SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_fix_bundle_too_large", true, false)) {
            BundleFixState bundleFixState = BundleFixState.INSTANCE;
            BundleConfigInitializer bundleConfigInitializer = new BundleConfigInitializer();
            bundleFixState.getClass();
            ExecutorConfig2 executorConfig = new ExecutorConfig2(null);
            bundleConfigInitializer.invoke(executorConfig);
            BundleFixState.executorService = executorConfig.executorService;
            BundleFixState.bufferSize = executorConfig.bufferSize;
            BundleFixState.fetchSource = executorConfig.fetchSource;
            // Each call with the setting on registers another callbacks object, so repeated calls
            // add duplicate listeners.
            application.registerActivityLifecycleCallbacks(new BundleLifecycleCallbacks());
        }
    }
}
