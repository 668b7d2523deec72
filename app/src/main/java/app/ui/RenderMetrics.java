/*
 * Reports the minimum, maximum and average render times as doubles.
 */
package app.ui;

public interface RenderMetrics {
    double getMinRenderTime();

    double getMaxRenderTime();

    double getAverageRenderTime();
}
