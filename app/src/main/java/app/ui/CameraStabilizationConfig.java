/*
 * Reports an integer stabilization strategy for each of the front and rear cameras.
 */
package app.ui;

public interface CameraStabilizationConfig {
    int getFrontCameraStabilizationStrategy();

    int getRearCameraStabilizationStrategy();
}
