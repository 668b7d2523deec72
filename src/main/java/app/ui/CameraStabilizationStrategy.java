/*
 * Process-wide singleton that chooses a stabilization config once and forwards both camera queries
 * to it. The constructor asks the prefetch service registry for a bundle handler bound to the app
 * context, then asks that handler for the service registered under
 * CameraStabilizationBenchApiBenchStrategy. A null at either step selects
 * DefaultCameraStabilizationConfig, so the delegate is never null.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.performance.videoquality.CameraStabilizationBenchApiBenchStrategy;

public final class CameraStabilizationStrategy implements CameraStabilizationConfig {

    public static final CameraStabilizationStrategy INSTANCE = new CameraStabilizationStrategy();

    public final CameraStabilizationConfig delegate;

    public CameraStabilizationStrategy() {
        // This runs while INSTANCE is built during class initialization, so the app context held
        // at that moment decides the delegate.
        PrefetchBundleHandler bundleHandler = PrefetchServiceRegistry.getInstance().getBundleHandler(AppContextHolder.appContext);
        CameraStabilizationConfig cameraStabilizationConfig = bundleHandler != null ? bundleHandler.getService(CameraStabilizationBenchApiBenchStrategy.class) : null;
        // The field is final, so the choice is made once and services registered later are not
        // picked up.
        this.delegate = cameraStabilizationConfig == null ? new DefaultCameraStabilizationConfig() : cameraStabilizationConfig;
    }

    @Override // X.CameraStabilizationConfig
    public final int getFrontCameraStabilizationStrategy() {
        return this.delegate.getFrontCameraStabilizationStrategy();
    }

    @Override // X.CameraStabilizationConfig
    public final int getRearCameraStabilizationStrategy() {
        return this.delegate.getRearCameraStabilizationStrategy();
    }
}
