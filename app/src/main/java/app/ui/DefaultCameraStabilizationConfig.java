/*
 * Fallback config that answers 0 for both cameras; CameraStabilizationStrategy uses it when no
 * registered service is found.
 */
package app.ui;

public final class DefaultCameraStabilizationConfig implements CameraStabilizationConfig {
    @Override // X.CameraStabilizationConfig
    public final int getFrontCameraStabilizationStrategy() {
        return 0;
    }

    @Override // X.CameraStabilizationConfig
    public final int getRearCameraStabilizationStrategy() {
        return 0;
    }
}
