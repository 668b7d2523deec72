/*
 * Singleton that decides once which pre-compile switch to use and forwards disablePreCompile to
 * it. A service registered under PrePublishDowngradeStrategyBenchImpl, reached through the
 * prefetch bundle handler for the app context, takes priority; otherwise
 * DefaultPrePublishDowngradeConfig answers false.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.performance.publish.PrePublishDowngradeStrategyBenchImpl;

public final class PrePublishDowngradeStrategy implements PrePublishDowngradeConfig {

    public static final PrePublishDowngradeStrategy INSTANCE = new PrePublishDowngradeStrategy();
    public final PrePublishDowngradeConfig delegate;

    public PrePublishDowngradeStrategy() {
        // This runs during class initialization, so the app context present at that moment fixes
        // the choice.
        PrefetchBundleHandler bundleHandler = PrefetchServiceRegistry.getInstance().getBundleHandler(AppContextHolder.appContext);
        PrePublishDowngradeConfig prePublishDowngradeConfig = bundleHandler != null ? bundleHandler.getService(PrePublishDowngradeStrategyBenchImpl.class) : null;
        // A null handler and a missing service both lead to the default, so the delegate is never
        // null.
        this.delegate = prePublishDowngradeConfig == null ? new DefaultPrePublishDowngradeConfig() : prePublishDowngradeConfig;
    }

    @Override // X.PrePublishDowngradeConfig
    public final boolean disablePreCompile() {
        return this.delegate.disablePreCompile();
    }
}
