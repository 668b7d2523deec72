/*
 * Dialog configuration built from a GrowthTask, adding nothing to DialogConfig.
 */
package app.ui;

public final class GrowthTaskDecorator extends DialogConfig {
    
    public GrowthTaskDecorator(GrowthTask growthTask) {
        super(growthTask);
    }
}
