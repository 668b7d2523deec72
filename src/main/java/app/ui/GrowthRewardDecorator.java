/*
 * Dialog configuration built from a GrowthReward, adding nothing to DialogConfig.
 */
package app.ui;

public final class GrowthRewardDecorator extends DialogConfig {
    
    public GrowthRewardDecorator(GrowthReward growthReward) {
        super(growthReward);
    }
}
